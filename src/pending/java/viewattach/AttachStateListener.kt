/*
 * One attach-state listener serving several targets, picked by kind; each branch casts target to
 * that kind's type, so a mismatched pair throws ClassCastException. Attach acts only for kind 4
 * and the default branch, while detach undoes those and runs cleanup for every other kind. Kinds 2
 * and 3 remove themselves from the view after one run.
 */
package viewattach

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import app.component.ActivityCallback
import app.coroutine.FeedFilterDialog
import app.profile.CountryProfileItem
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.behavior.HideViewOnScrollBehavior
import com.bratetra.alrovio.R
import kotlinx.coroutines.cancelChildren
import q.d_2
import q.z_2
import re.m

class AttachStateListener(val target: Any, val kind: Int) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (this.kind) {
            0 -> { }
            1 -> { }
            2 -> { }
            3 -> { }
            4 -> {
                val t = this.target as m
                val listener = t.H
                val manager = t.G
                // Both fields must be set and the target attached at this moment; otherwise
                // nothing is added.
                if (listener != null && manager != null && t.isAttachedToWindow) {
                    manager.addTouchExplorationStateChangeListener(listener)
                }
            }
            5 -> { }
            6 -> { }
            else -> {
                val t = this.target as FeedFilterDialog
                val windowContext = view.context
                // isRegistered keeps repeated attaches from registering twice; the application
                // context is used here and on detach, so both calls reach the same object.
                if (!t.isRegistered) {
                    windowContext.applicationContext.registerComponentCallbacks(t.componentCallbacks as ActivityCallback)
                    t.isRegistered = true
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (this.kind) {
            0 -> {
                val t = this.target as HideBottomViewOnScrollBehavior
                val listener = t.u
                if (listener != null) {
                    val manager = t.t
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener)
                        // Nulling the field makes a second detach a no-op; if the manager is null
                        // the listener stays set.
                        t.u = null
                    }
                }
            }
            1 -> {
                val t = this.target as HideViewOnScrollBehavior
                val listener = t.p
                if (listener != null) {
                    val manager = t.e
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener)
                        t.p = null
                    }
                }
            }
            2 -> {
                val t = this.target as d_2
                val viewTreeObserver = t.L
                if (viewTreeObserver != null) {
                    // Methods on a dead ViewTreeObserver throw IllegalStateException, so a dead
                    // one is swapped for the view's current observer before the removal.
                    if (!viewTreeObserver.isAlive) {
                        t.L = view.viewTreeObserver
                    }
                    t.L.removeGlobalOnLayoutListener(t.w)
                }
                // Removes this listener after one detach, so the cleanup runs once.
                view.removeOnAttachStateChangeListener(this)
            }
            3 -> {
                val t = this.target as z_2
                val viewTreeObserver = t.C
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive) {
                        t.C = view.viewTreeObserver
                    }
                    t.C.removeGlobalOnLayoutListener(t.w)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            4 -> {
                val t = this.target as m
                // Unlike kinds 0 and 1, H is kept, so a later attach re-adds the same listener.
                val listener = t.H
                if (listener != null) {
                    t.G?.removeTouchExplorationStateChangeListener(listener)
                }
            }
            5 -> {
                val t = this.target as AbstractComposeView
                // Walks every ancestor; if any is tagged as a pooling container, d() is skipped.
                val hasPoolingContainer = generateSequence(t.parent) { it.parent }
                    .filterIsInstance<View>()
                    .any { it.getTag(R.id.is_pooling_container_tag) == true }
                if (!hasPoolingContainer) {
                    t.d()
                }
            }
            // cancelChildren stops the job's children but leaves the job itself active for new
            // launches.
            6 -> {
                (this.target as CountryProfileItem).job.cancelChildren()
            }
            else -> {
                val t = this.target as FeedFilterDialog
                val windowContext = view.context
                // Only unregisters what attach registered, and resets the flag so the next attach
                // registers again.
                if (t.isRegistered) {
                    windowContext.applicationContext.unregisterComponentCallbacks(t.componentCallbacks as ActivityCallback)
                    t.isRegistered = false
                }
            }
        }
    }

}
