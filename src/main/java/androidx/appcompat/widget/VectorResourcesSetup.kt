package androidx.appcompat.widget

import androidx.appcompat.app.AppCompatDelegate

/**
 * Read by AppController at start: turns on vector drawables from resources for AppCompat's
 * widgets before any view is inflated.
 */
object VectorResourcesSetup {
    @JvmField
    val value: Unit = AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
}
