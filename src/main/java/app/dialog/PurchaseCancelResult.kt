package app.dialog

/**
 * How [PurchaseCancelDialogFragment] was left: CLOSE by its "not now" text or any other dismissal,
 * OK by its purchase button.
 */
enum class PurchaseCancelResult {
    CLOSE,
    OK
}
