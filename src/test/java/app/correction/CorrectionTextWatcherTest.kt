/*
 * Feeds text straight into a CorrectionTextWatcher for a line whose original and correction start
 * out equal, and checks what is stored in the item and what is reported.
 */
package app.correction

import com.bratetra.alrovio.data.entity.ContentCorrectionEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class CorrectionTextWatcherTest {
    private val reports = mutableListOf<Triple<Int, String, String>>()
    /**
     * Each report holds the line number, the new text and the text the correction started with.
     */
    private val item = CorrectionLineItem(
        ContentCorrectionEntity.LineEntity(
            3,
            ContentCorrectionEntity.OriginalEntity("I has a pen"),
            ContentCorrectionEntity.CorrectionEntity("I has a pen")
        )
    ) { line, text, initial -> reports += Triple(line, text, initial) }
    private val watcher = CorrectionTextWatcher(item)

    @Test
    fun anEditIsStoredAndReportedWithTheTextTheLineStartedWith() {
        watcher.onTextChanged("I have a pen", 0, 0, 0)
        watcher.onTextChanged("I have a pen.", 0, 0, 0)

        assertEquals("I have a pen.", item.correction.correction.value)
        assertEquals(
            listOf(Triple(3, "I have a pen", "I has a pen"), Triple(3, "I have a pen.", "I has a pen")),
            reports
        )
    }

    @Test
    fun unchangedOrNullTextIsNotReported() {
        // Text equal to the stored correction and null text both give no report and no change.
        watcher.onTextChanged("I has a pen", 0, 0, 0)
        watcher.onTextChanged(null, 0, 0, 0)

        assertEquals(emptyList<Triple<Int, String, String>>(), reports)
        assertEquals("I has a pen", item.correction.correction.value)
    }
}
