/*
 * Shows the users listed under a question's disagrees tab, with a swipe-to-refresh list and an
 * empty-state view. newInstance stores the owner flag and question id in the arguments.
 * onCreateView injects the presenter, onViewCreated and onResume attach it, and onPause and
 * onDestroy detach it. Data is requested only when isOwner is true, on a pull to refresh or on
 * resume while the adapter is empty. Results arriving in showTabContent replace the adapter rows
 * and the tab's disagrees count.
 */
package com.bratetra.alrovio.presentation.view.fragment

import android.databinding.g
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.support.v7.widget.y
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionId
import com.bratetra.alrovio.data.entity.response.ListUser
import com.bratetra.alrovio.databinding.FragmentDisagreesBinding
import com.bratetra.alrovio.di.component.DaggerAnswerFeedbackComponent
import com.bratetra.alrovio.presentation.presenter.likeDislike.AnswerFeedbackPresenter
import com.bratetra.alrovio.presentation.view.adapter.UserFeedbackAdapter
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.visible
import javax.inject.Inject

class DisagreesFragment : AnswerFeedbackFragment() {
    companion object {
        private const val PARAM_IS_LOGIN_USER = "is_owner"
        private const val PARAM_QUESTION_ID = "question_id"
        @JvmStatic
        fun newInstance(isLoginUser: Boolean, questionId: QuestionId): DisagreesFragment {
            val fragment = DisagreesFragment()
            val bundle = Bundle()
            bundle.putBoolean(PARAM_IS_LOGIN_USER, isLoginUser)
            bundle.putParcelable(PARAM_QUESTION_ID, questionId)

            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Read once on first access; the !! throws if the fragment has no arguments bundle.
     */
    val isOwner: Boolean by lazy {
        arguments!!.getBoolean(PARAM_IS_LOGIN_USER)
    }

    private lateinit var binding: FragmentDisagreesBinding

    @Inject
    lateinit var presenter: AnswerFeedbackPresenter

    /**
     * Created on first use in setUpRecyclerView, when the fragment already has a context for the
     * inflater.
     */
    private val adapter: UserFeedbackAdapter by lazy {
        if (isOwner) {
            UserFeedbackAdapter(LayoutInflater.from(context))
        } else {
            UserFeedbackAdapter(LayoutInflater.from(context))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // State is restored before inflation and injection, so the view and presenter are set up
        // with it already in place.
        restoreInstanceState(savedInstanceState)

        binding = g.a(inflater, R.layout.fragment_disagrees, container, false)
        // A new component is built and injected on every onCreateView, so a recreated view gets a
        // fresh presenter instance.
        DaggerAnswerFeedbackComponent.builder()
                .applicationComponent(AppController.instance.applicationComponent)
                .build()
                .inject(this)
        // Passes the flag to the layout's binding variable so the layout can react to it.
        binding.isOwner = isOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached here and again in onResume; onPause detaches it, and onResume attaches it
        // again.
        presenter.attachView(this)

        setUpRecyclerView()
        setUpRefreshLayout()
        adapter.setListener(this)

    }

    override fun showTabContent(users: List<ListUser>) {
        // Both branches update the adapter, so an empty result clears old rows and sets the tab
        // count to 0 rather than leaving stale values.
        if (users.isNotEmpty()) {
            binding.swipeRefresh.visible()
            binding.emptyDisagreesView!!.root.gone()
            adapter.update(users, getQuestionId())

            // The tab count follows the number of users delivered.
            getOnTabFresh()?.setDisagreesNumber(users.size)
        } else {
            // For an empty result the list is hidden and the empty view is shown in its place.
            binding.swipeRefresh.gone()
            binding.emptyDisagreesView!!.root.visible()
            adapter.update(users, getQuestionId())
            getOnTabFresh()?.setDisagreesNumber(users.size)
        }
    }

    private fun setUpRecyclerView() {
        val verticalLinearLayoutManager = LinearLayoutManager(context)

        with(binding.recyclerView) {
            layoutManager = verticalLinearLayoutManager
            adapter = this@DisagreesFragment.adapter
            isNestedScrollingEnabled = true
            addItemDecoration(y(this@DisagreesFragment.context))
        }


    }

    private fun setUpRefreshLayout() {
        binding.swipeRefresh.setColorSchemeResources(R.color.primary)
        binding.swipeRefresh.setOnRefreshListener {
            // For a non-owner this only stops the spinner, so a pull never hangs.
            loadData()
        }
    }

    override fun stopRefreshIndicator() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun startRefreshIndicator() {
        if (!binding.swipeRefresh.isRefreshing) {
            // Posted to the view's queue, so the flag is set after the current step rather than at
            // once.
            binding.swipeRefresh.post({ binding.swipeRefresh.isRefreshing = true })
        }
    }

    override fun onResume() {
        super.onResume()

        presenter.attachView(this)

        // Existing rows are kept when returning to the fragment; an empty list, including one from
        // an empty earlier result, triggers another request on each resume.
        if (adapter.getUserList().isEmpty()) {
            loadData()
        }
    }

    override fun loadData() {
        // Non-owners never request data.
        if (isOwner) {
            presenter.loadDisagreesData(getQuestionId())
        } else {
            stopRefreshIndicator()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView()
    }

    override fun onDestroy() {
        // Detaching again here means detachView runs twice when a pause is followed by destroy.
        presenter.detachView()

        super.onDestroy()
    }

}
