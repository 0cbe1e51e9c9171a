package coin.gift

/** Where the gift selection was opened from: an answer, or a live stream. */
enum class GiftSource {
    ANSWER,
    LIVESTREAMING
}
