/*
 * Carries one follow attempt's outcome: target user, success flag and failure reason.
 */
package app.follow

data class FollowResult(val userId: Long, val userName: String, val succeeded: Boolean, val errorReason: FollowErrorReason?) : FollowUpdate() {

    override fun toString(): String =
        "Follow(userId=$userId, userName=$userName, succeeded=$succeeded, errorReason=$errorReason)"
}
