// Stand-in for a protobuf-lite request message (merged library internal).
package app.proto;

import app.protolite.MessageBase;
import app.protolite.MethodKind;

public final class Request extends MessageBase {
    private static final Request DEFAULT_INSTANCE = new Request();

    static {
        MessageBase.registerDefault(Request.class, DEFAULT_INSTANCE);
    }

    public static Request getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(MethodKind kind) {
        switch (kind) {
            case NEW_MUTABLE_INSTANCE:
                return new Request();
            case NEW_BUILDER:
                return new RequestBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Requests for the parser, the message info or the memoized initialized flag throw
            // here, while protobuf-lite messages answer them.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
