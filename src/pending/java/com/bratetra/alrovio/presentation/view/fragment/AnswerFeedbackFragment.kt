/*
 * Base for fragments that show users' feedback on a question. Subclasses supply loadData and the
 * view callbacks. This class reads the question id from the arguments, opens a user's profile when
 * a list item is clicked, and shows messages as long toasts. The hosting activity is kept as
 * onTabFresh and must implement OnTabRefresh. Pikkel state handling is forwarded to a single
 * PikkelDelegate, which restores state from the saved bundle in onCreate and onActivityCreated.
 */
package com.bratetra.alrovio.presentation.view.fragment

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.bratetra.alrovio.data.entity.QuestionId
import com.bratetra.alrovio.data.entity.response.ListUser
import com.bratetra.alrovio.presentation.view.AnswerFeedbackView
import com.bratetra.alrovio.presentation.view.activity.OnTabRefresh
import com.bratetra.alrovio.presentation.view.adapter.UserFeedbackAdapter
import com.bratetra.alrovio.ui.profile.ProfileActivity
import com.bratetra.alrovio.util.extension.Pikkel
import com.bratetra.alrovio.util.extension.PikkelDelegate
import kotlin.properties.ReadWriteProperty

abstract class AnswerFeedbackFragment : BaseFragment(), AnswerFeedbackView, UserFeedbackAdapter.OnItemClickListener, Pikkel {
    /**
     * Lazy, so the arguments are read on first access; the fragment must have arguments with a
     * QuestionId under QUESTION_ID, otherwise the !! throws.
     */
    protected val questionId: QuestionId by lazy {
        arguments!!.getParcelable<QuestionId>(QUESTION_ID)
    }
    var onTabFresh: OnTabRefresh? = null

    override fun onItemClick(user: ListUser) {
        startActivity(ProfileActivity.createShowProfileIntent(user.user.id))
    }

    abstract fun loadData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        restoreInstanceState(savedInstanceState)
    }

    override fun showMessage(resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The cast throws ClassCastException if the attaching context does not implement
        // OnTabRefresh.
        onTabFresh = context as OnTabRefresh
    }

    override val bundle: Bundle
        get() = pikkelDelegate.bundle

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        pikkelDelegate.restoreInstanceState(savedInstanceState)
    }

    override fun saveInstanceState(outState: Bundle?) {
        pikkelDelegate.saveInstanceState(outState)
    }

    /**
     * Forwards the state property factory, so subclasses can declare properties "by state(...)"
     * whose values live in the delegate's bundle.
     */
    override fun <T : Any?> state(initial: T, wrap: Boolean): ReadWriteProperty<Pikkel, T> {
        return pikkelDelegate.state(initial,wrap)
    }

    /**
     * Initialised at construction, before any lifecycle callback runs, so the forwarding members
     * above can use it even though it is declared after them.
     */
    private val pikkelDelegate = PikkelDelegate()

    companion object {
        const val IS_OWNER = "is_owner"
        const val QUESTION_ID = "question_id"
    }
}
