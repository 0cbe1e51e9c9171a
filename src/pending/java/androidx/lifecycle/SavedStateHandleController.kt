/*
 * Ties a state handle to a lifecycle and a saved-state registry under one key. attach may run only
 * once per lifecycle, since ON_DESTROY clears the flag and removes the observer.
 */
package androidx.lifecycle

import androidx.savedstate.SavedStateRegistry

class SavedStateHandleController(
    val key: String,
    val handle: StateHolder
) : LifecycleEventObserver, AutoCloseable {
    var attached = false
    /**
     * Throws IllegalStateException on a second call before ON_DESTROY.
     */
    fun attach(registry: SavedStateRegistry, lifecycle: Lifecycle) {
        if (attached) {
            throw IllegalStateException("Already attached to lifecycleOwner")
        }
        attached = true
        lifecycle.addObserver(this)
        registry.registerSavedStateProvider(key, handle.handle.fifth as SavedStateRegistry.SavedStateProvider)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            attached = false
            source.lifecycle.removeObserver(this)
        }
    }

    override fun close() {
        // Nothing to release
    }
}
