/*
 * Routes single-argument callbacks by the integer branch, casting target, payload and the argument
 * to the types that branch expects. Branch 0 signals a producer when a watched file changes, and
 * branches 1 and 2 build and close a tracked scope of weakly held resources. Branches 3 and 4
 * unregister a frame callback, branch 5 binds composition content to a view's lifecycle, and the
 * remaining branches position a popup or place a drawing layer.
 */
package app.coroutines

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.cleanup.ReleasableRef
import app.core3.SessionStore
import app.dispatch3.DispatchRunnable
import app.draw.DrawTarget
import app.draw.DrawingUtils
import app.popup.PopupPositioner
import app.popup.PopupState
import app.popup.PositionProvider
import app.ref.WeakRefWrapper
import app.runner.SwitchLambda
import app.theme.SettingsState
import app.theme.ThemeState
import app.tracking.ChoreographerWrapper
import app.tracking.ContentRunnable
import app.tracking.FrameCallbackEntry
import app.tracking.FrameCallbackRegistry
import app.tracking.ObserverState
import app.tracking.ResourceRegistry
import app.tracking.TrackedScope
import app.tracking.ViewLifecycleHolder
import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlin.jvm.internal.Lambda

/** Single-argument callback whose behaviour is selected by [branch]. */
class CallbackLambda(
    val target: Any?,
    val payload: Any?,
    val branch: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Each branch casts its inputs without checking them, so a value of the wrong type throws
     * ClassCastException. Any branch number outside 0 to 7, including a negative one, reaches the
     * else branch.
     */
    override fun invoke(value: Any?): Any? {
        when (branch) {
            0 -> {
                // Signals the producer when the changed file name matches the watched file.
                if ((value as String?) == (target as File).name) {
                    (payload as ProducerScope<Unit>).trySendBlocking(Unit)
                }
                return Unit
            }
            // Each call builds a new TrackedScope, and nothing is cached between calls.
            1 -> return TrackedScope(target as SessionStore, SwitchLambda(payload as ResourceRegistry, 13))
            2 -> {
                val scope = target as TrackedScope
                // The closed flag is set under the lock before any ref is released. Collected weak
                // refs return null and are skipped. Each handle is nulled after release, so it is
                // released only once; with three refs where one is collected and one has a null
                // handle, just one release happens.
                synchronized(scope.lock) {
                    scope.isClosed = true
                    val refs = scope.refs
                    val items = refs.items
                    val size = refs.size
                    for (index in 0 until size) {
                        val ref = (items[index] as WeakRefWrapper<*>).get() as ReleasableRef?
                        if (ref != null) {
                            val handle = ref.handle
                            if (handle != null) {
                                ref.release(handle)
                                ref.handle = null
                            }
                        }
                    }
                    // Emptying the list means a second close finds nothing to release.
                    refs.clear()
                }
                // Resetting the registry's cleanup state happens outside the scope lock.
                val cleanup = (payload as ResourceRegistry).cleanup
                cleanup.active.set(null)
                cleanup.registry.clear()
                return Unit
            }
            3 -> {
                val registry = target as FrameCallbackRegistry
                val entry = payload as FrameCallbackEntry
                // Removal holds the registry lock, so it cannot interleave with other code that
                // synchronizes on the same lock.
                synchronized(registry.lock) {
                    registry.callbacks.remove(entry)
                }
                return Unit
            }
            4 -> {
                (target as ChoreographerWrapper).choreographer.removeFrameCallback(payload as FrameCallbackEntry)
                return Unit
            }
            5 -> {
                val owners = value as ViewLifecycleHolder
                val content = payload as Function2<*, *, *>
                val composition = target as ObserverState
                // A disposed composition ignores the call entirely.
                if (!composition.disposed) {
                    val lifecycleOwner = owners.lifecycleOwner
                    val view = owners.view
                    val lifecycle = lifecycleOwner.lifecycle
                    // The content is stored on every call, even when observer registration is
                    // deferred to the view's thread.
                    composition.lastContent = content
                    // The first call registers the observer; later calls only reapply content once
                    // the lifecycle has reached CREATED.
                    if (composition.addedToLifecycle == null) {
                        // Observer registration has to happen on the view's thread.
                        if (Looper.myLooper() != view.handler.looper) {
                            view.post(DispatchRunnable(composition, lifecycle, 19))
                        } else {
                            composition.addedToLifecycle = lifecycle
                            lifecycle.addObserver(composition)
                        }
                    } else if ((lifecycle as LifecycleRegistry).currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        val original = composition.original
                        val contentRunnable = ContentRunnable(composition, owners, content)
                        original.setContent(l1.t_2(true, -1723985096, contentRunnable))
                    }
                }
                return Unit
            }
            6 -> {
                val positioner = target as PopupPositioner
                positioner.setPositionProvider(payload as PositionProvider)
                // The provider is set first so that the position update uses it.
                positioner.updatePosition()
                return PopupState(0)
            }
            7 -> {
                DrawingUtils.place(value as DrawingUtils, target as DrawTarget, 0, 0, (payload as SettingsState).layerBlock, 4)
                return Unit
            }
            else -> {
                // This matches branch 7 except that the layer block comes from ThemeState instead
                // of SettingsState.
                DrawingUtils.place(value as DrawingUtils, target as DrawTarget, 0, 0, (payload as ThemeState).layerBlock, 4)
                return Unit
            }
        }
    }
}
