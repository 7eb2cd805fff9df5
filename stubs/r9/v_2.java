// Stands in for Firebase Auth's obfuscated FirebaseUser: a user known by its uid.
package r9;

public class v_2 {

    private final String uid;

    public v_2(String uid) {
        this.uid = uid;
    }

    public String n() {
        return uid;
    }
}
