package app.follow

/**
 * Load state of a follow list (or a gift list) page: a page is loading, the list has rows, the
 * list is empty, or the last page failed.
 */
sealed class FollowLoadState

object LoadingState : FollowLoadState()

object ContentState : FollowLoadState()

object EmptyState : FollowLoadState()

object ErrorState : FollowLoadState()
