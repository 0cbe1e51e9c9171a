package app.follow

/** Which list a follow list screen shows: the users followed (FOLLOW) or the followers (FOLLOWER). */
enum class FollowListHandler {
    FOLLOW,
    FOLLOWER,
}
