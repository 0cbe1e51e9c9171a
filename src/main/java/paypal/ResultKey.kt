package paypal

/**
 * The PayPal payout screen's state: the stored account once loaded (Initialize) or once changed
 * (Updated).
 */
sealed class ResultKey
