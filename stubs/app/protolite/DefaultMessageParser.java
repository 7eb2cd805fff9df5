// Stand-in for protobuf-lite's DefaultInstanceBasedParser (merged library internal).
package app.protolite;

public class DefaultMessageParser implements MessageParser {
    public final MessageBase defaultInstance;

    public DefaultMessageParser(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
