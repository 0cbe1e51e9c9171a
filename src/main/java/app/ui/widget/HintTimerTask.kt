/*
 * Timer task that, each time its timer fires on the timer thread, posts a TaskRunnable to the hint
 * view so the work runs on that view's UI thread.
 */
package app.ui.widget

import app.ui.TaskRunnable
import com.bratetra.alrovio.util.customView.FloatingAnswerHintView
import java.util.Timer
import java.util.TimerTask

class HintTimerTask : TimerTask {
    val timer: Timer
    val view : FloatingAnswerHintView

    override fun run(){
        view.post(TaskRunnable(this, 7))
    }

    constructor(timer: Timer, view: FloatingAnswerHintView) {
        this.timer = timer
        this.view = view
    }
}
