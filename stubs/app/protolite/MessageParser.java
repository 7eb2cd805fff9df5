// Stand-in for protobuf-lite's Parser (merged library internal).
package app.protolite;

public interface MessageParser {
}
