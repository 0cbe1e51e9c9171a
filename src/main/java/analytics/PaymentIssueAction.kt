package analytics

/**
 * What the user did with a payment-issue reminder; the payment issue log sends the lowercased
 * name ("imp" when the reminder was shown, "click" when it was tapped).
 */
enum class PaymentIssueAction {
    IMP,
    CLICK,
}
