// Stand-in for Gson's JsonIOException (merged library internal).
package jsonerrors;

public class JsonTypeException extends RuntimeException {
    public JsonTypeException(String message) {
        super(message);
    }
}
