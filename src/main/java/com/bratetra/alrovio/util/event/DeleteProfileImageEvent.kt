package com.bratetra.alrovio.util.event

/** Posted once the profile image has been deleted. */
class DeleteProfileImageEvent
