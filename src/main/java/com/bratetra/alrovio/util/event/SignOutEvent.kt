package com.bratetra.alrovio.util.event

/** Posted to have the home screen sign the user out. */
class SignOutEvent
