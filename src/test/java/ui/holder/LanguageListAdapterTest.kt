/*
 * Checks what LanguageListAdapter shows in a native language row. A helper builds the adapter with
 * a one-entity list, creates a holder under a themed context and binds position 0. The test then
 * compares the holder's text views with string resources.
 */
package ui.holder

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's native language rows: the language's name, and a label only for levels 5 and 6. */
@RunWith(RobolectricTestRunner::class)
class LanguageListAdapterTest {
    private val context: Context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)

    private fun bindNativeRow(level: Long): LanguageViewHolder {
        // The list holds a single entity, so position 0 is always that entity's row.
        val adapter = LanguageListAdapter(listOf(LanguageEntity(languageId = 22, learningLevelId = level)), 0)
        // The cast expects the adapter to return a LanguageViewHolder for view type 0.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as LanguageViewHolder
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    @Test
    fun nativeRowsLabelOnlyNativeLevels() {
        val native = bindNativeRow(5)
        // The test expects language id 22 to show the English_US string, and level 5 to show its
        // own level label.
        assertEquals(context.getString(R.string.English_US), native.languageName.text.toString())
        assertEquals(context.getString(R.string.editProfile_label_learningLevel_id_5), native.levelText.text.toString())

        // Level 3 gets no label, so levelText is left empty.
        assertEquals("", bindNativeRow(3).levelText.text.toString())
    }
}
