// Stand-in for Play Billing's SkuDetailsParams: a small local replacement written from this app's callers, not the
// library's code. The products to look up and their type.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
    private final String type;
    private final List<String> skusList;

    private SkuDetailsParams(Builder builder) {
        this.type = builder.type;
        this.skusList = builder.skusList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    String getType() {
        return type;
    }

    List<String> getSkusList() {
        return skusList;
    }

    public static final class Builder {
        private String type;
        private List<String> skusList;

        private Builder() {
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setSkusList(List<String> skusList) {
            this.skusList = new ArrayList<>(skusList);
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(this);
        }
    }
}
