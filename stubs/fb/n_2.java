// Stands in for Firestore's obfuscated Executors holder: b runs tasks directly.
package fb;

import z1.d_2;

public class n_2 {
    public static final d_2 b = new d_2();
}
