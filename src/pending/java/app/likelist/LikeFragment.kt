/*
 * Shows the users tied to the current question in a swipe-to-refresh list, with an empty-state
 * layout when there are none. loadUsers fetches them on a background scheduler and delivers them
 * on the main thread. The presenter's view then passes them to showUsers, which hands them to the
 * adapter for sorting. The presenter is injected in onCreateView and attached in both
 * onViewCreated and onResume. Its disposables are cleared on pause and disposed on destroy, so a
 * pending fetch is cut off when the fragment leaves the foreground.
 */
package app.likelist

import com.bratetra.alrovio.ui.Bases.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserHolderEntity
import com.bratetra.alrovio.di.component.DaggerAnswerFeedbackComponent
import com.bratetra.alrovio.ui.daltevex.LikeDisagreesActivity
import databinding.FragmentLikeBinding
import datasource.UserListCallable
import executors.hide
import executors.show
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import recycler.ListItemDecoration
import rxsupport.buildSubscriber
import app.rx.SchedulerSuppliers

class LikeFragment : BaseFragment() {
    @Inject lateinit var presenter: LikePresenter
    internal val userAdapter : LikeUserAdapter by lazy { LikeUserAdapter(LayoutInflater.from(context)) }

    lateinit var binding: FragmentLikeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_like, container, false)

        // Injection has to happen here, before onViewCreated and onResume read presenter, or the
        // lateinit property throws on first access.
        DaggerAnswerFeedbackComponent.builder()
                .applicationComponent(AppController.getInstance().applicationComponent)
                .build().inject(this)

        return binding.root
    }

    override fun onDestroy() {
        // dispose ends the container for good, while onPause uses clear so the same container can
        // take new subscriptions after the next onResume.
        presenter.disposables.dispose()
        presenter.view().hideRefreshing()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter.disposables.clear()
        presenter.view().hideRefreshing()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
        // A resume with users already listed does not refetch; only an empty adapter triggers a
        // load.
        if (userAdapter.users.isEmpty()) {
            loadUsers()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Do nothing.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = userAdapter
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.addItemDecoration(ListItemDecoration(context, 1))
        binding.swipeRefresh.setOnRefreshListener { loadUsers() }
        presenter.onAttach(this)
        userAdapter.listener = this
    }

    override fun showUsers(users: List<UserHolderEntity>) {
        if (users.isNotEmpty()) {
            show(binding.swipeRefresh)
            hide(binding.emptyLayout.root)

            questionId?.let {
                userAdapter.sortUsers(users, it)
            }

            // Requires the listener to be a LikeDisagreesActivity; tab 0 gets the user count as
            // its title, so 3 users give "3".
            userCountListener?.let {
                val size = users.size
                val likeDisagreesActivity = it as LikeDisagreesActivity
                likeDisagreesActivity.pagerTabAdapter.updateTabTitle(likeDisagreesActivity.binding.likeDislikeTabs, 0, size.toString())
            }
        } else {
            hide(binding.swipeRefresh)
            show(binding.emptyLayout.root)
        }
    }

    override fun showRefreshing() {
        if (!binding.swipeRefresh.isRefreshing) {
            // The flag is set through a post to the view's queue rather than at once; the guard
            // avoids posting again while the spinner already shows.
            binding.swipeRefresh.post({ binding.swipeRefresh.isRefreshing = true })
        }
    }

    override fun hideRefreshing() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    fun loadUsers() {
        // Does nothing, not even show the spinner, while questionId is null.
        questionId?.let {
            presenter.view().showRefreshing()
            val observable = Single.fromCallable(UserListCallable(it.questionId, it.nativeId))
                    .subscribeOn(SchedulerSuppliers.background)
                    .observeOn(AndroidSchedulers.mainThread())
            val subscriber = observable.buildSubscriber { users ->
                presenter.isLoaded = true
                // An empty result leaves the current list and empty-state layout as they are
                // instead of calling showUsers.
                if (!users!!.isEmpty()) {
                    presenter.view().showUsers(users)
                }
            }
            subscriber.errorBlock = { presenter.isLoaded = false; presenter.view().showMessage(R.string.message_general_error) }
            subscriber.completeBlock = { presenter.view().hideRefreshing() }
            // Adding the subscription to the presenter's container is what lets onPause and
            // onDestroy cancel this request.
            presenter.disposables.add(subscriber.build())
            presenter.view().hideRefreshing()
        }
    }
}
