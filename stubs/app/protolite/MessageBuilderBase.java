// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (merged library internal).
package app.protolite;

public abstract class MessageBuilderBase implements MessageOrBuilder {
    protected MessageBase instance;

    protected MessageBuilderBase(MessageBase defaultInstance) {
        this.instance = (MessageBase) defaultInstance.dynamicMethod(MethodKind.NEW_MUTABLE_INSTANCE);
    }
}
