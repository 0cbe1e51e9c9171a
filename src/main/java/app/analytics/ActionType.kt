package app.analytics

/**
 * The action of a follow log; FollowLog sends its name in lowercase ("follow", "unfollow",
 * "profile").
 */
enum class ActionType {
    FOLLOW,
    UNFOLLOW,
    PROFILE,
}
