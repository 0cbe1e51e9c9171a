/*
 * Shows the users who liked an answer to a question, listing them in a RecyclerView inside a
 * swipe-to-refresh layout, or showing an empty-likes view when there are none. onCreateView
 * restores saved state, inflates the binding and injects the presenter, and onViewCreated then
 * wires the list and the refresh gesture and attaches the presenter. Loading goes through
 * presenter.loadLikeData, with results returned to showTabContent and the refresh-indicator
 * methods. The presenter is attached on view creation and on resume, and detached on pause and
 * destroy.
 */
package com.bratetra.alrovio.presentation.view.fragment

import androidx.databinding.DataBindingUtil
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
import com.bratetra.alrovio.databinding.FragmentLikeBinding
import com.bratetra.alrovio.di.component.DaggerAnswerFeedbackComponent
import com.bratetra.alrovio.presentation.presenter.likeDislike.AnswerFeedbackPresenter
import com.bratetra.alrovio.presentation.view.adapter.UserFeedbackAdapter
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.visible
import javax.inject.Inject

class LikeFragment : AnswerFeedbackFragment() {

    /**
     * Built lazily on first use in setUpRecyclerView, when context is available, and then kept for
     * the life of the fragment.
     */
    private val adapter: UserFeedbackAdapter by lazy {
        UserFeedbackAdapter(LayoutInflater.from(context))
    }

    /**
     * Assigned in onCreateView, so every method using it needs onCreateView to have run first.
     */
    private lateinit var binding: FragmentLikeBinding

    /**
     * Filled in by the Dagger inject call in onCreateView.
     */
    @Inject
    lateinit var presenter: AnswerFeedbackPresenter

    companion object {
        @JvmStatic
        fun newInstance(questionId: QuestionId): LikeFragment {
            val fragment = LikeFragment()
            val bundle = Bundle()
            bundle.putParcelable("question_id", questionId)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Restores state before anything is inflated.
        restoreInstanceState(savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_like, container, false)

        // Injection happens here, so the presenter is ready when onViewCreated attaches it.
        DaggerAnswerFeedbackComponent.builder()
                .applicationComponent(AppController.instance.applicationComponent)
                .build()
                .inject(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
        setUpRefreshLayout()

        presenter.attachView(this)
        adapter.listener = this
    }

    private fun setUpRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        with(binding.recyclerView) {
            this.layoutManager = layoutManager
            this.adapter = this@LikeFragment.adapter
            isNestedScrollingEnabled = true
            addItemDecoration(y(this@LikeFragment.context))
        }
    }

    /**
     * For example, a result of three users shows the list, hides the empty view and reports 3.
     */
    override fun showTabContent(users: List<ListUser>) {
        if (users.isNotEmpty()) {
            binding.swipeRefresh.visible()
            binding.emptyLikesView!!.root.gone()
            adapter.update(users, questionId)
            // The like count is reported for every result, so an empty result shows zero.
            onTabFresh?.setLikeNumber(users.size)
        } else {
            binding.swipeRefresh.gone()
            binding.emptyLikesView!!.root.visible()
            onTabFresh?.setLikeNumber(0)
        }
    }

    override fun loadData() {
        presenter.loadLikeData(questionId)
    }

    override fun stopRefreshIndicator() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Only turns the spinner on when it is not already showing, and posts the change to the view's
     * message queue rather than setting it directly.
     */
    override fun startRefreshIndicator() {
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.post {
                binding.swipeRefresh.isRefreshing = true
            }
        }
    }

    private fun setUpRefreshLayout() {
        binding.swipeRefresh.setColorSchemeResources(R.color.primary)
        // A pull gesture runs the same load path used on resume.
        binding.swipeRefresh.setOnRefreshListener {
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()

        presenter.attachView(this)

        // A fetch runs only while the adapter has no users, so a list that is already filled is
        // not reloaded, but an empty result is fetched again on each resume.
        if (adapter.userList.isEmpty()) {
            loadData()
        }
    }

    override fun onPause() {
        super.onPause()
        // onResume attaches the view again.
        presenter.detachView()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
