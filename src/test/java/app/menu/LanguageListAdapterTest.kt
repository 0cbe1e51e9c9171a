package app.menu

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.profile.BindingViewHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import databinding.ProfileNativeLanguageFormBinding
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
    fun nativeRowShowsTheLevelLabel() {
        val adapter = LanguageListAdapter(listOf(LanguageEntity(languageId = 3, learningLevelId = 6)), LanguageListAdapter.VIEW_TYPE_NATIVE_LANG_POINT)
        val holder = BindingViewHolder(ProfileNativeLanguageFormBinding.inflate(LayoutInflater.from(context)))
        adapter.onBindViewHolder(holder, 0)
        assertEquals(context.getString(R.string.Arabic), holder.binding.languageName.text.toString())
        assertEquals(context.getString(R.string.edit_profile_label_learning_level_id_6), holder.binding.levelName.text.toString())
    }

    @Test
    fun studyRowCarriesItsLevelsStepBadge() {
        val adapter = LanguageListAdapter(listOf(LanguageEntity(languageId = 3, learningLevelId = 3)), LanguageListAdapter.VIEW_TYPE_STUDY_LANG_BADGE)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as TextViewHolder
        adapter.onBindViewHolder(holder, 0)
        val end = holder.textView.compoundDrawables[2]
        assertNotNull(end)
        assertEquals(R.drawable.step03, shadowOf(end).createdFromResId)
    }
}
