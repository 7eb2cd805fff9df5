// Stands in for Firestore's obfuscated ListenerRegistration.
package va;

public class c0_2 {

    public volatile boolean a;

    public void remove() {
        a = true;
    }
}
