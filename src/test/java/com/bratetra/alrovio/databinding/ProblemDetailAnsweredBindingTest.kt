package com.bratetra.alrovio.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The answered problem screen's layout inflates through the app mapper to its binding: the voice recorder is the
 * picker's include and starts hidden, the support link is the root's include.
 */
@RunWith(RobolectricTestRunner::class)
class ProblemDetailAnsweredBindingTest {

    @Test
    fun inflatesToItsBindingWithBothIncludes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<FragmentProblemDetailAnsweredBinding>(
            LayoutInflater.from(activity), R.layout.fragment_problem_detail_answered, null, false)
        assertTrue(binding is FragmentProblemDetailAnsweredBindingImpl)
        assertSame(binding.pickerContainer, binding.voiceRecorderContainer.root.parent)
        assertEquals(View.GONE, binding.voiceRecorderContainer.root.visibility)
        assertSame(binding.root, binding.layoutMailToSupport.root.parent)
        assertEquals(R.id.inquiry, binding.layoutMailToSupport.inquiry.id)
        assertEquals(R.id.view_problem_detail_homework, binding.viewProblemDetailHomework.id)
        assertEquals(R.id.comment_edit_text, binding.commentEditText.id)
        binding.executePendingBindings()
    }
}
