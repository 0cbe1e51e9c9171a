package app.feed.model

/** The feed's paging: the page asked last and the next one the server named (0: no more pages). */
class PaginationState {
    var previousPage: Long = 0
    var nextPage: Long = 1
}
