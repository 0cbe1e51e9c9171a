package app.state

import android.os.Bundle
import q9.c_2
import q9.d_2
import wt.g_2

/**
 * Saved-state provider. Built from a registry, it registers itself under the Restarter key and
 * saves the class names to restore; built from a [StateHost], it saves an empty bundle.
 */
class ClassesToRestoreProvider : c_2 {

    private val mode: Int
    private val target: Any

    constructor(registry: d_2) {
        mode = 1
        target = linkedSetOf<String>()
        registry.c(RESTARTER_SAVED_STATE_KEY, this)
    }

    constructor(host: StateHost) {
        mode = 0
        target = host
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(): Bundle = when (mode) {
        // Mode 0 always returns an empty bundle; it only requires the host's delegate to be
        // non-null.
        0 -> Bundle().also { (target as StateHost).getDelegate()!! }
        else -> emptyMap<String, Any?>().map {
            it.key to it.value
        }.toTypedArray().let { g_2.h(*it) }.apply {
            // Class names are saved in insertion order, which the linked set keeps, with no
            // duplicates.
            putStringArrayList(CLASSES_TO_RESTORE_KEY, ArrayList((target as LinkedHashSet<String>).toList()))
        }
    }
}

private const val RESTARTER_SAVED_STATE_KEY = "androidx.savedstate.Restarter"
private const val CLASSES_TO_RESTORE_KEY = "classes_to_restore"
