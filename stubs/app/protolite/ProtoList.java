// Stand-in for protobuf-lite's Internal.ProtobufList (merged library internal).
package app.protolite;

import java.util.List;

public interface ProtoList extends List {
}
