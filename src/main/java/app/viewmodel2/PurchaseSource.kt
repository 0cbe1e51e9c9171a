package app.viewmodel2

/**
 * Where the coin screen was opened from. BILLING: opened to buy coins for a payment, so the screen
 * returns RESULT_OK and closes once coins are bought.
 */
enum class PurchaseSource {
    BILLING,
}
