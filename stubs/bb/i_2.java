// Stands in for Firestore's obfuscated DocumentKey: the path of one document.
package bb;

public class i_2 {

    public final s_2 a;

    public i_2(s_2 a) {
        this.a = a;
    }
}
