// Stand-in for gRPC's Attributes (merged library internal): an immutable map with typed keys.
package rpc;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Attributes {
    public static final Attributes EMPTY = new Attributes(new HashMap<>());
    final Map<Key<?>, Object> data;

    Attributes(Map<Key<?>, Object> data) {
        this.data = Collections.unmodifiableMap(data);
    }

    public static final class Key<T> {
        public final String name;

        Key(String name) {
            this.name = name;
        }

        public static <T> Key<T> create(String name) {
            return new Key<>(name);
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
