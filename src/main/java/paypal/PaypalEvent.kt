package paypal

/**
 * What the PayPal payout screen is told: the stored account once loaded (InitializeEvent) or once
 * changed (UpdatedEvent).
 */
sealed class PaypalEvent
