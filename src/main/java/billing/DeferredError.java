/*
 * A ValueSource whose get() never returns a value.
 */
package billing;

import errors.UninitializedValueException;
import functions.ValueSource;

public final class DeferredError implements ValueSource {
    public String message;

    @Override
    public final Object get() {
        // Throws on every call, carrying message, which may be null.
        throw new UninitializedValueException(message);
    }
}
