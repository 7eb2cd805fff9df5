// Stands in for Firestore's obfuscated POJO mapper error path; d is the root.
package fb;

public class l_2 {
    public static final l_2 d = new l_2();
}
