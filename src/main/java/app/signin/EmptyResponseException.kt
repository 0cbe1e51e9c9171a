package app.signin

/**
 * The e-mail sign-in ended without a response (two 401 answers in a row): reported and shown as a
 * failure.
 */
object EmptyResponseException : Exception("Empty sign-in response")
