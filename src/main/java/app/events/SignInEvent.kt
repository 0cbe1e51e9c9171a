package app.events

/**
 * Posted on the event bus while a sign-in runs (isLoading) and when it ends (isSuccess tells how);
 * the social sign-in buttons follow it.
 */
data class SignInEvent(val isLoading: Boolean, val isSuccess: Boolean)
