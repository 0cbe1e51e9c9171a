/*
 * Handles the yes and no buttons of PollResultsDeleteDialogFragment. On yes, it reads the
 * fragment's chooserHolder, casts its presenter to PollResultsPresenter, and asks the presenter's
 * use case to delete the choice for the current question. The result is observed on the main
 * thread and passed to ChoiceRemover, or to ErrorConsumer on failure. Every path ends by
 * dismissing the dialog.
 */
package app.dialog

import android.content.DialogInterface
import app.chooser.ChoiceRemover
import app.chooser.ErrorConsumer
import app.chooser.PollResultsPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DialogButtonClickListener(
    private val dialog: PollResultsDeleteDialogFragment,
    private val buttonType: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog1: DialogInterface?, which: Int) {
        when (buttonType) {
            BUTTON_POSITIVE -> {
                // Deletes the selected choice before closing the dialog
                val holder = dialog.chooserHolder
                // If no holder was set, or the chooser has no choice id, nothing is deleted and
                // the dialog just closes.
                if (holder != null) {
                    val presenter = holder.contract.presenter as PollResultsPresenter
                    val chooser = holder.chooser
                    val choiceId = chooser.choiceId?.toLong()
                    if (choiceId != null) {
                        val compositeDisposable = presenter.disposables
                        val useCase = presenter.useCase
                        val response =
                            useCase.delete(presenter.question.id, choiceId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    ChoiceRemover(presenter, chooser),
                                    ErrorConsumer(presenter)
                                )
                        // The request outlives the dialog, which is dismissed right after. Adding
                        // the subscription to the presenter's composite lets it be disposed
                        // together with the presenter's other subscriptions.
                        compositeDisposable.add(response)
                    }
                }
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }

    /**
     * Any value other than BUTTON_POSITIVE, including BUTTON_NEGATIVE, only dismisses.
     */
    companion object {
        const val BUTTON_POSITIVE = 0
        const val BUTTON_NEGATIVE = 1
    }
}
