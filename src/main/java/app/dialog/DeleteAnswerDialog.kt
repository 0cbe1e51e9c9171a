/*
 * Asks the user to confirm deleting an answer. onCreate rebuilds the question and answer entities
 * from JSON strings stored under "question" and "answer" in the arguments. onCreateDialog then
 * builds a themed alert. Its positive button hands this fragment, a loading dialog and the failure
 * text to DeleteAnswerClickListener, which reads both ids back from the fragment; the negative
 * button uses DismissClickListener.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.callbacks.DismissClickListener
import app.util.AbstractAppHelper
import app.worker.SupplementCategory
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity

class DeleteAnswerDialog : DialogFragment() {

    /**
     * These are set only when arguments exist. Reading them before onCreate, or when no arguments
     * were given, throws UninitializedPropertyAccessException.
     */
    lateinit var question: QuestionEntity
    lateinit var answer: AnswerEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            question = AbstractAppHelper.getGson().fromJson(it.getString("question"), QuestionEntity::class.java)
            answer = AbstractAppHelper.getGson().fromJson(it.getString("answer"), AnswerEntity::class.java)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The loading dialog is built before any click, so the positive button's listener gets the
        // instance it shows and later dismisses.
        val loadingDialog = SupplementCategory.newInfoDialog(6, getString(R.string.common_destroy))
        // The message is resolved to a String now, so the listener can show its toast without
        // calling back into this fragment.
        val errorMessage = getText(R.string.error_answer_failToDelete_message).toString()
        val builder = AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
        builder.setTitle(getString(R.string.common_delete_answer))

        builder.setNegativeButton(getString(R.string.common_cancel), DismissClickListener(this, 14))
        builder.setPositiveButton(getString(R.string.common_destroy), DeleteAnswerClickListener(errorMessage, loadingDialog, this))
        return builder.create()
    }
}
