// Stand-in for the Facebook SDK's GraphResponse: a small local replacement written from this app's callers, not
// the library's code. The GraphRequest stand-in only makes error responses, which carry no JSON body.
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
    private final FacebookRequestError error;

    GraphResponse(FacebookRequestError error) {
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }

    public JSONObject getJsonObject() {
        return null;
    }
}
