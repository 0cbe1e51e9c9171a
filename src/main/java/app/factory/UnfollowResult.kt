/*
 * Carries one unfollow attempt's outcome as a FollowOutcome; toString prints every field under
 * Unfollow.
 */
package app.factory

data class UnfollowResult(
    val userId: Long,
    val userName: String,
    val succeeded: Boolean
): FollowOutcome() {
    override fun toString(): String =
        "Unfollow(userId=$userId, userName=$userName, succeeded=$succeeded)"
}
