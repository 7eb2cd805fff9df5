// Stand-in for protobuf-lite's GeneratedMessageLite (merged library internal).
package app.protolite;

import java.util.concurrent.ConcurrentHashMap;

public abstract class MessageBase implements MessageOrBuilder {
    static final ConcurrentHashMap<Class, MessageBase> defaults = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(MethodKind kind);

    public MessageBuilderBase createBuilder() {
        return (MessageBuilderBase) dynamicMethod(MethodKind.NEW_BUILDER);
    }

    public static void registerDefault(Class type, MessageBase instance) {
        defaults.put(type, instance);
    }

    public static ProtoList mutableCopy(ProtoList list) {
        // The copy is always a ProtoArrayList here, whatever the list's own type, while
        // protobuf-lite asks the list for its own mutable copy.
        ProtoArrayList copy = new ProtoArrayList();
        copy.addAll(list);
        return copy;
    }
}
