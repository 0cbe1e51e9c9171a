/*
 * Shows one page of users for a question as a swipe-to-refresh list whose rows come from a lazily
 * built UserAdapter. onCreateView inflates the binding and creates the presenter. onViewCreated
 * and onResume then attach this fragment as the presenter's view, and onResume loads only while
 * the adapter holds no users. loadUsers fetches disagreers only when the is_owner argument is
 * true, and UsersResultHandler modes 2 and 3 route the results into showUsers, which fills the
 * adapter and sets the second tab's count. onPause clears pending loads and onDestroy disposes
 * them, and both end the refresh indicator.
 */
package daltevex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetra.alrovio.AppController
import app.binding.SwipeListBinding
import app.list.DisagreersListCallable
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserHolderEntity
import com.bratetra.alrovio.ui.daltevex.LikeDisagreesActivity
import database.DispatchRunnable
import androidx.recyclerview.widget.DividerItemDecoration
import executors.ViewUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class LikeDisagreesUsersFragment : BaseUsersFragment() {

    @Inject
    lateinit var presenter: LikeDisagreesPresenter
    lateinit var binding: SwipeListBinding
    /**
     * Reads the is_owner argument that the pager adapter sets; requireArguments throws if the
     * fragment has no arguments.
     */
    val isOwner by lazy { requireArguments().getBoolean("is_owner") }
    /**
     * Built by InflaterLazyProvider on its first read, which happens in onViewCreated once a
     * context is attached.
     */
    val adapter by lazy(InflaterLazyProvider(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    // Inflate the layout for this fragment
        DataBindingUtil
            .inflate<SwipeListBinding>(inflater, R.layout.fragment_disagrees, container, false)
            .apply { binding = this }
            .also {

                // The presenter is created here with the application component's use case, so it
                // exists before onViewCreated attaches this fragment to it.
                presenter = LikeDisagreesPresenter(AppController.instance.applicationComponent.getAnswerFeedbackUseCase())

                binding.refreshing = isOwner
            }
            .root

    fun loadUsers() {
        // Non-owners never fetch and only end the loading indicator.
        if (isOwner) {
            // A null questionId, meaning the argument is absent, skips the load without any
            // message.
            questionId?.let {
                presenter.apply {
                    view.showLoading()
                    // Fetch runs on the IO scheduler and delivers on the main thread, where the
                    // handlers touch views.
                    // Mode 3 is the disagreers failure handler, which also hides loading; the
                    // completion also ends the loading indicator.
                    disposables.add(
                        Observable.fromCallable(DisagreersListCallable(it.questionId, it.nativeId))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { result -> UsersResultHandler(this, 2).invoke(result) },
                                { error -> UsersResultHandler(this, 3).invoke(error) },
                                { view.hideLoading() },
                            ),
                    )
                    view.hideLoading()
                }
            }
        } else {
            hideLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)

        // Loading only while the adapter is empty keeps a resume after a pause from refetching a
        // list that is already shown.
        if (adapter.users.isEmpty()) loadUsers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching here as well as in onResume gives the lateinit presenter.view a value before
        // listeners set up below can reach it.
        presenter.attachView(this)
        with(binding) {
            listView.apply {
                layoutManager = LinearLayoutManager(this@LikeDisagreesUsersFragment.context)

                adapter = this@LikeDisagreesUsersFragment.adapter
                isNestedScrollingEnabled = true
                addItemDecoration(DividerItemDecoration(this@LikeDisagreesUsersFragment.context, DividerItemDecoration.VERTICAL))
            }

            // Pull-to-refresh reruns the same owner-gated load.
            swipeRefresh.setOnRefreshListener { loadUsers() }
        }

        adapter.fragment = this
    }

    override fun showUsers(users: List<Any>) {
        // An empty list swaps the list for the empty view, drops the rows and counts 0 on its tab.
        if (users.isEmpty()) {
            ViewUtils.hideView(binding.swipeRefresh)
            ViewUtils.showView(binding.emptyView.root)
            questionId?.let { adapter.setUsers(emptyList(), it) }
            listener?.let { LikeDisagreesPagerAdapter.setTabCount((it as LikeDisagreesActivity).binding.tabLayout, 1, "0") }
        } else {
            ViewUtils.showView(binding.swipeRefresh)
            ViewUtils.hideView(binding.emptyView.root)

            // The cast expects the handlers to deliver UserHolderEntity lists; a null questionId
            // leaves the adapter's rows unchanged.
            questionId?.let { adapter.setUsers(users as List<UserHolderEntity>, it) }

            listener?.let {
                val activity = it as LikeDisagreesActivity
                // Tab 1 is the disagrees tab, matching page 1 of the pager adapter.
                LikeDisagreesPagerAdapter.setTabCount(activity.binding.tabLayout, 1, users.size.toString())
            }
        }
    }

    override fun showLoading() {
        // The refresh start is posted only when the indicator is not already showing, so repeated
        // calls queue no extra runnables.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.post(DispatchRunnable(this, 21))
        }
    }

    override fun hideLoading() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.setRefreshing(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved for this fragment.
    }

    override fun onDestroy() {
        // dispose, unlike the clear in onPause, leaves the composite rejecting later additions,
        // and then hideLoading reaches this fragment through the presenter.
        presenter.disposables.dispose()
        presenter.view.hideLoading()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // clear cancels in-flight loads but keeps the composite usable, so onResume can load
        // again.
        presenter.disposables.clear()
        presenter.view.hideLoading()
    }
}
