// Stands in for Firestore's obfuscated core Query: here the path of one document.
package ya;

import bb.s_2;

public class h0_2 {
    public final s_2 a;

    public h0_2(s_2 a, String collectionGroup) {
        this.a = a;
    }
}
