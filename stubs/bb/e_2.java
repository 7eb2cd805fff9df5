// Stands in for Firestore's obfuscated BasePath: a list of segments, equal by segments.
package bb;

import java.util.ArrayList;
import java.util.List;

public abstract class e_2 {

    public final List<String> segments;

    e_2(List<String> segments) {
        this.segments = segments;
    }

    abstract e_2 make(List<String> segments);

    /** This path followed by the segments of other. */
    public e_2 a(e_2 other) {
        List<String> all = new ArrayList<>(segments);
        all.addAll(other.segments);
        return make(all);
    }

    public int j() {
        return segments.size();
    }

    public String g(int i) {
        return segments.get(i);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((e_2) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
