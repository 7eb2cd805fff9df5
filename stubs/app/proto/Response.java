// Stand-in for a protobuf-lite response message (merged library internal).
package app.proto;

import app.protolite.MessageBase;
import app.protolite.MethodKind;

public final class Response extends MessageBase {
    private static final Response DEFAULT_INSTANCE = new Response();

    static {
        MessageBase.registerDefault(Response.class, DEFAULT_INSTANCE);
    }

    public static Response getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(MethodKind kind) {
        switch (kind) {
            case NEW_MUTABLE_INSTANCE:
                return new Response();
            case NEW_BUILDER:
                return new ResponseBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Requests for the parser, the message info or the memoized initialized flag throw
            // here, while protobuf-lite messages answer them.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
