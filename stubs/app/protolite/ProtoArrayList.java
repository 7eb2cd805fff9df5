// Stand-in for protobuf-lite's ProtobufArrayList (merged library internal).
package app.protolite;

public class ProtoArrayList extends AbstractProtoList {
    public static final ProtoList EMPTY;

    static {
        ProtoArrayList empty = new ProtoArrayList();
        empty.mutable = false;
        EMPTY = empty;
    }
}
