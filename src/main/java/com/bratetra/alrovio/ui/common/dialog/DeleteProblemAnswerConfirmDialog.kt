/*
 * The deletion runs in three steps: the confirm button shows a loading dialog, calls deleteAnswer
 * on the API client off the main thread, then on the main thread closes the loading dialog and
 * either updates the problem and posts it or shows a toast. The problem and answer travel as
 * GsonParcels strings in the arguments that newInstance sets.
 */
package com.bratetra.alrovio.ui.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.worker.SupplementCategory
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.util.event.DeleteProblemAnswerEvent
import com.bratetra.alrovio.util.stickers.GsonParcels
import executor.DialogHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Asks before an answer on a course problem is deleted. The answer belongs to the problem's
 * homework, so it is deleted as an answer of the homework's question; on success the problem,
 * without that answer, is posted as DeleteProblemAnswerEvent for the problem detail to redraw.
 */
class DeleteProblemAnswerConfirmDialog : DialogFragment() {

    /**
     * Read lazily on first use, after the fragment has its arguments; the keys must match
     * newInstance, and requireArguments throws if none were set.
     */
    private val problem: ProblemEntity by lazy { GsonParcels.unwrap(requireArguments().getString("problem").orEmpty(), ProblemEntity::class.java) }
    private val answer: AnswerEntity by lazy { GsonParcels.unwrap(requireArguments().getString("answer").orEmpty(), AnswerEntity::class.java) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val loadingDialog = SupplementCategory.newInfoDialog(6, getString(R.string.common_destroy))
        // Read while the fragment is attached, because getText needs a context and the failure
        // callback may run after this dialog has closed; the toast then uses the application
        // instead.
        val errorMessage = getText(R.string.error_answer_failToDelete_message).toString()
        return AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
            .setTitle(getString(R.string.common_delete_answer))
            .setNegativeButton(getString(R.string.common_cancel)) { _, _ -> dismiss() }
            .setPositiveButton(getString(R.string.common_destroy)) { _, _ ->
                val homework = problem.homework ?: return@setPositiveButton
                // Reached only when the problem has homework; otherwise the button just closes the
                // dialog with no request.
                DialogHelper.showDialog(loadingDialog, parentFragmentManager, "CommonLoadingDialog")
                // A homework without an id is sent as 0.
                AppController.instance.applicationComponent.getNewApiClient()
                    .deleteAnswer(homework.id ?: 0, answer.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The response can arrive after the activity saved its state, so dismissal
                        // allows state loss.
                        loadingDialog.dismissAllowingStateLoss()
                        // Mutates the problem's own homework, so the event below carries the list
                        // without the deleted answer; posting before this filter would send the
                        // old list.
                        homework.answers = homework.answers.filter { it.id != answer.id }
                        EventBus.getDefault().post(DeleteProblemAnswerEvent(problem))
                    }, {
                        loadingDialog.dismissAllowingStateLoss()
                        Toast.makeText(AppController.instance, errorMessage, Toast.LENGTH_SHORT).show()
                    })
            }
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(problem: ProblemEntity, answer: AnswerEntity): DeleteProblemAnswerConfirmDialog =
            DeleteProblemAnswerConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString("problem", GsonParcels.wrap(problem))
                    putString("answer", GsonParcels.wrap(answer))
                }
            }
    }
}
