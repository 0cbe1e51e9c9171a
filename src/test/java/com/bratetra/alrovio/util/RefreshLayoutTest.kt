/*
 * Checks canChildScrollUp on two refresh layouts. ScrollableRefreshLayout answers from its child
 * until its canScrollUp flag is set, and then reports true. CustomSwipeRefreshLayout answers from
 * the ListView handed to it through setListView.
 */
package com.bratetra.alrovio.util

import android.content.Context
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.util.customView.ScrollableRefreshLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A pull starts a refresh only when the content can't scroll further up. */
@RunWith(RobolectricTestRunner::class)
class RefreshLayoutTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun canScrollUpFlagOverridesChildAndListDecidesForCustomLayout() {
        val layout = ScrollableRefreshLayout(context, null)
        layout.addView(ListView(context))
        layout.measure(100, 100)
        // An empty ListView has nothing above its top, so it can't scroll up and no flag is set
        // yet.
        assertFalse(layout.canChildScrollUp())
        layout.canScrollUp = true
        assertTrue(layout.canChildScrollUp())

        val custom = CustomSwipeRefreshLayout(context, null)
        custom.setListView(ListView(context))
        assertFalse(custom.canChildScrollUp())
    }
}
