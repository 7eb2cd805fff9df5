// Stands in for Firestore's public FieldPath (obfuscated): a dotted field name.
package va;

import com.google.firebase.firestore.util.Preconditions;

import java.util.Arrays;

import com.google.firebase.firestore.model.FieldPath;

public class n_2 {

    public final FieldPath a;

    n_2(FieldPath a) {
        this.a = a;
    }

    public static n_2 a(String dotted) {
        Preconditions.checkNotNull(dotted, "Provided field path must not be null.");
        String[] names = dotted.split("\\.", -1);
        Preconditions.checkArgument(!Arrays.asList(names).contains(""), "Invalid field path (" + dotted
                + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        return new n_2(new FieldPath(Arrays.asList(names)));
    }
}
