package app.menu

/**
 * The actions of the profile's option sheet: report the user, or block (and unblock) them.
 */
enum class ProfileOptionAction {
    REPORT,
    BLOCK
}
