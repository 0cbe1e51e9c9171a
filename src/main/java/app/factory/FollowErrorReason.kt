package app.factory

/** Why a follow request failed. */
enum class FollowErrorReason {
    BLOCKED,
    LIMIT_REACHED,
    UNKNOWN,
}
