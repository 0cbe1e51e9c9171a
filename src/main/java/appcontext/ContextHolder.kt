package appcontext

import android.content.Context

/**
 * The application context, which AppController sets at start, for code that is not given one.
 */
object ContextHolder {
    lateinit var context: Context

    /** The context once AppController has set it, else null. */
    @JvmStatic
    fun contextOrNull(): Context? = if (::context.isInitialized) context else null
}
