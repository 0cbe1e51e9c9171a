package app.factory

/** Which list a follow list screen shows: the users followed (FOLLOW) or the followers (FOLLOWER). */
enum class FollowJob {
    FOLLOW,
    FOLLOWER,
}
