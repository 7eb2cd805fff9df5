// Stand-in for protobuf-lite's RawMessageInfo (merged library internal).
package app.protolite;

public class MessageSchemaInfo {
    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
    }
}
