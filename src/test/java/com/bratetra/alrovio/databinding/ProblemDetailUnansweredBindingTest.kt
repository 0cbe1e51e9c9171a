/*
 * Inflates the unanswered-problem layout inside a Robolectric activity and checks the ids reached
 * through both included bindings and the homework view. It then passes an (index, state) LiveData
 * to the homework view's player setup and checks the play icon's selected state after each value.
 * The main looper is drained after every value so any work the view posts runs before the check.
 */
package com.bratetra.alrovio.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.audio.PlayerState
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.customView.AudioPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The unanswered problem screen's binding: its views and both included bindings, and the homework
 * view's player following the audio controller's (index, state) status.
 */
@RunWith(RobolectricTestRunner::class)
class ProblemDetailUnansweredBindingTest {

    @Test
    fun bindsIncludesAndThePlayerFollowsTheStatusOfItsIndex() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = FragmentProblemDetailUnansweredBinding.inflate(LayoutInflater.from(activity))
        assertEquals(R.id.record_button, binding.voiceRecorderContainer.recordButton.id)
        assertEquals(R.id.inquiry, binding.layoutMailToSupport.inquiry.id)
        assertEquals(R.id.view_problem_detail_homework, binding.viewProblemDetailHomework.id)

        val status = MutableLiveData<Pair<Int, Any>>()
        var clickedWhilePlaying: Boolean? = null
        // The view is set up for index -10, and the lambda records the Boolean the view reports on
        // a click.
        binding.viewProblemDetailHomework.setupAudioPlayer(-10, status) { clickedWhilePlaying = it }
        val player = binding.viewProblemDetailHomework.findViewById<AudioPlayerView>(R.id.audio_player_view)

        status.value = Pair(-10, PlayerState.PLAY)
        // Runs any main-thread work queued by the new value before the icon is read.
        ShadowLooper.idleMainLooper()
        assertTrue(player.binding.icon.isSelected)
        player.binding.icon.performClick()
        // Clicking while the icon is selected reports true to the callback.
        assertEquals(true, clickedWhilePlaying)

        status.value = Pair(-10, PlayerState.PAUSE)
        ShadowLooper.idleMainLooper()
        assertFalse(player.binding.icon.isSelected)
        // A PLAY for another index (-20) must leave this view's icon unselected.
        status.value = Pair(-20, PlayerState.PLAY)
        ShadowLooper.idleMainLooper()
        assertFalse(player.binding.icon.isSelected)
    }
}
