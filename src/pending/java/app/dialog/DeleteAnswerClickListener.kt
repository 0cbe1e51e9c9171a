package app.dialog

import android.content.DialogInterface
import app.block.BlockDialogCallback
import app.context.AppContextHolder
import app.view.ViewHost
import executor.DialogHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class DeleteAnswerClickListener(
    private val errorMessage: String,
    private val loadingDialog: LoadingDialogFragment,
    private val fragment: DeleteAnswerDialog
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val fragmentManager = fragment.parentFragmentManager
        // The loading dialog is shown before the request starts. Both the success and error
        // handlers receive it, so either outcome can take it down.
        DialogHelper.showDialog(loadingDialog, fragmentManager, "CommonLoadingDialog")
        try {
            // The ids come from the question and answer that DeleteAnswerDialog parsed in
            // onCreate. Both must be set before this click happens.
            AppContextHolder.getInstance().getComponent().newApiClient
                .deleteAnswer(fragment.question.id, fragment.answer.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BlockDialogCallback(fragment, loadingDialog, 19), ViewHost(errorMessage, loadingDialog, fragment))
        } catch (e: Throwable) {
        }
    }
}
