package app.gift

/**
 * What a paged list's footer shows while its next page loads: the loading row is added and
 * removed around a page request, the progress bar around the first one, and ON_ERROR reports a
 * failed request.
 */
enum class ListFooterEvent {
    ADD_FOOTER,
    REMOVE_FOOTER,
    ADD_PROGRESS,
    REMOVE_PROGRESS,
    ON_ERROR,
}
