// Stands in for Firestore's obfuscated DocumentSnapshot; c is null when the document does not exist.
package va;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.util.CustomClassMapper;

import java.util.Map;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.MutableDocument;

public class k_2 {

    public final FirebaseFirestore a;
    public final DocumentKey b;
    public final Document c;

    public k_2(FirebaseFirestore a, DocumentKey b, Document c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public Map<String, Object> b() {
        return c == null ? null : ((MutableDocument) c).data;
    }

    public <T> T c(Class<T> type) {
        return c == null ? null : CustomClassMapper.convertToCustomClass(((MutableDocument) c).data, type);
    }
}
