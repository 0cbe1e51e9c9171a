package app.ui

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

            // Kind 19 (the unanswered feed of app/feed/unanswered, which stays out) stands in
            // TaskRunnableLibraryParts.kt.
        }
    }
}
