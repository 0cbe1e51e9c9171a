package app.coin.gift

/**
 * Where the gift selection sheet was opened from, which decides the gifts it lists: an answer's
 * gift, or a live stream.
 */
enum class LoadingType {
    GIFT,
    LIVESTREAMING,
}
