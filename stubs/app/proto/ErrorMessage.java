// Stand-in for a protobuf-lite error message (merged library internal).
package app.proto;

import app.protolite.MessageBase;
import app.protolite.MethodKind;

public final class ErrorMessage extends MessageBase {
    private static final ErrorMessage DEFAULT_INSTANCE = new ErrorMessage();

    static {
        MessageBase.registerDefault(ErrorMessage.class, DEFAULT_INSTANCE);
    }

    public static ErrorMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(MethodKind kind) {
        switch (kind) {
            case NEW_MUTABLE_INSTANCE:
                return new ErrorMessage();
            case NEW_BUILDER:
                return new ErrorBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Requests for the parser, the message info or the memoized initialized flag throw
            // here, while protobuf-lite messages answer them.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
