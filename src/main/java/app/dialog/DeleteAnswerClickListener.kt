package app.dialog

import android.content.DialogInterface
import android.widget.Toast
import com.bratetra.alrovio.AppController
import events.AnswerDeletedEvent
import org.greenrobot.eventbus.EventBus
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
            // A deletion tells the question detail (AnswerDeletedEvent), which reloads its answers; a
            // failure shows errorMessage. Either way the loading dialog goes.
            AppController.instance.applicationComponent.getNewApiClient()
                .deleteAnswer(fragment.question.id, fragment.answer.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingDialog.dismissAllowingStateLoss()
                    EventBus.getDefault().post(AnswerDeletedEvent())
                }, {
                    loadingDialog.dismissAllowingStateLoss()
                    Toast.makeText(AppController.instance, errorMessage, Toast.LENGTH_SHORT).show()
                })
        } catch (e: Throwable) {
        }
    }
}
