package app.signin

/**
 * The host of the sign-in fragments (SignInActivity). The fragments keep it as their listener and
 * call the activity's own members (completeSignIn, its progress) through it.
 */
interface SignInListener
