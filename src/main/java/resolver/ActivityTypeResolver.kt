package resolver

import android.content.Context

/**
 * The module of a screen's dependency component that carries the screen's context: the screen
 * hands it to the component's builder (as its resolver), and the providers that need a context
 * (the auth interceptor, preferences) take it from here.
 */
class ActivityTypeResolver(val context: Context)
