package app.dialog

import android.content.DialogInterface
import com.bratetra.alrovio.Event.QuestionDetailEventFactory
import org.greenrobot.eventbus.EventBus

/**
 * The confirming button of the reopen dialog: it posts the question's reopen event, which the
 * question detail screen acts on. kind tells the call sites apart and does not change what
 * happens.
 */
class QuestionIdClickListener(private val questionId: Long, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        EventBus.getDefault().post(QuestionDetailEventFactory.reopen(questionId))
    }
}
