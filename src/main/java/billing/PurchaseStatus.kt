package billing

/**
 * The purchase screen's states outside a purchase flow. They are the same instances that the
 * screens compare against: the plan selection shown before and after a flow, and a flow that
 * the user cancelled.
 */
object PurchaseStatus {
    @JvmField
    val SelectedPlan: PurchaseState = PlanSelection.YEARLY

    @JvmField
    val Canceled: PurchaseState = PlanSelection.MONTHLY
}
