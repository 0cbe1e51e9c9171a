/*
 * Carries one follow attempt's outcome as a FollowOutcome; toString prints every field under
 * Follow.
 */
package app.factory

data class FollowResult(
    val userId: Long,
    val userName: String,
    val succeeded: Boolean,
    val errorReason: FollowErrorReason?
): FollowOutcome() {
    override fun toString(): String =
        "Follow(userId=$userId, userName=$userName, succeeded=$succeeded, errorReason=$errorReason)"
}
