// Stand-in for protobuf-lite's MessageLiteOrBuilder (merged library internal).
package protolite;

public interface MessageAccessor {
}
