// Stands in for Firestore's obfuscated UserDataWriter: field values back to plain values (Long for integers).
package va;

import com.google.firebase.firestore.FirebaseFirestore;

import com.google.firestore.v1.Value;

public class m0_2 {

    public m0_2(FirebaseFirestore firestore, j_2 serverTimestampBehavior) {
    }

    public Object b(Value value) {
        return value.value;
    }
}
