package coin.gift

/**
 * Tabs of the livestream gift sheet, in the order they show: every gift, the ones sent before
 * (history, an icon and no text), then the gifts by coin price: 1, 2 to 9, 10 to 99, 100 and more.
 * A gift for an answer shows ALL only.
 */
enum class GiftTab {
    ALL,
    NEW,
    COIN_1,
    COIN_2_9,
    COIN_10_99,
    COIN_100_
}
