/*
 * Shows a list of problems for one status in a RecyclerView with pull-to-refresh and paging. It
 * acts as the view for a presenter. User actions (status tabs, item taps, refresh, reaching the
 * list end) go to the presenter. The presenter calls back into updateProblems, the refresh
 * indicator and the footer methods, which this fragment applies to the adapter and binding. The
 * status and the list-only flag come in through the arguments that newInstance builds. On first
 * creation the feed is loaded, while on recreation the adapter's saved contents are reused.
 */
package com.bratetra.alrovio.presentation.view.fragment

import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Problem
import com.bratetra.alrovio.data.entity.response.ProblemsResponse
import com.bratetra.alrovio.databinding.FragmentProblemBinding
import com.bratetra.alrovio.domain.repository.ProblemRepository
import com.bratetra.alrovio.presentation.presenter.ProblemPresenter
import com.bratetra.alrovio.presentation.presenter.ProblemPresenterImpl
import com.bratetra.alrovio.presentation.util.ProblemRecyclerViewScrollListener
import com.bratetra.alrovio.presentation.view.ProblemView
import com.bratetra.alrovio.presentation.view.adapter.problem.ProblemRecyclerAdapter
import com.bratetra.alrovio.presentation.view.problemDetail.ProblemDetailActivity
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.util.HelpShiftUtil
import com.bratetra.alrovio.util.extension.Pikkel
import com.bratetra.alrovio.util.extension.PikkelDelegate
import org.parceler.Parcels

/**
 * 投稿リストフラグメント
 */

class ProblemFragment : BaseFragment(),
        ProblemRecyclerViewScrollListener.OnLoadListener,
        ProblemView,
        ProblemRecyclerAdapter.OnProblemItemClickListener,
        Pikkel by PikkelDelegate() {

    companion object {
        val TAG = ProblemFragment::class.simpleName
        const val PROBLEM_STATUS = "problem_status"
        const val IS_ONLY_LIST = "is_only_list"

        @JvmStatic
        fun newInstance(problemStatus: ProblemRepository.ProblemStatus, isOnlyList: Boolean = false): ProblemFragment {
            val args = Bundle()
            args.putParcelable(PROBLEM_STATUS, Parcels.wrap(problemStatus))
            args.putBoolean(IS_ONLY_LIST, isOnlyList)

            val fragment = ProblemFragment()
            fragment.arguments = args

            return fragment
        }
    }

    private lateinit var binding: FragmentProblemBinding
    private lateinit var presenter: ProblemPresenter
    /**
     * Needs the arguments set by newInstance, because the !! throws if the fragment was built
     * without them. Lazy, so the Bundle is read only once.
     */
    private val problemStatus: ProblemRepository.ProblemStatus by lazy { Parcels.unwrap<ProblemRepository.ProblemStatus>(arguments!!.getParcelable(PROBLEM_STATUS)) }
    private val isOnlyList by lazy { arguments!!.getBoolean(IS_ONLY_LIST) }
    /**
     * Reads presenter.getUser() on first access, so it must not be touched before onViewCreated
     * assigns presenter. That is why setUpRecyclerView runs only after the presenter is created
     * and attached.
     */
    private val adapter: ProblemRecyclerAdapter by lazy {
        ProblemRecyclerAdapter(
                user = presenter.getUser(),
                problemStatus = problemStatus,
                listener = this,
                isOnlyList = isOnlyList
        ).apply {
            setHasStableIds(true)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the delegated instance state, which restoreInstanceState reads back in onCreate.
        saveInstanceState(outState)
        Log.v(TAG, "onSaveInstanceState")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)

        Log.v(TAG, "onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        Log.v(TAG, "onCreateView")

        // Inflated with attachToParent false because the fragment framework adds the returned root
        // to the container.
        binding = DataBindingUtil.inflate<FragmentProblemBinding>(inflater, R.layout.fragment_problem, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.v(TAG, "onViewCreated")

        // A new presenter is created and attached every time the view is created, then given the
        // saved Bundle to restore its own state.
        presenter = ProblemPresenterImpl()
        presenter.attachView(this)
        presenter.restoreInstanceState(savedInstanceState)

        setUpRecyclerView()
        setUpRefreshLayout()

        // onRestoreSaveInstanceState returns false when the adapter could not restore anything,
        // such as on first creation with a null Bundle. In that case the feed for the argument
        // status is loaded. Otherwise the restored items are shown without a new load.
        if (!adapter.onRestoreSaveInstanceState(savedInstanceState)) {
            presenter.loadFeed(problemStatus)
        } else {
            Log.i(TAG, "restored: current page = $presenter")
        }
    }

    override fun init() {

    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        adapter.onResume()
    }

    override fun onPause() {
        Log.v(TAG, "onPause")

        // The view is detached before the adapter is paused and before super.onPause runs.
        presenter.detachView()
        adapter.onPause()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.v(TAG, "onActivityResult")
    }

    /**
     * Each tab handler loads the feed with a fixed status, independent of the status passed in the
     * arguments.
     */
    override fun onClickAll() {
        Log.d(TAG, "onClickAll")
        presenter.loadFeed(ProblemRepository.ProblemStatus.ALL)
    }

    override fun onClickUnanswered() {
        Log.d(TAG, "onClickUnanswered")
        presenter.loadFeed(ProblemRepository.ProblemStatus.UNANSWERED)
    }

    override fun onClickCorrected() {
        Log.d(TAG, "onClickCorrected")
        presenter.loadFeed(ProblemRepository.ProblemStatus.CORRECTED)
    }

    override fun onClickItem(problem: Problem) {
        presenter.onClickProblem(problem.id)
    }

    override fun onClickSupport() {
        Log.v(TAG, "onClickSupport")
        FirebaseEvent.sendEvent("inquiry_from_trek")
        HelpShiftUtil.showHelpShift(activity, user, "Trek")
    }

    override fun onEmptyProblemsLoaded() {
        Log.v(TAG, "onEmptyProblemsLoaded")
    }

    /**
     * Paging asks for the status held by the adapter, the same status the pull-to-refresh listener
     * uses.
     */
    override fun onLoadMore() {
        presenter.paginateFeed(adapter.problemStatus)
    }

    override fun onLoadTheme(problem: Problem?, dy: Int) {
        Log.v(TAG, "onLoadTheme")
        // The texts are only filled for a non-null problem. The date is the year and month joined
        // by a slash.
        if (problem != null) {
            binding.viewProblemTheme!!.dateText.text = "${problem.year}/${problem.month}"
            binding.viewProblemTheme!!.contentText.text = problem.content
        }
        // INVISIBLE rather than GONE, so the theme view keeps its space in the layout when there
        // is no problem.
        binding.viewProblemTheme!!.root.visibility = if (problem != null) View.VISIBLE else View.INVISIBLE
        // A positive dy logs "animationOut" and zero or negative logs "animationIn". Nothing
        // besides logging happens here.
        if (binding.viewProblemTheme!!.root.visibility == View.VISIBLE) {
            if (dy > 0) {
                Log.d(TAG, "animationOut")
            } else {
                Log.d(TAG, "animationIn")
            }
        }
    }

    override fun updateProblems(problems: ProblemsResponse, isRefreshed: Boolean) {
        // The loading footer is removed first so it does not stay in the list. A refresh replaces
        // the items, while any other load appends them.
        adapter.removeFooter()
        if (isRefreshed) {
            adapter.updateProblems(problems)
        } else {
            adapter.addProblems(problems)
        }
    }


    override fun updateUnansweredCount(unansweredCount: Long) {
        adapter.updateUnansweredCount(unansweredCount)
    }

    override fun stopRefreshIndicator() {
        // Both indicator methods check the current state first, so the flag is only set when it
        // actually changes.
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun startRefreshIndicator() {
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    override fun showMessage(resId: Int) {
        super.showMessage(getString(resId))
    }

    override fun showProblemDetail(problemId: Long) {
        startActivity(ProblemDetailActivity.createIntent(requireActivity(), problemId))
    }

    override fun problemLoadProgress() {
        // The footer is added only when the pull-to-refresh spinner is not showing, so only one
        // progress indicator appears at a time.
        if (!binding.swipeRefreshLayout.isRefreshing) {
            adapter.addFooter()
        }
    }

    fun scrollToTop() {
        // binding exists only after onCreateView, hence the view check. The cast relies on the
        // LinearLayoutManager set in setUpRecyclerView.
        if (view != null) {
            (binding.trekRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        }
    }

    /**
     * セットアップ処理
     */
    private fun setUpRefreshLayout() {
        Log.d(TAG, "setupRefreshLayout")
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primary)
        // A pull refresh reloads the status currently held by the adapter.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.refreshFeed(adapter.problemStatus) }
    }

    private fun setUpRecyclerView() {
        Log.d(TAG, "setupRecyclerView")
        val layoutManager = LinearLayoutManager(context)
        // Keeps up to three off-screen item views cached before they return to the recycled pool.
        binding.trekRecyclerView.setItemViewCacheSize(3)
        binding.trekRecyclerView.layoutManager = layoutManager
        binding.trekRecyclerView.adapter = adapter
        binding.trekRecyclerView.isNestedScrollingEnabled = true
        // The scroll listener gets the same layout manager and adapter as the list, and this
        // fragment as its listener.
        binding.trekRecyclerView.addOnScrollListener(ProblemRecyclerViewScrollListener(layoutManager, requireContext(), adapter, this))
    }

}
