/*
 * Builds LanguageListAdapter for one study language in badge mode, binds row 0 and checks the
 * drawable placed after the text.
 */
package app.menu

import android.content.Context
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Profile language rows show the language's name with its level's label or step badge. */
@RunWith(RobolectricTestRunner::class)
class LanguageListAdapterTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun studyRowCarriesItsLevelsStepBadge() {
        val adapter = LanguageListAdapter(listOf(LanguageEntity(languageId = 3, learningLevelId = 3)), LanguageListAdapter.VIEW_TYPE_STUDY_LANG_BADGE)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as TextViewHolder
        adapter.onBindViewHolder(holder, 0)
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the drawable after
        // the text in a left-to-right layout.
        val end = holder.textView.compoundDrawables[2]
        assertNotNull(end)
        // learningLevelId 3 gives step03, read from the resource that Robolectric records for the
        // drawable.
        assertEquals(R.drawable.step03, shadowOf(end).createdFromResId)
    }
}
