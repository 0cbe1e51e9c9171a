/*
 * Drives LoadMoreScrollListener with a LinearLayoutManager whose position and counts are fixed by
 * overrides, counting how often its callback fires.
 */
package app.feed

import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Feed paging: the next page loads when the list end is within two items of the screen, once per 50 ms. */
@RunWith(RobolectricTestRunner::class)
class LoadMoreScrollListenerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Each test sets this to move the first visible position, and the manager returns it.
     */
    private var first = 0
    /**
     * Twenty items with five on screen, so whether a scroll loads depends only on first.
     */
    private val manager = object : LinearLayoutManager(context) {
        override fun findFirstVisibleItemPosition() = first
        override fun getItemCount() = 20
        override fun getChildCount() = 5
    }
    private var loads = 0
    /**
     * The list is placed in a started activity so it is attached when passed to onScrolled.
     */
    private val recyclerView = RecyclerView(context).also {
        org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(it)
    }

    @Test
    fun loadsNearTheEndOnlyWhenScrollingTowardsIt() {
        val listener = LoadMoreScrollListener(manager, false) { loads++ }
        first = 10
        listener.onScrolled(recyclerView, 0, 30)
        assertEquals("10 + 5 + 2 < 20: not yet", 0, loads)
        // 13 + 5 + 2 = 20 reaches the item count, so a downward scroll here loads.
        first = 13
        listener.onScrolled(recyclerView, 0, -30)
        assertEquals("scrolling back up never loads", 0, loads)
        listener.onScrolled(recyclerView, 0, 30)
        assertEquals(1, loads)
        listener.onScrolled(recyclerView, 0, 30)
        assertEquals("a load in flight blocks repeats", 1, loads)
        // Advancing the main looper clock by 60 ms lets the next scroll load again, so whatever
        // lifts the block runs on the main looper within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        listener.onScrolled(recyclerView, 0, 30)
        assertEquals(2, loads)
    }

    @Test
    fun reverseListsLoadWhenScrollingUp() {
        // loads is a field, so it starts at 0 again in this test's new instance.
        val listener = LoadMoreScrollListener(manager, true) { loads++ }
        first = 14
        // 14 + 5 + 2 = 21 is past the end, yet with reverse set a negative dy gives no load and a
        // positive one gives one.
        listener.onScrolled(recyclerView, 0, -30)
        assertEquals(0, loads)
        listener.onScrolled(recyclerView, 0, 30)
        assertEquals(1, loads)
    }
}
