/*
 * A marker interface; it declares no methods to implement.
 */
package listeners;

public interface ItemActionListener {
}
