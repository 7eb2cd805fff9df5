// Stand-in for protobuf-lite's MessageLiteOrBuilder (merged library internal).
package app.protolite;

public interface MessageOrBuilder {
}
