// Stand-in for the Branch SDK's Branch (the served client would call Branch's servers to open sessions and track
// installs): a small local replacement written from this app's callers, not the library's code. No network and
// no tracking. A session built with the data of a link answers at once, on the calling thread, with that link's
// query parameters (as strings) plus "+clicked_branch_link": true as the referring params, and no error; a
// session without a link answers {"+clicked_branch_link": false}. getLatestReferringParams returns the params of
// the last session (an empty object before the first).
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Branch {
    private static final String CLICKED_BRANCH_LINK = "+clicked_branch_link";
    private static final Branch INSTANCE = new Branch();

    private JSONObject latestReferringParams = new JSONObject();

    private Branch() {
    }

    public static void enableLogging() {
    }

    public static Branch getAutoInstance(Context context) {
        return INSTANCE;
    }

    public static Branch getInstance() {
        return INSTANCE;
    }

    /** Nothing is tracked either way. */
    public void disableTracking(boolean disabled) {
    }

    public synchronized JSONObject getLatestReferringParams() {
        return copy(latestReferringParams);
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    private synchronized JSONObject openSession(Uri link) {
        JSONObject params = new JSONObject();
        try {
            if (link != null && link.isHierarchical()) {
                for (String name : link.getQueryParameterNames()) {
                    params.put(name, link.getQueryParameter(name));
                }
                params.put(CLICKED_BRANCH_LINK, true);
            } else {
                params.put(CLICKED_BRANCH_LINK, false);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        latestReferringParams = params;
        return copy(params);
    }

    private static JSONObject copy(JSONObject params) {
        try {
            return new JSONObject(params.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public interface BranchUniversalReferralInitListener {
        void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties,
                            BranchError error);
    }

    public static final class InitSessionBuilder {
        private Uri data;
        private final List<BranchUniversalReferralInitListener> universalListeners = new ArrayList<>();
        private final List<BranchReferralInitListener> listeners = new ArrayList<>();

        private InitSessionBuilder() {
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        public InitSessionBuilder withCallback(BranchUniversalReferralInitListener listener) {
            universalListeners.add(listener);
            return this;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener listener) {
            listeners.add(listener);
            return this;
        }

        /** Links carry no content object or link properties here: the universal callbacks get null for both. */
        public void reInit() {
            JSONObject params = INSTANCE.openSession(data);
            for (BranchUniversalReferralInitListener listener : universalListeners) {
                listener.onInitFinished(null, null, null);
            }
            for (BranchReferralInitListener listener : listeners) {
                listener.onInitFinished(params, null);
            }
        }
    }
}
