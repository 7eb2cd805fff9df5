// Stands in for Firestore's obfuscated FirestoreClient: holds the sync engine (a ya.x_2) in c.
package h;

public class j_2 {

    public final Object c;

    public j_2(Object c) {
        this.c = c;
    }

    /** Makes sure the client runs; the in-memory client always does. */
    public void I() {
    }
}
