// Stands in for Firestore's obfuscated proto Value: holds one plain value.
package app.proto;

public class j1_2 {

    public final Object a;

    public j1_2(Object a) {
        this.a = a;
    }
}
