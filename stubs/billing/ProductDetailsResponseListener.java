// Stand-in for Play Billing's ProductDetailsResponseListener callback.
package billing;

public interface ProductDetailsResponseListener {
}
