// Stands in for Firestore's ResourcePath: "collection/id/..." as segments.
package com.google.firebase.firestore.model;

import java.util.Arrays;
import java.util.List;

public class ResourcePath extends BasePath {

    public ResourcePath(List<String> segments) {
        super(segments);
    }

    public static ResourcePath of(String path) {
        return new ResourcePath(Arrays.asList(path.split("/")));
    }

    @Override
    BasePath make(List<String> segments) {
        return new ResourcePath(segments);
    }

    /** The last segment: a document's id. */
    public String getLastSegment() {
        return segments.get(segments.size() - 1);
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
