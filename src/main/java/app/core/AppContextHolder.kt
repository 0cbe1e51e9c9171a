/*
 * Keeps the Context passed at construction as a read-only property.
 */
package app.core

import android.content.Context

class AppContextHolder(appContext: Context) {
    val context: Context

    init {
        context = appContext
    }
}
