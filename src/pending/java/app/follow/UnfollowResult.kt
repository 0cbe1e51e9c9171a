/*
 * Carries one unfollow attempt's outcome: target user and whether it succeeded.
 */
package app.follow

data class UnfollowResult(val userId: Long, val userName: String, val succeeded: Boolean) : FollowUpdate() {

    override fun toString(): String = "Unfollow(userId=$userId, userName=$userName, succeeded=$succeeded)"
}
