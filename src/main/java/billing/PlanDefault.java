/*
 * One data-free PurchaseState, DEFAULT, told apart from PlanSelection values by its type.
 */
package billing;

public final class PlanDefault extends PurchaseState {
   public static final PlanDefault DEFAULT = new PlanDefault();
}
