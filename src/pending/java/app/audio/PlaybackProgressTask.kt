/*
 * Runs as a TimerTask tick that reads the player's MediaPlayer position and duration and reports
 * them to analytics. When the duration is non-zero, it turns them into a percent and a
 * remaining-time string. It posts a PlayerProgress to the player's state only when the percent
 * rises above lastPercent, which persists between ticks.
 */
package app.audio

import analytics.Analytics
import app.analytics2.InvestigationPostFailedEvent
import java.util.TimerTask
import kotlin.math.roundToInt
import logging.Logger

class PlaybackProgressTask(val player: AudioPlayer) : TimerTask() {
    /**
     * Highest percent posted so far. Starting at 0 means a 0% progress is never posted.
     */
    var lastPercent: Int = 0

    override fun run() {
        val observable = player.state
        // With no MediaPlayer the tick does nothing, not even analytics.
        val mediaPlayer = player.mediaPlayer ?: return

        // A read that throws counts as 0, so the tick continues.
        val currentPosition = try {
            mediaPlayer.currentPosition.toFloat()
        } catch (e: Exception) {
            0f
        }
        val duration = try {
            mediaPlayer.duration.toFloat()
        } catch (e: Exception) {
            0f
        }
        // Marks ticks where the duration is unknown.
        val s = if (duration == 0f) "skip" else null
        Analytics.track(
            InvestigationPostFailedEvent(
                InvestigationPostFailedEvent.InvestigationPostFailedParams(
                    "media_player_timer_progress_mp_param",
                    skip = s,
                    mpProgress = currentPosition,
                    duration = duration)))

        // Skipping zero duration avoids dividing by zero.
        if (duration != 0f) {
            // Example: position 30000 ms of 90000 ms gives 0.333, percent 33, 60 s left, so 1
            // minute, 0 seconds and time "1:00".
            val normalizedProgress = currentPosition / duration
            val percent = (100f * normalizedProgress).roundToInt()
            // Remaining seconds are rounded, e.g. 89.6 s becomes 90 and time "1:30".
            val remaining = ((1f - normalizedProgress) * duration / 1000).roundToInt()
            // seconds left, within the current minute
            val second = remaining % 60
            // Minutes are unpadded and seconds are padded to two digits, e.g. 125 s gives "2:05".
            val time = String.format("%d:%02d", remaining / 60, second)

            Logger.d("percent = $percent")
            Logger.d("normalized = $normalizedProgress")
            Logger.d("time = $time")
            Analytics.track(
                InvestigationPostFailedEvent(
                    InvestigationPostFailedEvent.InvestigationPostFailedParams(
                        "media_player_timer_progress_timer_param",
                        mpProgressNormalized = normalizedProgress,
                        mpProgressPercent = percent,
                        mpProgressSecond = second,
                        mpProgressTimer = time)))

            // After a seek backwards, nothing is posted until the percent passes the old maximum.
            if (percent > lastPercent) {
                // postValue is used because the timer runs off the main thread.
                observable.postValue(PlayerProgress(percent, time))

                lastPercent = percent
            }

            if (percent > lastPercent) {
                observable.postValue(PlayerProgress(percent, time))

                lastPercent = percent
            }
        }
    }
}
