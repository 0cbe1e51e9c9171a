/*
 * Calls FeedClickHandler.onClick for several kinds, each built with a null first argument. Kind 2
 * runs on a CheckedTextView; the tutorial kinds run with a null view, and the IntEvent values they
 * post are collected by a subscriber on the default EventBus.
 */
package app.unfolded.feed

import android.app.Activity
import android.widget.CheckedTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import up.IntEvent

@RunWith(RobolectricTestRunner::class)
class FeedClickHandlerTest {
    class Pages {
        val pages = mutableListOf<Int>()

        @Subscribe
        fun onPage(event: IntEvent) {
            pages.add(event.value)
        }
    }

    /** Kind 2 toggles a checked text; the tutorial kinds post the page to move to. */
    @Test
    fun togglesCheckAndPostsTutorialPages() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val check = CheckedTextView(activity)
        // One click on an unchecked view must leave it checked.
        FeedClickHandler(null, 2).onClick(check)
        assertTrue(check.isChecked)

        val pages = Pages()
        EventBus.getDefault().register(pages)
        try {
            FeedClickHandler(null, 3).onClick(null)
            FeedClickHandler(null, 6).onClick(null)
            FeedClickHandler(null, 16).onClick(null)
        } finally {
            // Unregistered in finally so a failing click leaves no subscriber on the process-wide
            // default bus.
            EventBus.getDefault().unregister(pages)
        }
        // Kinds 3, 6 and 16 posted pages 2, 1 and 3, in that order.
        assertEquals(listOf(2, 1, 3), pages.pages)
    }
}
