package com.bratetra.alrovio.util.event

/**
 * Posted once a social sign-in from a logged-out screen has stored the session, before the home
 * opens; it carries no state.
 */
class SignUpSuccessEvent
