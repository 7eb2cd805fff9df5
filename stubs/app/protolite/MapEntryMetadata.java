// Stand-in for protobuf-lite's MapEntryLite.Metadata (merged library internal).
package app.protolite;

public class MapEntryMetadata {
    public MapEntryMetadata(FieldType keyType, FieldType valueType, Object defaultValue) {
    }
}
