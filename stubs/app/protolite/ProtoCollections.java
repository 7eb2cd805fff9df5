// Stand-in for protobuf-lite's AbstractMessageLite.Builder.addAll (merged library internal).
package app.protolite;

import java.util.List;

public final class ProtoCollections {
    public static void addAll(Iterable values, List list) {
        for (Object value : values) {
            if (value == null) {
                // Elements added before the null stay in the list here, while protobuf-lite
                // removes them again before throwing.
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
