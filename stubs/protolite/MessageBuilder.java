// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (merged library internal).
package protolite;

public class MessageBuilder {
    public MessageBuilder(Object defaultInstance) {
    }
}
