package app.analytics

/**
 * Where a follow log's action was taken; FollowLog sends its name in lowercase (for example
 * "others_follower_list"). Serializable as an enum, so it travels in a dialog's arguments.
 */
enum class SourceType {
    FOLLOWER_LIST,
    FOLLOWING_LIST,
    OTHERS_FOLLOWER_LIST,
    OTHERS_FOLLOWING_LIST,
    PROFILE_PAGE,
}
