/*
 * One object serves the fragment in two roles. As the pull-to-refresh listener it reloads answers
 * when a question is present, and as the fragment-result listener it opens the feedback dialog for
 * a returned answer.
 */
package app.answer2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.state.restore.DependencyProvider
import coin.gift.GiftSelectionDialog
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment

class QuestionDetailResultHandler(private val fragment: QuestionDetailFragment) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (fragment.question == null) {
            // No request is sent, so the refresh spinner is stopped here.
            fragment.binding.questionDetailContainer.isRefreshing = false
        } else {
            fragment.sendAnswerRequest()
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val answerId = result.getLong("answer_id", -1)
        // Ids of zero or less open nothing, including the -1 default for a missing key.
        if (answerId > 0) {
            val isAnonymousUser = result.getBoolean("fragment_result_request_key", false)
            DependencyProvider.createAnswerFragment(answerId,
                if (isAnonymousUser) "feedback_lead_withLike" else "feedback_lead", 20).apply {
                setTargetFragment(fragment, 601)
            }.show(fragment.requireActivity().supportFragmentManager, GiftSelectionDialog::class.simpleName)
        }
    }
}
