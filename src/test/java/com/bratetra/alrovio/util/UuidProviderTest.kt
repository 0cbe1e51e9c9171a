/*
 * Writes straight into the file at UuidProvider.getFilePath to check two cases: get returns a
 * stored id unchanged, and for an empty file it returns a new lowercase id of hex digits and
 * dashes. saveAsync is expected to throw IllegalStateException when given an empty id.
 */
package com.bratetra.alrovio.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The device id is read back from the app's files; an empty stored id counts as none. */
@RunWith(RobolectricTestRunner::class)
class UuidProviderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun storedIdIsReturnedAndEmptyOneIsReplaced() {
        val file = File(UuidProvider.getFilePath(context))
        file.writeText("stored-id")
        assertEquals("stored-id", UuidProvider.get(context))

        file.writeText("")
        val fresh = UuidProvider.get(context)
        assertNotEquals("", fresh)
        // 36 characters is the length of a standard UUID string, 32 hex digits plus four dashes.
        assertTrue(fresh.matches(Regex("[0-9a-f-]{36}")))
    }

    @Test(expected = IllegalStateException::class)
    fun emptyIdIsNotSaved() {
        UuidProvider.saveAsync(context, "")
    }
}
