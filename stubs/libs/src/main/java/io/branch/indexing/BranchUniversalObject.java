// Stand-in for the Branch SDK's BranchUniversalObject: a small local replacement written from this app's callers,
// not the library's code. Only the getters StartupDispatcher logs; the Branch stand-in reads no content object
// from a link and hands null to the universal callback, so it never makes one.
package io.branch.indexing;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public interface BranchUniversalObject {
    String getCanonicalIdentifier();

    String getCanonicalUrl();

    String getTitle();

    String getDescription();

    String getImageUrl();

    JSONObject getContentMetadata();

    boolean isLocallyIndexable();

    boolean isPublicallyIndexable();

    List<String> getKeywords();

    JSONArray getKeywordsJsonArray();

    long getExpirationTime();
}
