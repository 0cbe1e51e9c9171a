/*
 * Result of a Google sign-in: the ID token and an optional email.
 */
package credential

data class GoogleCredential(val idToken: String, val email: String?)
