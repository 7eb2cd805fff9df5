// Stand-in for protobuf-lite's AbstractProtobufList (merged library internal).
package app.protolite;

import java.util.ArrayList;

public abstract class AbstractProtoList extends ArrayList implements ProtoList {
    public boolean mutable = true;
}
