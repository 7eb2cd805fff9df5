/*
 * Notified by PlanPurchaseHelper after each plan write.
 */
package billing;

public interface PlanFetchListener {
    void onPlansFetched();
}
