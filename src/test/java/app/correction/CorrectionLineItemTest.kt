/*
 * Inflates a CorrectionLineItem's own layout, binds it, and checks the original and correction
 * texts and that the callback hears only edits made after binding. The second test binds one row
 * view to two items in turn, as a recycled view would be. It checks that an edit reaches only the
 * item bound last and leaves the first item's stored correction alone.
 */
package app.correction

import android.app.Activity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ContentCorrectionEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CorrectionLineItemTest {
    @Test
    fun rowShowsTheLineAndReportsOnlyTheUsersEdits() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val reports = mutableListOf<String>()
        // The callback's second argument is the edited text. The others are ignored here.
        val item = CorrectionLineItem(
            ContentCorrectionEntity.LineEntity(
                1,
                ContentCorrectionEntity.OriginalEntity("She go home"),
                ContentCorrectionEntity.CorrectionEntity("She goes home")
            )
        ) { _, text, _ -> reports += text }
        val row = LayoutInflater.from(activity).inflate(item.getLayout(), null)
        item.bind(item.createViewHolder(row), 0)

        assertEquals("She go home", row.findViewById<TextView>(R.id.original_text_view).text.toString())
        val edit = row.findViewById<EditText>(R.id.correction_edit_text)
        assertEquals("She goes home", edit.text.toString())
        // Filling the edit text during bind must not be reported as an edit.
        assertEquals(emptyList<String>(), reports)

        edit.setText("She went home")
        // setText runs the text watcher synchronously, so the report is already there.
        assertEquals(listOf("She went home"), reports)
    }

    @Test
    fun aRecycledRowReportsOnlyTheLineItNowShows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        val firstItem = CorrectionLineItem(
            ContentCorrectionEntity.LineEntity(
                1,
                ContentCorrectionEntity.OriginalEntity("She go home"),
                ContentCorrectionEntity.CorrectionEntity("She goes home")
            )
        ) { _, text, _ -> first += text }
        val secondItem = CorrectionLineItem(
            ContentCorrectionEntity.LineEntity(
                2,
                ContentCorrectionEntity.OriginalEntity("I has a cat"),
                ContentCorrectionEntity.CorrectionEntity("I have a cat")
            )
        ) { _, text, _ -> second += text }
        val row = LayoutInflater.from(activity).inflate(firstItem.getLayout(), null)
        firstItem.bind(firstItem.createViewHolder(row), 0)
        // The same view is bound to a second item. From now on the first item's watcher must stay
        // silent.
        secondItem.bind(secondItem.createViewHolder(row), 1)

        val edit = row.findViewById<EditText>(R.id.correction_edit_text)
        edit.setText("I had a cat")
        // The first line keeps the correction it was bound with.
        assertEquals("She goes home", firstItem.correction.correction.value)
        assertEquals(emptyList<String>(), first)
        assertEquals(listOf("I had a cat"), second)
    }
}
