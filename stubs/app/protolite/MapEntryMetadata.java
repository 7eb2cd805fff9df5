// Stand-in for protobuf-lite's MapEntryLite.Metadata (merged library internal).
package app.protolite;

public class MapEntryMetadata {
    public final FieldType keyType;
    public final FieldType valueType;
    public final Object defaultValue;

    public MapEntryMetadata(FieldType keyType, FieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
