// Stand-in for a merged library's value supplier.
package functions;

public interface ValueSource {
    Object get();
}
