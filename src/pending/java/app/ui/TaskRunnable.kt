package app.ui

import app.feed.unanswered.UnansweredFeedFragment
import app.ui.widget.HintTimerTask

/**
 * kind selects which action runs on target. target must have the type that branch casts to, or the
 * cast throws.
 */
class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (this.kind) {
            7 -> {
                val task = target as HintTimerTask
                task.view.hideHint()
                task.timer.cancel()
            }

            19 -> {
                // The unanswered feed reached its end: the loading row goes last, and the
                // load-state observer removes it again.
                val fragment = target as UnansweredFeedFragment
                fragment.adapter.add(fragment.selectedItem)
            }

        }
    }
}
