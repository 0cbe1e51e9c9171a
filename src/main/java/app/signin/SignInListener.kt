package app.signin

/**
 * The screen that hosts the sign-in fragments (SignInActivity); the social sign-in fragment keeps
 * its host under this type and reaches its progress view through it.
 */
interface SignInListener
