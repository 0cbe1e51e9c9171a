package app.ui

import android.widget.EditText
import com.bratetra.alrovio.util.customView.FeedbackButton
import app.feed.unanswered.UnansweredFeedFragment
import app.ui.widget.HintTimerTask

/**
 * kind selects which action runs on target. target must have the type that branch casts to, or the
 * cast throws.
 */
class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            4 -> {
                val fragment = (target as UnansweredFeedFragment)
                fragment.dialog?.dismiss()
            }

            6 -> {
                val button = (target as FeedbackButton)
                FeedbackButton.refresh(button)
            }

            7 -> {
                val task = target as HintTimerTask
                task.view.hide()
                task.timer.cancel()
            }

            19 -> {
                // The unanswered feed reached its end: the loading row goes last, and the
                // load-state observer removes it again.
                val fragment = target as UnansweredFeedFragment
                fragment.adapter.add(fragment.selectedItem)
            }

            22 -> {
                (target as EditText).requestFocus()
            }
        }
    }
}
