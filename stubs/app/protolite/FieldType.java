// Stand-in for protobuf-lite's WireFormat.FieldType (merged library internal).
package app.protolite;

public enum FieldType {
    KEY, MESSAGE
}
