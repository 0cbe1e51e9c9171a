/*
 * Runs a recording timer as an AsyncTask whose background loop sleeps one second at a time. Unless
 * paused, each tick publishes progress, so the UI thread advances a NumericTextView counter. An
 * ObjectAnimator sweeps a ProgressBar to its maximum over the given duration, 10 seconds by
 * default. pause and resume stop and restart that animator and gate the ticks with a volatile flag
 * read across threads. On cancellation the views reset and an AudioRecordingStopEvent carrying the
 * pause state is posted on EventBus.
 */
package com.bratetra.alrovio.util

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.AsyncTask
import android.widget.ProgressBar

import com.bratetra.alrovio.util.customView.NumericTextView
import com.bratetra.alrovio.util.event.AudioRecordingStopEvent
import org.greenrobot.eventbus.EventBus

class CountUpTask @JvmOverloads constructor(nTxtView: NumericTextView, progressBar: ProgressBar, duration: Int = 10 * 1000) :
    AsyncTask<Void, Void, Void>() {

    private val TAG = CountUpTask::class.simpleName
    @SuppressLint("StaticFieldLeak")
    private lateinit var nTxtView: NumericTextView
    @Volatile
    private var isPause: Boolean = false
    private var currentPlayTime: Long = 0

    @SuppressLint("StaticFieldLeak")
    private lateinit var progressBar: ProgressBar
    private val INTERVAL = 1000 // ms

    init {
        init(nTxtView, progressBar, duration)
    }

    private fun init(nTxtView: NumericTextView, progressBar: ProgressBar, duration: Int) {
        this.nTxtView = nTxtView
        this.progressBar = progressBar
        this.progressBar.setProgress(0) // Main Progress
        // The animator targets this max, so the bar fills completely exactly when the duration
        // ends.
        this.progressBar.max = Integer.MAX_VALUE
        progressBarAnimation = ObjectAnimator.ofInt(progressBar, "progress", this.progressBar.max)
        progressBarAnimation.duration = duration.toLong()
    }

    private lateinit var progressBarAnimation: ObjectAnimator

    private fun progressStart() {
        progressBarAnimation.start()
    }

    @SuppressLint("SetTextI18n")
    override fun onCancelled() {
        super.onCancelled()
        progressBar.setProgress(0) // Main Progress
        nTxtView.reset()
        nTxtView.setText("0:00")
        progressBarAnimation.cancel()
        // The event reports whether the task was paused when cancelled; the flag is cleared
        // afterwards.
        if (isPause) {
            EventBus.getDefault().post(AudioRecordingStopEvent(true))
        } else {
            EventBus.getDefault().post(AudioRecordingStopEvent(false))
        }
        isPause = false
    }

    override fun onPreExecute() {
        super.onPreExecute()
        progressStart()
    }

    override fun onProgressUpdate(vararg values: Void?) {
        if (!isCancelled) {
            // A -1 from up() ends the task; cancel(true) also interrupts the sleeping background
            // loop.
            if (nTxtView.up() == -1) {
                cancel(true)
            }
        }
    }

    override fun doInBackground(vararg params: Void?): Void? {
        while (!isCancelled) {
            try {
                Thread.sleep(INTERVAL.toLong())
            } catch (e: InterruptedException) {
                // An interrupt from cancel(true) lands here and ends the loop at once.
                return null
            }
            if (!isPause) {
                publishProgress()
            }
        }
        return null
    }

    //pause
    fun pause() {
        currentPlayTime = progressBarAnimation.getCurrentPlayTime()
        progressBarAnimation.cancel()
        isPause = true
    }
    //resume
    fun resume() {
        progressBarAnimation.start()
        // Play time is set after start so the bar continues from its paused point, e.g. 4000 ms of
        // 10000 resumes at 40%.
        progressBarAnimation.currentPlayTime = currentPlayTime
        isPause = false
    }

}
