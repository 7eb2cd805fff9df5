// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (merged library internal).
package protolite;

public class MessageBuilder {
    public final Object defaultInstance;

    public MessageBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
