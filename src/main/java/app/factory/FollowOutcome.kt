package app.factory

/** Result of a follow or unfollow request: FollowResult or UnfollowResult. */
sealed class FollowOutcome
