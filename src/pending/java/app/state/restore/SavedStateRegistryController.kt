package app.state.restore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.common.BundleKeys
import app.common.ScrollState
import app.common.ServiceEntry
import app.common.ServiceLocator
import app.lifecycle.LifecycleObserverAdapter
import app.owner.SavedStateOwner
import app.ui.dialog.DispatchingFunction0
import java.io.Serializable

/**
 * Controller for the saved state registry of an owner.
 */
class SavedStateRegistryController {
    @JvmField
    var attached = false

    @JvmField
    var cloneable: Cloneable? = null

    @JvmField
    var registry: Any? = null

    @JvmField
    var active = false

    @JvmField
    var values: Serializable? = null

    @JvmField
    var owner: Any? = null

    @JvmField
    var onAttach: Any? = null

    @JvmField
    var enabled = false

    /**
     * Owner-bound form: keeps the owner and attach callback that attach() casts back, and starts
     * enabled with an empty map of values.
     */
    constructor(owner: SavedStateOwner, onAttach: DispatchingFunction0) {
        this.owner = owner
        this.onAttach = onAttach
        registry = DependencyProvider(0)
        values = LinkedHashMap<Any?, Any?>()
        enabled = true
    }

    /**
     * No owner or callback is set here, so attach() on this instance fails its cast on owner.
     */
    constructor() {
        registry = ScrollState.DEFAULT
        active = true
        val entry: ServiceEntry = ServiceLocator.DEFAULT
        values = BundleKeys.DEFAULT
    }

    constructor(variant: Int)

    /**
     * Call this method during owner's initialization. It invokes the attach callback and
     * registers a lifecycle observer for this controller.
     *
     * @throws IllegalStateException if state of owner is not [Lifecycle.State.INITIALIZED]
     * or if [attach] was already called.
     */
    fun attach() {
        val owner = this.owner as SavedStateOwner
        // Order matters: the lifecycle state is checked before the attached flag, and the callback
        // runs only after both checks pass.
        check((owner.lifecycle as LifecycleRegistry).currentState === Lifecycle.State.INITIALIZED) { "Restarter must be created only during owner's initialization stage" }
        check(!attached) { "SavedStateRegistry was already attached." }
        (onAttach as DispatchingFunction0).invoke()
        // The flag is set last, so if the callback or observer registration throws, a later
        // attach() is still allowed.
        owner.lifecycle.addObserver(LifecycleObserverAdapter(this, 2))
        attached = true
    }
}
