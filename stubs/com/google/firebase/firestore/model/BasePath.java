// Stands in for Firestore's BasePath: a list of segments, equal by segments.
package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePath {

    public final List<String> segments;

    BasePath(List<String> segments) {
        this.segments = segments;
    }

    abstract BasePath make(List<String> segments);

    /** This path followed by the segments of other. */
    public BasePath append(BasePath other) {
        List<String> all = new ArrayList<>(segments);
        all.addAll(other.segments);
        return make(all);
    }

    public int length() {
        return segments.size();
    }

    public String getSegment(int i) {
        return segments.get(i);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((BasePath) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
