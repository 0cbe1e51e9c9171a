package system

import android.app.Activity
import android.content.Intent
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.ui.answeredit.AnswerEditActivity
import events.AnswerEditEvent

// Runs on the main thread after an answer update ended; kind selects the handler.
class FinishUpdateRunnable(
    val event: AnswerEditEvent,
    val activity: AnswerEditActivity,
    val answer: AnswerEntity,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                // Only a saved edit closes the screen; the opener reads the edited answer's id
                // from "answer_id". A failed edit leaves the screen open (the worker shows the
                // error).
                if (event.success) {
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("answer_id", answer.id))
                    activity.finish()
                }
            }
        }
    }
}
