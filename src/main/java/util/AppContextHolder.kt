package util

import android.content.Context
import java.lang.ref.WeakReference

/**
 * Holds the screen that is being shown, for code that needs a context and is not given one. Held
 * weakly, so a closed screen is not kept alive.
 */
object AppContextHolder {
    private var current: WeakReference<Context>? = null

    @JvmStatic
    fun attach(context: Context) {
        current = WeakReference(context)
    }
}
