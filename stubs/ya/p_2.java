// Stands in for Firestore's obfuscated ListenOptions.
package ya;

public class p_2 {
    public boolean a, b, c;
}
