/*
 * Shows a paged list of a user's followers or followees, with FollowParams from the fragment
 * arguments deciding which. onCreate builds both view model factories and must run before
 * viewModel or followViewModel is first read, because their factory producers read the lateinit
 * fields. onViewCreated wires the RecyclerView, a FollowScrollListener that asks for more rows
 * near the end, and observers that append pages, open profile dialogs and reflect load state. The
 * follows list mirrors the adapter's rows so updateFollowState can find an item by user id. A
 * profile chosen in the dialog comes back through onActivityResult.
 */
package app.factory

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import delegates.dataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.di.providers.ComponentProvider
import factories.ViewModelCreator
import repositories.RepositoryProvider
import injection.ComponentHolder
import com.bratetra.alrovio.data.entity.FollowEntity
import com.bratetra.alrovio.data.preference.UserPref
import livestream.FollowItem
import app.answer2.DefaultValueSupplier
import app.answer2.TaggedHolder
import app.core.ServiceProviderFactory
import app.analytics.SourceType
import app.camera.FunctionObserver
import contentpaste.BookmarkAdapter
import contentpaste.MultiDelegate
import com.bratetra.alrovio.ui.profile.ProfileActivity
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import databinding.FragmentFollowListBinding
import kotlinx.coroutines.launch
import viewmodel.ViewModelFactory

class FollowListFragment : Fragment() {

    companion object {
        /**
         * Given to the profile dialog together with this fragment as its target, so
         * onActivityResult can tell its result apart.
         */
        const val RC_PROFILE = 2140
    }

    /**
     * Assigned in onCreate and read by the viewModels factory producer (supplier kind 2); touching
     * viewModel earlier throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onCreate and read by the activityViewModels factory producer (supplier kind 3).
     */
    lateinit var followViewModelFactory: ViewModelFactory

    val binding: FragmentFollowListBinding by dataBinding()

    /**
     * Read on first access from the "params" argument; the supplier's !! throws if that argument
     * is missing.
     */
    val params: FollowParams by lazy(FollowFragmentSuppliers<FollowParams>(this, 0))

    val helper by lazy(DefaultValueSupplier(29))
    /**
     * Stored in the activity's ViewModelStore (supplier kind 1) rather than the fragment's, so it
     * outlives this fragment instance.
     */
    val viewModel: FollowViewModel by viewModels(
        ownerProducer = FollowFragmentSuppliers<ViewModelStoreOwner>(this, 1),
        factoryProducer = FollowFragmentSuppliers<ViewModelProvider.Factory>(this, 2)
    )
    val followViewModel: FollowersViewModel by activityViewModels(
        factoryProducer = FollowFragmentSuppliers<ViewModelProvider.Factory>(this, 3)
    )

    val results by lazy(DependencyFactory(0))
    /**
     * One pool per fragment, handed to the recycler each time the view is created.
     */
    val recyclerView = RecyclerView.RecycledViewPool()
    /**
     * Holds every item added to the adapter; the state observer shows the progress bar only while
     * it is empty.
     */
    val follows = ArrayList<Any>()
    val config = FollowHelper(this, 0)
    val listener = MultiDelegate(this, 5)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_PROFILE) {
            // With no Intent it returns without calling super; a result lacking "id" gives -1.
            val userId = data?.getLongExtra("id", -1L) ?: return
            requireActivity().startActivity(ProfileActivity.createIntent(userId))
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_follow_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val controller = AppController.instance

        val managerComponent = ComponentHolder.getApplicationComponent()

        // The follow repository over the API client (ServiceProviderFactory 0).
        val component2 = MultiDelegate(null, ServiceProviderFactory(managerComponent, 0))
        val component = TaggedHolder(
            component2,
            ServiceProviderFactory(managerComponent, 21),
            18
        )

        // The activity's followers view model, made as the unfollow dialog makes it.
        val component3 = ViewModelCreator(RepositoryProvider(null, ComponentProvider(managerComponent, 14)), 5)


        viewModelFactory = ViewModelFactory(component)
        followViewModelFactory = ViewModelFactory(component3)
        // The first access here creates the view model, which is why both factories are assigned
        // just above.
        viewModel.apply {
            loader = params.info
        }

        // Launched in the fragment's lifecycleScope, so collection follows the fragment's
        // lifecycle, not the view's.
        lifecycleScope.launch {
            FollowCollector(this@FollowListFragment, 1).run()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = results as BookmarkAdapter
        val endless = FollowScrollListener(adapter, listener)
        binding.apply {
            recycler.apply {
                setRecycledViewPool(recyclerView)
                // Tells RecyclerView that content changes do not resize the recycler itself, so
                // layout is skipped on updates.
                setHasFixedSize(true)
                this.adapter = results as BookmarkAdapter
                addOnScrollListener(endless)
                // The throwaway LinearLayoutManager only supplies its default vertical
                // orientation, giving dividers between rows.
                addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        LinearLayoutManager(requireContext()).orientation
                    )
                )

            }
            // FOLLOW means the user's followees, so it gets the "no followee" text; any other job
            // gets "no follower".
            emptyText.setText(if (params.info == FollowJob.FOLLOW) R.string.live_stream_no_followee else R.string.live_stream_no_follower)
        }

        viewModel.apply {

            // Each page of users is appended as rows; the scroll listener may then ask for the next.
            followedUsersView.observe(viewLifecycleOwner, FunctionObserver(26) { users ->
                val items = (users as List<*>).filterIsInstance<FollowEntity>().map { FollowItem(it, UserPref.user.id, config) }
                follows.addAll(items)
                adapter.addAll(items)
                // Clears the flag the scroll listener set, so a later scroll near the end can ask
                // for another page.
                endless.isLoading = false
            })

            followersView.observe(
                viewLifecycleOwner,
                FunctionObserver(26, FollowStateObserver(this@FollowListFragment, 0))
            )

            followStateView.observe(
                viewLifecycleOwner,
                FunctionObserver(26, FollowStateObserver(this@FollowListFragment, 1))
            )
            // Requests the first page once every observer is attached.
            loadMore(params.userId)
        }
    }

    /**
     * Finds the first row for the user, swaps in a copy of its entity with the new following flag
     * and redraws it; an unknown id changes nothing.
     */
    fun updateFollowState(user: Long, isFollowing: Boolean) {
        val data =
            follows.filterIsInstance(FollowItem::class.java).firstOrNull { it.follow.id == user }

        data?.apply {
            follow = follow.copy(following = isFollowing)
            notifyChanged()
        }
    }

    /**
     * Picks the analytics source from ownership and the job's ordinal; for example isOwnList false
     * with ordinal 1 gives OTHERS_FOLLOWER_LIST, and an ordinal above 1 throws.
     */
    val sourceType: SourceType
        get() {
            val info = params.info
            return when (params.isOwnList) {
                true -> {
                    when (info.ordinal) {
                        0 -> SourceType.FOLLOWING_LIST
                        1 -> SourceType.FOLLOWER_LIST
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                false -> {
                    when (info.ordinal) {
                        0 -> SourceType.OTHERS_FOLLOWING_LIST
                        1 -> SourceType.OTHERS_FOLLOWER_LIST
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
}
