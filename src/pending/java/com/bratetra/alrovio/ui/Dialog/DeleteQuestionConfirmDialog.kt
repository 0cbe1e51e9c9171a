/*
 * Asks for confirmation before deleting a question, and on the destroy choice starts the delete in
 * QuestionDetailIntentService and announces it on the default EventBus. The question id travels
 * from newInstance to onCreateDialog through the arguments bundle.
 */
package com.bratetra.alrovio.ui.Dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.support.v7.app.d_2
import com.bratetra.alrovio.Event.OnDeleteQuestionEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.service.QuestionDetailIntentService
import org.greenrobot.eventbus.EventBus

class DeleteQuestionConfirmDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(questionId: Long): DeleteQuestionConfirmDialog {
            val args = Bundle()
            args.putLong("questionId", questionId)
            val fragment = DeleteQuestionConfirmDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val args = arguments
        // Missing arguments give an id of 0, which is then passed unchanged to both the service
        // and the event.
        val questionId = args?.getLong("questionId") ?: 0L

        val builder = d_2.a_2(activity, R.style.ConfirmDialogTheme)
        builder.b(R.string.common_delete_question)
        builder.b(R.string.common_cancel, object : DialogInterface.OnClickListener {
            override fun onClick(p1: DialogInterface?, p2: Int) {
                dismiss()
            }
        })
        builder.a(R.string.common_destroy, object : DialogInterface.OnClickListener {
            override fun onClick(p1: DialogInterface?, p2: Int) {
                // The service is started before the event is posted, so subscribers hear of the
                // deletion only after the request has been handed off.
                QuestionDetailIntentService.startDeleteAction(activity, questionId)
                EventBus.getDefault().post(OnDeleteQuestionEvent(questionId))
            }
        })

        return builder.b()
    }
}
