package coin2

/**
 * Where the coin screen was opened from; its lower-cased name starts the coin history screen name.
 */
enum class CoinHistoryFrom {
    SETTING,
    PROFILE,
}
