package app.profile2

/**
 * The actions of the profile image menu: take a new photo or pick one from the gallery.
 */
enum class ProfileMenuAction {
    TAKE_A_PHOTO,
    SELECT_FROM_GALLERY
}
