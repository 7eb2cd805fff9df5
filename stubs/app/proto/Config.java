// Stand-in for a protobuf-lite config message (merged library internal).
package app.proto;

import app.protolite.MessageBase;
import app.protolite.MethodKind;

public final class Config extends MessageBase {
    private static final Config DEFAULT_INSTANCE = new Config();

    static {
        MessageBase.registerDefault(Config.class, DEFAULT_INSTANCE);
    }

    public static Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(MethodKind kind) {
        switch (kind) {
            case NEW_MUTABLE_INSTANCE:
                return new Config();
            case NEW_BUILDER:
                return new ConfigBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Requests for the parser, the message info or the memoized initialized flag throw
            // here, while protobuf-lite messages answer them.
            default:
                throw new UnsupportedOperationException();
        }
    }
}
