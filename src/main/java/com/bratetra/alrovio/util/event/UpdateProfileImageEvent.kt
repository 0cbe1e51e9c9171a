package com.bratetra.alrovio.util.event

/**
 * Posted when an upload of the profile image ends; isSuccess tells whether it was saved, and a
 * successful upload carries the new image's URL.
 */
class UpdateProfileImageEvent(val isSuccess: Boolean, val imageUrl: String? = null)
