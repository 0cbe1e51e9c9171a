package state

/**
 * State of a search: running (a further page), refreshing (the first page), success, empty (no
 * results) or failed.
 */
enum class LoadState {
    RUNNING,
    REFRESHING,
    SUCCESS,
    EMPTY,
    FAILED,
}
