// Stands in for Firestore's obfuscated core Query: here the path of one document.
package ya;

import com.google.firebase.firestore.model.ResourcePath;

public class h0_2 {
    public final ResourcePath a;

    public h0_2(ResourcePath a, String collectionGroup) {
        this.a = a;
    }
}
