// Stands in for Firestore's obfuscated Document: reads one field.
package bb;

import app.proto.j1_2;

public interface g_2 {
    /** The field's value, or null when the document has no such field. */
    j1_2 c(p_2 path);
}
