/*
 * Stateless sign-in ClientOptions with one shared INSTANCE. Equality and hashing use only
 * constants: equals is true for the same object, and for any other instance of the class it is
 * decided by five ObjectUtils.equal(null, null) checks. hashCode always hashes the same fixed
 * array, so every instance gets the same hash.
 */
package app.signin;

import java.util.Arrays;

import app.api.ClientOptions;

public final class NoOpSignInOptions implements ClientOptions {

    public static final NoOpSignInOptions INSTANCE = new NoOpSignInOptions();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof NoOpSignInOptions)) {
            return false;
        }

        return (
            app.util.ObjectUtils.equal(null, null) &&
            app.util.ObjectUtils.equal(null, null) &&
            app.util.ObjectUtils.equal(null, null) &&
            app.util.ObjectUtils.equal(null, null) &&
            app.util.ObjectUtils.equal(null, null)
        );
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {false, false, null, false, false, null, null, null, null});
    }
}
