/*
 * Abstract base with no members, extended by PlanDefault and PlanSelection.
 */
package billing;

public abstract class PurchaseState {
}
