package com.bratetra.alrovio.util.extension

import android.os.Bundle
import com.bratetra.alrovio.data.entity.AudioEntity
import com.bratetra.alrovio.util.stickers.GsonParcels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** State fields survive a recreated screen, read back by their declaration order. */
@RunWith(RobolectricTestRunner::class)
class PikkelDelegateTest {
    private class Screen : Pikkel by PikkelDelegate() {
        var path: String? by state<String?>(null)
        var deleting by state(false)
    }

    @Test
    fun savedFieldsComeBackInANewScreen() {
        val old = Screen().apply { path = "/tmp/a.mp4"; deleting = true }
        val bundle = Bundle()
        old.saveInstanceState(bundle)

        val recreated = Screen()
        recreated.restoreInstanceState(bundle)
        assertEquals("/tmp/a.mp4", recreated.path)
        assertEquals(true, recreated.deleting)

        val fresh = Screen().apply { restoreInstanceState(null) }
        assertNull(fresh.path)
    }

    /** Objects travel through extras as their JSON; a text of another shape gives null. */
    @Test
    fun gsonParcelsRoundTrip() {
        val audio = AudioEntity(3L, "https://example.com/a.mp4", null)
        assertEquals(audio, GsonParcels.unwrap(GsonParcels.wrap(audio), AudioEntity::class.java))
        assertNull(GsonParcels.unwrapOrNull("[1,2]", AudioEntity::class.java))
    }
}
