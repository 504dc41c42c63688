// Stand-in for the Branch SDK's LinkProperties: a small local replacement written from this app's callers, not the
// library's code. Only the getters StartupDispatcher logs; the Branch stand-in hands null to the universal
// callback, so it never makes one.
package io.branch.referral.util;

import java.util.List;
import java.util.Map;

public interface LinkProperties {
    List<String> getTags();

    String getFeature();

    String getAlias();

    String getStage();

    int getMatchDuration();

    Map<String, String> getControlParams();

    String getChannel();

    String getCampaign();
}
