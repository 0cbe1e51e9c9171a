package app.util4

/**
 * Outcome of a social sign-in: [SignUpResult] (Facebook account with no user yet),
 * [GoogleSignUpResult] (Google account with no user yet) or [Placeholder] (signed in).
 * Callers tell them apart with `is`.
 */
abstract class DeleteStripesTask
