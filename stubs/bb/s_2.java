// Stands in for Firestore's obfuscated ResourcePath: "collection/id/..." as segments.
package bb;

import java.util.Arrays;
import java.util.List;

public class s_2 extends e_2 {

    public s_2(List<String> segments) {
        super(segments);
    }

    public static s_2 of(String path) {
        return new s_2(Arrays.asList(path.split("/")));
    }

    @Override
    e_2 make(List<String> segments) {
        return new s_2(segments);
    }

    /** The last segment: a document's id. */
    public String f() {
        return segments.get(segments.size() - 1);
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
