// Stand-in for a merged library's error for a value read before it is set.
package errors;

public class UninitializedValueException extends RuntimeException {
    public UninitializedValueException(String message) {
        super(message);
    }
}
