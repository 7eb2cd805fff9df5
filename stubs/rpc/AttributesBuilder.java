// Stand-in for gRPC's Attributes.Builder (merged library internal).
package rpc;

import java.util.HashMap;
import java.util.Map;

public class AttributesBuilder {
    final Map<Attributes.Key<?>, Object> data;

    public AttributesBuilder(Attributes base) {
        data = new HashMap<>(base.data);
    }

    public <T> AttributesBuilder set(Attributes.Key<T> key, T value) {
        data.put(key, value);
        return this;
    }

    public Attributes build() {
        return new Attributes(data);
    }
}
