// Stands in for Firestore's public FieldPath (obfuscated): a dotted field name.
package va;

import com.google.firebase.firestore.util.Preconditions;

import java.util.Arrays;

import bb.p_2;

public class n_2 {

    public final p_2 a;

    n_2(p_2 a) {
        this.a = a;
    }

    public static n_2 a(String dotted) {
        Preconditions.checkNotNull(dotted, "Provided field path must not be null.");
        String[] names = dotted.split("\\.", -1);
        Preconditions.checkArgument(!Arrays.asList(names).contains(""), "Invalid field path (" + dotted
                + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        return new n_2(new p_2(Arrays.asList(names)));
    }
}
