package com.bratetra.alrovio.util.event

/** Posted when an upload of the profile image ends; isSuccess tells whether it was saved. */
class UpdateProfileImageEvent(val isSuccess: Boolean)
