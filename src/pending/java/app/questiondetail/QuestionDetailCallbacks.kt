/*
 * Handles two callbacks for the question detail screen through the owner fragment: a
 * swipe-to-refresh that reloads the question, and a fragment result that opens a dialog for an
 * answer. Both need owner to have its binding and be attached to an activity when they fire.
 */
package app.questiondetail

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import app.state.restore.DependencyProvider
import app.coin.gift.GiftSelectionDialog
import gift.GiftTarget
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class QuestionDetailCallbacks(val owner: QuestionDetailFragment) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val fragment = owner
        // With no question loaded there is nothing to reload, so the spinner is stopped here.
        if (fragment.question == null) {
            fragment.binding.swipeRefreshLayout.setRefreshing(false)
            return
        }
        fragment.refreshQuestion()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val answerId = result.getLong("answer_id", -1L)
        // A result without answer_id reads as -1 and, like 0, opens nothing.
        if (answerId > 0L) {
            val withLike = result.getBoolean("fragment_result_request_key", false)
            val target = GiftTarget.ANSWER
            val dialog = DependencyProvider.createAnswerFragment(answerId, if (withLike) "feedback_lead_withLike" else "feedback_lead", 20)
            val fragment = owner
            dialog.setTargetFragment(fragment, 601)
            dialog.show(fragment.requireActivity().supportFragmentManager, GiftSelectionDialog::class.simpleName)
        }
    }
}
