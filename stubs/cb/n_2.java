// Stands in for Firestore's obfuscated Precondition: exists TRUE/FALSE, or null for none.
package cb;

public class n_2 {
    public static final n_2 c = new n_2(null, null);

    public final Boolean exists;

    public n_2(Object updateTime, Boolean exists) {
        this.exists = exists;
    }
}
