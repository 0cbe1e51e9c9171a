/*
 * Lists the users this account has blocked. onCreate gets a BlockUsersPresenter, links it back to
 * this fragment and inflates the binding ahead of onCreateView, which only returns the root. Each
 * onResume launches the presenter's ValidationState task. onPause disposes the presenter's Rx work
 * and cancels its child coroutines.
 */
package app.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.args.FragmentArgsFactory
import app.core.DataProviderFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import app.core3.MultiFactory
import injection.ComponentHolder
import app.factory.FollowHelper
import app.validation.ValidationState
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.BlockListEntity
import databinding.BlockUsersBinding
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class BlockUsersFragment : Fragment() {
    lateinit var binding: BlockUsersBinding
    private lateinit var presenter: BlockUsersPresenter

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            this.binding.loadingView.setVisibility(View.VISIBLE)
        } else {
            this.binding.loadingView.setVisibility(View.GONE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = ComponentHolder.getApplicationComponent()
        // Fails early when the fragment is not attached.
        this.requireContext()
        // DoubleCheck caches its first value, but a new wrapper is made here on each call, so
        // every onCreate gets its own presenter.
        this.presenter = DoubleCheck.provider(FollowHelper(FragmentArgsFactory(), DataProviderFactory(appComponent, 17)) as Provider<Any>).get() as BlockUsersPresenter
        // Lets the presenter's code call back into this fragment, such as showUsers or setLoading.
        this.presenter.view = this
        // Inflated with no parent in onCreate, so the binding exists before onCreateView and
        // showUsers use it.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.fragment_block_users, null, false) as BlockUsersBinding
        // Items are not reversed.
        this.binding.recyclerView.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View = this.binding.root

    override fun onPause() {
        super.onPause()
        this.presenter.disposables.dispose()
        this.presenter.coroutineContext.cancelChildren()
    }

    override fun onResume() {
        super.onResume()
        // Launched on every resume, which balances the cancellation in onPause.
        this.presenter.launch(block = ValidationState(this.presenter, null, 7))
    }

    fun showUsers(blockUsers: BlockListEntity) {
        this.binding.recyclerView.run {
            // Each call replaces the adapter with a new one holding the given users.
            this.adapter = BlockUserAdapter(context, blockUsers.users, MultiFactory(this@BlockUsersFragment, this, 28))
            this.isNestedScrollingEnabled = false
        }
    }
}
