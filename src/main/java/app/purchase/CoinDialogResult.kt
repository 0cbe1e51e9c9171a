package app.purchase

/**
 * How the required-coin dialog was left, handed to the caller suspended on it: closed, off to buy
 * coins, posting with coins, or off to the premium page.
 */
enum class CoinDialogResult {
    CLOSE,
    CHARGE,
    POST,
    PREMIUM,
}
