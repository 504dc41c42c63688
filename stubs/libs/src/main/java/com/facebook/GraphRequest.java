// Stand-in for the Facebook SDK's GraphRequest (the served one calls Facebook's Graph API): a small local
// replacement written from this app's callers, not the library's code. There is no Graph service here: every
// request answers with an error response (executeAsync hands it to the callback on the calling thread).
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public final class GraphRequest {
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        GraphResponse response = executeAndWait();
        if (callback != null) {
            callback.onCompleted(response.getJsonObject(), response);
        }
    }

    public GraphResponse executeAndWait() {
        return new GraphResponse(new FacebookRequestError(new FacebookException("No Facebook Graph service here")));
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
