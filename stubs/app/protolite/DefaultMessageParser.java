// Stand-in for protobuf-lite's DefaultInstanceBasedParser (merged library internal).
package app.protolite;

public class DefaultMessageParser implements MessageParser {
    public DefaultMessageParser(MessageBase defaultInstance) {
    }
}
