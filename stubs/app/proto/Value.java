// Stand-in for a protobuf-lite value message (merged library internal).
package app.proto;

import app.protolite.MessageBase;
import app.protolite.MethodKind;

public final class Value extends MessageBase {
    private static final Value DEFAULT_INSTANCE = new Value();

    static {
        MessageBase.registerDefault(Value.class, DEFAULT_INSTANCE);
    }

    public static Value getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(MethodKind kind) {
        switch (kind) {
            case NEW_MUTABLE_INSTANCE:
                return new Value();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // NEW_BUILDER also lands here, so createBuilder throws for this message, unlike a
            // protobuf-lite message with a builder.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
