/*
 * Runs on connection failure: it marks the connection's client with state 0 and a null service,
 * logs a connection-failed event with codes 24 and 6, and passes that same result back through the
 * connection's reportResult.
 */
package billing;

public final class ConnectionFailureRunnable implements Runnable {
    public final BillingConnection connection;

    public ConnectionFailureRunnable(BillingConnection connection) {
        this.connection = connection;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Drops the service binding of the client and reports the failure.
        BillingConnection billingConnection = this.connection;
        billingConnection.client.connectionState = 0;
        billingConnection.client.service = null;
        BillingResult billingResult = BillingResults.connectionFailed;
        billingConnection.client.logEvent(BillingLogger.createEvent(24, 6, billingResult));
        billingConnection.reportResult(billingResult);
    }
}
