/*
 * Inflates the question detail row through data binding in a Robolectric activity. It checks which
 * binding class and view ids come back, then binds two questions in turn and reads the favourite
 * icon and time label visibilities.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The question detail row: its views bound from the layout, and the two visibilities from the question. */
@RunWith(RobolectricTestRunner::class)
class QuestionDetailBindingTest {

    @Test
    fun priorQuestionShowsTheFavoriteIconAndHidesTheTime() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A null parent with attach false gives a detached row. The declared type is
        // QuestionDetailItemBinding, and the next line checks that the runtime class is
        // QuestionDetailBinding.
        val binding = DataBindingUtil.inflate<QuestionDetailItemBinding>(
            LayoutInflater.from(activity), R.layout.row_question_detail, null, false)
        assertTrue(binding is QuestionDetailBinding)
        // The property names differ from the ids they hold: viewCountTextView is the
        // vote_unnatural view and translationOrTransliterationView is translation_layout.
        assertEquals(R.id.vote_unnatural, binding.viewCountTextView.id)
        assertEquals(R.id.translation_layout, binding.translationOrTransliterationView.id)

        binding.question = QuestionEntity(prior = 1)
        // invalidateAll marks every binding expression dirty and executePendingBindings applies
        // them at once, so visibilities can be read without waiting for a frame.
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.favoriteIcon.visibility)
        assertEquals(View.INVISIBLE, binding.timeAgoTextView.visibility)

        // With prior 0 and showCreatedAt true, the two visibilities are expected to swap.
        binding.question = QuestionEntity(prior = 0, showCreatedAt = true)
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.INVISIBLE, binding.favoriteIcon.visibility)
        assertEquals(View.VISIBLE, binding.timeAgoTextView.visibility)
    }
}
