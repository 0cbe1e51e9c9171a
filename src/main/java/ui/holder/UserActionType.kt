package ui.holder

/**
 * Where the block/report sheet (BlockUserDialog) was opened for a user: the profile screen.
 */
enum class UserActionType {
    PROFILE
}
