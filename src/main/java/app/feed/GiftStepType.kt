package app.feed

/**
 * The list commands FeedViewModel posts through scrollCommand for the feed screen to carry out.
 */
enum class GiftStepType {
    SAVE_SCROLL_STATE,
    REMOVE_ALL_ITEM,
    RESTORE_SCROLL_STATE,
    ADD_FOOTER,
    REMOVE_FOOTER,
}
