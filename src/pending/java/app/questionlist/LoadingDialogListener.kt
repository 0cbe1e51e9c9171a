package app.questionlist

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshCallback
import activityresult.ResultCallback
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.SearchCloseListener
import executor.DialogHelper
import logging.ErrorReporter

/**
 * One object covers pull-to-refresh, activity results and search-close callbacks for the same
 * fragment.
 */
class LoadingDialogListener(val fragment: QuestionListFragment) :
    RefreshCallback, ResultCallback<ActivityResult>, SearchCloseListener {
    override fun refresh() {
        fragment.refreshList()
    }

    override fun onResult(result: ActivityResult?) {
        // A null result throws here rather than being treated as cancelled.
        result!!
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val data = result.data
        // The loading dialog shows only for RESULT_OK with a non-null data intent.
        if (data != null) {
            fragment.let {
                DialogHelper.showDialog(
                    it.loadingDialog,
                    it.parentFragmentManager,
                    "CommonLoadingDialog"
                )
            }
        }
    }

    override fun onClose() {
        ErrorReporter.logger.debug("onClose()")
        // Closing search submits an empty query, resetting the list.
        fragment.onQuerySubmitted("")
    }
}
