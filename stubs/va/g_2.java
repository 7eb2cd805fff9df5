// Stands in for Firestore's obfuscated listen request: query, options and listener.
package va;

import ya.f_2;
import ya.h0_2;
import ya.p_2;

public class g_2 {
    public final h0_2 a;
    public final f_2 c;

    public g_2(h0_2 a, p_2 b, f_2 c, int kind) {
        this.a = a;
        this.c = c;
    }
}
