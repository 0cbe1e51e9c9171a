/*
 * Calls ScrollAwareExtendedFabBehavior's nested-scroll callbacks directly, with an
 * ExtendedFloatingActionButton in a CoordinatorLayout and a plain View as the scroll target, so no
 * real list is needed. The start callback must accept only the vertical axis. A positive
 * dyConsumed must leave the button shrunk, and a negative one must extend it again. The main
 * looper is idled after each scroll so the button's change has run before isExtended is read.
 */
package com.bratetra.alrovio.util

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bratetra.alrovio.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The compose button shrinks while the feed scrolls down and extends again when it scrolls up. */
@RunWith(RobolectricTestRunner::class)
class ScrollAwareExtendedFabBehaviorTest {
    @Test
    fun verticalScrollsAreTakenAndDirectionShrinksOrExtends() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The button reads its styling from this activity, so the app theme is set before the
        // button is built.
        activity.setTheme(R.style.AppTheme)
        val parent = CoordinatorLayout(activity)
        val fab = ExtendedFloatingActionButton(activity).apply {
            text = "Ask"
            icon = android.graphics.drawable.ColorDrawable(0xFF1E88E5.toInt())
        }
        val target = View(activity)
        val behavior = ScrollAwareExtendedFabBehavior()

        assertTrue(behavior.onStartNestedScroll(parent, fab, target, target, View.SCROLL_AXIS_VERTICAL, 0))
        assertFalse(behavior.onStartNestedScroll(parent, fab, target, target, View.SCROLL_AXIS_HORIZONTAL, 0))

        // The arguments are dxConsumed 0, dyConsumed 30, unconsumed 0 and 0, type 0 (touch) and
        // the consumed array; a dyConsumed of 30 is a downward scroll.
        behavior.onNestedScroll(parent, fab, target, 0, 30, 0, 0, 0, IntArray(2))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fab.isExtended)
        behavior.onNestedScroll(parent, fab, target, 0, -30, 0, 0, 0, IntArray(2))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fab.isExtended)
    }
}
