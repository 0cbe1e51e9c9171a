/*
 * Holds several small callbacks in one function object, selected by kind. They complete a task
 * from a Deferred, create or dispose a session scope, remove frame callbacks, attach content to a
 * view's lifecycle, position a popup, or place a display item. target and arg are fixed at
 * construction, p1 is the per-call input, and most branches return Unit.
 */
package ui.binding

import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

import app.async.EffectDisposer
import app.coroutine.DispatchLambda
import app.dispatch.TaskRunnable

import completion.TaskCompleter

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

import lambdas.KeyedLambda

import layout.LayerElement
import layout.LayerOwner

import placement.ClickEvent
import placement.DisplayItem

import platform.ContentLambda
import platform.FrameClock
import platform.FrameDispatcher
import platform.FrameTask
import platform.SessionOwner
import platform.SessionScope
import platform.ViewOwners
import platform.WrappedContent

import popup.PopupHost
import popup.PositionProvider

import refs.WeakEntry

import session.SessionBinding

import state.StateSource

class BranchLambda(
    val target: Any?,
    val arg: Any?,
    val kind: Int
) : (Any?) -> Any? {
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any?  {
        when (kind) {
        0 -> {
            val error = p1 as Throwable?
            val completer = target as TaskCompleter<Any?>
            // A null error is taken as normal completion, and the Deferred's value is read with
            // getCompleted.
            if (error != null) {
                if (error is CancellationException) {
                    // Cancellation marks the completer settled and cancels its future. Its
                    // references are cleared only if that cancel succeeded.
                    completer.settled = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancelFuture = null
                    }
                } else {
                    completer.fail(error)
                }
            } else {
                completer.complete((arg as Deferred<*>).getCompleted())
            }
            return Unit
        }
        1 -> {
            return SessionScope(target as StateSource<Any?>, DispatchLambda(arg as SessionOwner, 16))
        }
        2 -> {
            val scope = target as SessionScope
            // Under the scope lock, this marks the scope disposed and releases the handle of every
            // binding whose weak reference is still live. It nulls each released handle so it is
            // not released twice, then clears the entries.
            synchronized(scope.lock) {
                scope.disposed = true
                val entries = scope.entries
                val content = entries.content
                val size = entries.size
                for (i in 0 until size) {
                    val binding = (content[i] as WeakEntry<*>).get() as SessionBinding?
                    if (binding != null) {
                        val handle = binding.handle
                        if (handle != null) {
                            binding.release(handle)
                            binding.handle = null
                        }
                    }
                }
                scope.entries.clear()
            }
            // Session cleanup runs after the lock is released.
            val session = (arg as SessionOwner).session
            session.pending.set(null)
            session.service.stop()
            return Unit
        }
        3 -> {
            val clock = target as FrameClock
            val task = arg as FrameTask
            // The task is removed under clock.lock; a task not in callbacks leaves it unchanged.
            synchronized(clock.lock) {
                clock.callbacks.remove(task)
            }
            return Unit
        }
        4 -> {
            (target as FrameDispatcher).choreographer.removeFrameCallback(arg as FrameTask)
            return Unit
        }
        5 -> {
            val owners = p1 as ViewOwners
            val content = arg as Function2<Any?, Any?, Any?>
            val wrapped = target as WrappedContent
            // Nothing happens once the content is disposed. Content is stored first. On the first
            // call the lifecycle observer is registered, and on later calls the host content is
            // reset only if the lifecycle is at least CREATED.
            if (!wrapped.disposed) {
                val owner = owners.lifecycleOwner
                val view = owners.view
                val lifecycle = owner.lifecycle
                wrapped.content = content
                if (wrapped.observedLifecycle == null) {
                    // Registration must happen on the view's looper, so a call from another thread
                    // posts a TaskRunnable of kind 10 to the view instead.
                    if (Looper.myLooper() != view.handler.looper) {
                        // not on the view's thread: continue there
                        view.post(TaskRunnable(wrapped, lifecycle, 10))
                    } else {
                        wrapped.observedLifecycle = lifecycle
                        lifecycle.addObserver(wrapped)
                    }
                } else if ((lifecycle as LifecycleRegistry).currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    val host = wrapped.host
                    val block = ContentLambda(wrapped, owners, content)
                    host.setContent(KeyedLambda(true, -1723985096, block))
                }
            }
            return Unit
        }
        6 -> {
            val popup = target as PopupHost
            popup.setPositionProvider(arg as PositionProvider)
            popup.updatePosition()
            return EffectDisposer(1)
        }
        7 -> {
            // Kind 7 and the else branch both place at 0,0 with flag 4. They differ only in
            // whether arg is a LayerOwner or a LayerElement.
            ClickEvent.place(p1 as ClickEvent, target as DisplayItem, 0, 0, (arg as LayerOwner).layerBlock, 4)
            return Unit
        }
        else -> {
            ClickEvent.place(p1 as ClickEvent, target as DisplayItem, 0, 0, (arg as LayerElement).layerBlock, 4)
            return Unit
        }
        }
    }
}
