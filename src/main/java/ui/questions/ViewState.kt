package ui.questions

/**
 * Load state of a questions list: initial, refreshing, completed (a page is being fetched),
 * cancelled, idle or empty (nothing on the first page), loaded-more (no further page) or error.
 */
sealed class ViewState

object InitialState : ViewState()

object RefreshingState : ViewState()

object CompletedState : ViewState()

object CancelledState : ViewState()

object IdleState : ViewState()

object EmptyState : ViewState()

object LoadedMoreState : ViewState()

class ErrorState : ViewState()
