/*
 * Turns the owner's MediaPlayer position into playback progress on each timer tick. A run logs
 * position and duration, computes a rounded percent and an "m:ss" remaining time, logs those, and
 * posts a PlayingState. It uses postValue because a TimerTask runs on the Timer's thread.
 */
package app.audio

import app.analytics2.InvestigationPostFailedLog
import app.util5.AppUtils
import timber.log.Timber
import java.util.TimerTask
import kotlin.math.roundToInt

class ProgressTimerTask(private val owner: AudioPlayer) : TimerTask() {
    /**
     * Highest percent posted by this task; it starts at 0, so a 0% tick posts nothing.
     */
    private var lastPercent = 0
    override fun run() {
        val liveData = owner.mutableState
        val mp = owner.mediaPlayer
        mp?.let {
            // Any exception from the player reads as 0, so a failed duration read takes the skip
            // path below.
            val pos = try { it.currentPosition.toFloat() } catch (e: Exception) { 0f }
            val duration = try { it.duration.toFloat() } catch (e: Exception) { 0f }
            AppUtils.postEvent(InvestigationPostFailedLog(
                InvestigationPostFailedLog.Params(
                    "media_player_timer_progress_mp_param",
                    memo = if (duration == 0f) "skip" else null,
                    currentPosition = pos, duration = duration
                )
            ))
            // Avoids dividing by zero; that tick posts no PlayingState.
            if (duration == 0F) return@let
            val normalized = pos / duration
            val percent = (normalized * 100).roundToInt()
            // Remaining time as minutes and seconds. For duration 45000 ms and position 15000 ms,
            // 30000 ms remain, giving "0:30" and percent 33; 75000 ms give "1:15".
            val remaining = ((1f - normalized) * duration / 1000).roundToInt()
            val time = remaining % 60
            val str = "%d:%02d".format(remaining / 60, time)
            Timber.d("percent = $percent")
            Timber.d("normalized = $normalized")
            Timber.d("time = $str")
            AppUtils.postEvent(InvestigationPostFailedLog(
                InvestigationPostFailedLog.Params(
                    "media_player_timer_progress_timer_param",
                    normalized = normalized,
                    percent = percent,
                    remainSec = time, time = str
                )
            ))
            // Only a rise posts: with lastPercent 33, ticks at 33 or 20 post nothing and 34 posts.
            if (percent > lastPercent) {
                liveData.postValue(PlayingState(percent, str))
                lastPercent = percent
            }
            if (percent > lastPercent) {
                liveData.postValue(PlayingState(percent, str))
                lastPercent = percent
            }
        }
    }
}
