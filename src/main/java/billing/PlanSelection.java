/*
 * Three PlanSelection singletons with no fields; they differ only by identity, so they are
 * compared with ==.
 */
package billing;

public final class PlanSelection extends PurchaseState {
   public static final PlanSelection LIFETIME;
   public static final PlanSelection MONTHLY;
   public static final PlanSelection YEARLY;

   static {
      MONTHLY = new PlanSelection();
      YEARLY = new PlanSelection();
      LIFETIME = new PlanSelection();
   }
}
