/*
 * Holds one shared MapEntryMetadata built from FieldType.KEY and FieldType.MESSAGE, with Value's
 * default instance as its message default.
 */
package app.proto;

import app.protolite.FieldType;
import app.protolite.MapEntryMetadata;

public abstract class ProtoRegistry {

    public static final MapEntryMetadata DESCRIPTOR =
        new MapEntryMetadata(
            FieldType.KEY,
            FieldType.MESSAGE,
            Value.getDefaultInstance()
        );
}
