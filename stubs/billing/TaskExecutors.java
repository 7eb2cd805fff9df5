// Stand-in for Play Billing's pair of a query result and its purchases.
package billing;

public class TaskExecutors {
    public final Object billingResult;
    public final Object purchases;

    public TaskExecutors(Object billingResult, Object purchases) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }
}
