// Stand-in for Play Billing's ConsumeResponseListener callback.
package billing;

public interface ConsumeResponseListener {
}
