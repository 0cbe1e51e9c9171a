package app.analytics

/** The steps of a coin purchase, under the step name that the coin and gift logs carry. */
enum class GiftStepType(val step: String) {
    COIN_PURCHASE("coin_purchase"),
    COIN_STORE_PURCHASE("coin_store_purchase"),
    COIN_PURCHASE_FINISH("coin_purchase_finish"),
}
