/*
 * Shows a paged list of problems for the status passed in its arguments, acting as the view of a
 * presenter created in onViewCreated. The presenter is attached and restores its state first. Then
 * either the adapter restores its items from the saved bundle or the presenter loads the feed. The
 * scroll listener asks for more pages, pull-to-refresh asks for a fresh feed, and the presenter
 * answers through updateProblems plus the footer and refresh-indicator callbacks. Item clicks go
 * to the presenter, which calls showProblemDetail to open the detail screen.
 */
package com.bratetra.alrovio.ui.trekproblemlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.data.entity.ProblemListResponseEntity
import com.bratetra.alrovio.databinding.FragmentProblemBinding
import com.bratetra.alrovio.domain.repository.ProblemRepository
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailActivity
import com.bratetra.alrovio.util.HelpShiftUtil
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.stickers.GsonParcels
import timber.log.Timber

class ProblemFragment : BaseFragment(),
    ProblemView,
    ProblemRecyclerAdapter.OnProblemItemClickListener,
    ProblemRecyclerViewScrollListener.OnLoadListener {
    private lateinit var binding: FragmentProblemBinding
    private lateinit var presenter: ProblemPresenter

    /**
     * Decoded lazily from the string that newInstance wraps with GsonParcels. Reading it before
     * arguments are set throws from requireArguments.
     */
    private val problemStatus: ProblemRepository.ProblemStatus by lazy {
        GsonParcels.unwrap(
            requireArguments().getString(PROBLEM_STATUS) ?: "",
            ProblemRepository.ProblemStatus::class.java
        )
    }
    private val isOnlyList by lazy { requireArguments().getBoolean(IS_ONLY_LIST) }
    /**
     * Lazy, and it reads presenter.getUser(), so it must not be touched before presenter is
     * assigned in onViewCreated. setUpRecyclerView is its first use.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        Timber.d("onCreateView()")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_problem, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated()")

        // A new presenter is made for every created view. It is attached before state restore and
        // loading because those report back through this view.
        presenter = ProblemPresenterImpl()
        presenter.attachView(this)
        presenter.restoreInstanceState(savedInstanceState)

        setUpRecyclerView()
        setUpRefreshLayout()

        // When the adapter reports that it restored its items from the bundle, no load is started.
        // Otherwise the initial feed for the argument status is requested.
        if (adapter.onRestoreSaveInstanceState(savedInstanceState)) {
            Timber.d("restored: current page = $presenter")
        } else {
            presenter.loadFeed(problemStatus)
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume()")

        adapter.onResume()
    }

    override fun onPause() {
        // The presenter is detached on pause but attached again only in onViewCreated.
        presenter.detachView()
        adapter.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.d("onSaveInstanceState()")
    }

    /**
     * A non-null problem fills the theme header with year/month, for example 2023/4, and its
     * content. Null hides the header as INVISIBLE, so it keeps its layout space. dy only picks
     * which log line is written.
     */
    override fun onLoadTheme(problem: ProblemEntity?, dy: Int) {
        Timber.d("onLoadTheme()")
        problem?.let { _problem ->
            binding.viewProblemTheme.dividerTopMiddle.gone()
            binding.viewProblemTheme.dividerTopBottom.gone()

            binding.viewProblemTheme.dateText.text = "${_problem.year}/${_problem.month}"
            binding.viewProblemTheme.contentText.text = _problem.content
        }
        binding.viewProblemTheme.root.visibility =
            if (problem == null) View.INVISIBLE else View.VISIBLE

        if (binding.viewProblemTheme.root.visibility == View.VISIBLE) {
            if (dy > 0) {
                Timber.d("上スクロール")
            } else {
                Timber.d("下スクロール")
            }
        }
    }

    override fun onEmptyProblemsLoaded() {
        // do nothing
    }

    override fun onClickItem(problem: ProblemEntity) {
        // The non-null assertion throws if the clicked problem has no id.
        presenter.onClickProblem(problem.id!!)
    }

    override fun onLoadMore() {
        // Paging uses the adapter's current status rather than the argument status, so more pages
        // match what the adapter is showing.
        presenter.paginateFeed(adapter.problemStatus)
    }

    /**
     * The loading footer is added only for paging loads. During a pull refresh the swipe spinner
     * already shows progress.
     */
    override fun problemLoadProgress() {
        if (!binding.swipeRefreshLayout.isRefreshing) {
            adapter.addFooter()
        }
    }

    override fun updateUnansweredCount(unansweredCount: Long) {
        adapter.updateUnansweredCount(unansweredCount)
    }

    override fun updateProblems(problems: ProblemListResponseEntity, isRefreshed: Boolean) {
        // The footer is removed before either replacing the list on refresh or appending a further
        // page.
        adapter.removeFooter()
        if (isRefreshed) {
            adapter.updateProblems(problems)
        } else {
            adapter.addProblems(problems)
        }
    }

    override fun startRefreshIndicator() {
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    override fun stopRefreshIndicator() {
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun toast(resId: Int) {
        showMessage(getString(resId))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setUpRecyclerView() = with(binding.trekRecyclerView) {
        // Uses the subclass below so predictive item animations stay off for this list.
        val manager = LinearLayoutManager2(requireContext())
        layoutManager = manager
        adapter = this@ProblemFragment.adapter

        isNestedScrollingEnabled = true

        // The listener shares the same manager and adapter and calls back into onLoadMore and
        // onLoadTheme.
        addOnScrollListener(
            ProblemRecyclerViewScrollListener(
                layoutManager = manager,
                context = requireContext(),
                adapter = this@ProblemFragment.adapter,
                listener = this@ProblemFragment
            )
        )
    }

    private fun setUpRefreshLayout() {
        binding.swipeRefreshLayout.apply {
            setOnRefreshListener { presenter.refreshFeed(adapter.problemStatus) }
        }
    }

    /**
     * Each filter callback reloads the feed with a fixed status, independent of the argument
     * status.
     */
    override fun onClickCorrected() {
        presenter.loadFeed(ProblemRepository.ProblemStatus.CORRECTED)
    }

    override fun onClickUnanswered() {
        presenter.loadFeed(ProblemRepository.ProblemStatus.UNANSWERED)
    }

    override fun onClickAll() {
        presenter.loadFeed(ProblemRepository.ProblemStatus.ALL)
    }

    override fun onClickSupport() {
        HelpShiftUtil.showHelpShift(activity, user, "Trek")
    }

    fun scrollToTop() {
        // Returns early when there is no view, since binding exists only after onCreateView.
        // Position 0 with offset 0 jumps straight to the top without smooth scrolling.
        view ?: return
        binding.trekRecyclerView.apply {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
        }
    }

    override fun showProblemDetail(problemId: Long) {
        startActivity(ProblemDetailActivity.createIntent(requireActivity(), problemId))
    }

    companion object {
        val TAG: String? = ProblemFragment::class.simpleName

        const val PROBLEM_STATUS = "problem_status"

        const val IS_ONLY_LIST = "is_only_list"

        /**
         * Status is stored as a Gson-wrapped string, and isOnlyList defaults to false when
         * omitted.
         */
        @JvmStatic
        fun newInstance(problemStatus: ProblemRepository.ProblemStatus, isOnlyList: Boolean = false): ProblemFragment =
            ProblemFragment().apply {
                val bundle = Bundle()
                bundle.putString(PROBLEM_STATUS, GsonParcels.wrap(problemStatus))
                bundle.putBoolean(IS_ONLY_LIST, isOnlyList)
                arguments = bundle
            }
    }

    class LinearLayoutManager2(context: Context) : LinearLayoutManager(context) {
        /**
         * Returning false makes RecyclerView skip predictive animations for add and remove
         * changes.
         */
        override fun supportsPredictiveItemAnimations() = false
    }
}
