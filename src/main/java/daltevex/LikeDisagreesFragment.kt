/*
 * Lists users for the current questionId in a swipe-to-refresh list and shows an empty view when
 * there are none. The presenter is built in onCreateView, attached in onViewCreated and onResume,
 * and cleaned in onPause and onDestroy. It fetches users for questionId and calls back showUsers,
 * showLoading and hideLoading. showUsers passes the rows to UserAdapter and writes their count
 * into the first tab of the hosting activity.
 */
package daltevex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserHolderEntity
import com.bratetra.alrovio.ui.daltevex.LikeDisagreesActivity
import databinding.FragmentLikeBinding
import javax.inject.Inject
import executors.ViewUtils

class LikeDisagreesFragment : BaseUsersFragment() {

    @Inject
    lateinit var presenter: LikeDisagreesPresenter

    /**
     * Created on first access, which is in onViewCreated, so the fragment's layoutInflater is
     * available by then.
     */
    private val adapter: UserAdapter by lazy {
        UserAdapter(layoutInflater)
    }

    lateinit var binding: FragmentLikeBinding

    override fun showUsers(users: List<Any>) {
        // An empty result shows the empty view, drops the rows and counts 0 on the likes tab.
        if (users.isNotEmpty()) {
            ViewUtils.showView(binding.swipeRefresh)
            ViewUtils.hideView(binding.emptyLayout.root)
            // With no questionId the adapter keeps its old rows, but the visible views and the tab
            // count still change.
            questionId?.let {
                // setUsers reorders and replaces the list, then redraws every row.
                adapter.setUsers(users as List<UserHolderEntity>, it)
            }
            // Runs only while a listener is set. It must be a LikeDisagreesActivity, or the cast
            // throws.
            listener?.let {
                // Writes the count into tab 0, the likes tab of the pager adapter.
                LikeDisagreesPagerAdapter.setTabCount((it as LikeDisagreesActivity).binding.tabLayout, 0, users.size.toString())
            }
        } else {
            ViewUtils.hideView(binding.swipeRefresh)
            ViewUtils.showView(binding.emptyLayout.root)
            questionId?.let { adapter.setUsers(emptyList(), it) }
            listener?.let { LikeDisagreesPagerAdapter.setTabCount((it as LikeDisagreesActivity).binding.tabLayout, 0, "0") }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_like, container, false)
        // The presenter is wired by hand from the application component's answer-feedback use case.
        presenter = LikeDisagreesPresenter(AppController.instance.applicationComponent.getAnswerFeedbackUseCase())
        return binding.root
    }

    override fun onDestroy() {
        presenter.clean()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with attachView in onResume, so the presenter is detached while the fragment is
        // paused.
        presenter.clean()
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
        // Loads only when no rows are held, so resuming reuses the fetched list. An empty result
        // also leaves users empty, so it is requested again on every resume.
        if (adapter.users.isEmpty()) {
            loadUsers()
        }
    }

    // Deliberately saves no state.
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            setLayoutManager(layoutManager)
            setAdapter(this@LikeDisagreesFragment.adapter)
            setNestedScrollingEnabled(true)
            addItemDecoration(DividerItemDecoration(this@LikeDisagreesFragment.context, DividerItemDecoration.VERTICAL))
        }
        // A pull to refresh reloads the same questionId.
        binding.swipeRefresh.setOnRefreshListener(this::loadUsers)
        presenter.attachView(this)
        // Row clicks need this fragment to open a profile. While it is null, clicks do nothing.
        adapter.fragment = this
    }

    override fun showLoading() {
        if (!binding.swipeRefresh.isRefreshing) {
            // Deferred to the view's message queue. The check keeps a refresh that is already
            // showing from being posted again.
            binding.swipeRefresh.post {
                binding.swipeRefresh.isRefreshing = true
            }
        }
    }

    override fun hideLoading() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    fun loadUsers() {
        // No request is made while questionId is null.
        questionId?.let {
            presenter.getUsers(it)
        }
    }
}
