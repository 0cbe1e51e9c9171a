package app.questionlist

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.activity.result.ActivityResultCallback
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.SearchView
import com.bratetra.alrovio.Event.OnDeleteQuestionEvent
import logging.ErrorReporter

/**
 * One object covers pull-to-refresh, activity results and search-close callbacks for the same
 * fragment.
 */
class LoadingDialogListener(val fragment: QuestionListFragment) :
    SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult>, SearchView.OnCloseListener {
    override fun onRefresh() {
        fragment.refreshList()
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val data = result.data
        // The loading dialog shows only for RESULT_OK with a non-null data intent.
        if (data != null) {
            fragment.let {
                // show() readies the dialog for a new dismiss, so onDeleteQuestions' dismiss takes it down each time.
                it.loadingDialog.show(
                    it.parentFragmentManager,
                    "CommonLoadingDialog"
                )
                // The detail closes on the delete's event, which came while this list was paused:
                // its result carries the event's question id.
                it.onDeleteQuestions(OnDeleteQuestionEvent(data.getLongExtra("questionId", -1L)))
            }
        }
    }

    override fun onClose(): Boolean {
        ErrorReporter.logger.debug("onClose()")
        // Closing search submits an empty query, resetting the list.
        fragment.onQuerySubmitted("")
        return false
    }
}
