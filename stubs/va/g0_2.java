// Stands in for Firestore's obfuscated QuerySnapshot: b.b.a holds the documents, h() lists them.
package va;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class g0_2 {

    public final View b;

    public g0_2(ArrayList<k_2> documents) {
        b = new View(new Documents(documents));
    }

    public List<k_2> h() {
        return new ArrayList<>((Collection<k_2>) b.b.a);
    }

    public static class View {
        public final Documents b;

        View(Documents b) {
            this.b = b;
        }
    }

    public static class Documents {
        public final Collection<k_2> a;

        Documents(Collection<k_2> a) {
            this.a = a;
        }
    }
}
