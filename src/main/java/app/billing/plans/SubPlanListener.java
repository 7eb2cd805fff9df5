/*
 * Declares no methods, so implementing it requires nothing.
 */
package app.billing.plans;

public interface SubPlanListener {
}
