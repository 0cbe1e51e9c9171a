/*
 * Drives CancelClickListener through a minimal DialogInterface while the test itself is subscribed
 * on the default EventBus, so posted events land in its own list and dismissals in a counter, and
 * both are checked after three clicks.
 */
package app.dialog

import android.content.DialogInterface
import app.audio.CancelClickListener
import events.AudioDeletedEvent
import events.ImageDeletedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Confirm buttons post the event that the owning screen acts on; other buttons only close. */
class DeleteConfirmListenersTest {
    private val received = mutableListOf<Any>()
    private var dismissed = 0
    /**
     * Only dismiss is counted; cancel does nothing, so the final count reflects dismiss calls
     * alone.
     */
    private val dialog = object : DialogInterface {
        override fun cancel() {}
        override fun dismiss() { dismissed++ }
    }

    /**
     * EventBus delivers to a default subscriber on the posting thread, so each event is already in
     * received when onClick returns.
     */
    @Subscribe fun onAudio(e: AudioDeletedEvent) { received += e }
    @Subscribe fun onImage(e: ImageDeletedEvent) { received += e }

    /**
     * Registering before and unregistering after each test means the default bus holds this
     * instance only during its own test.
     */
    @Before fun register() = EventBus.getDefault().register(this)
    @After fun unregister() = EventBus.getDefault().unregister(this)

    @Test
    fun deleteConfirmationsPostTheirEventsAndOtherKindsDismiss() {
        CancelClickListener(3).onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        CancelClickListener(4).onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        CancelClickListener(5).onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(received[0] is AudioDeletedEvent)
        assertTrue(received[1] is ImageDeletedEvent)
        assertEquals(2, received.size)
        // Across all three clicks the dialog is dismissed exactly once.
        assertEquals(1, dismissed)
    }
}
