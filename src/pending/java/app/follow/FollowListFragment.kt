/*
 * Shows a paged list of the users one account follows or is followed by, loading pages through an
 * activity-scoped list view model as the user scrolls to the end. The creation order matters:
 * onCreate builds both view model factories before either view model is touched, then
 * onViewCreated sets up the RecyclerView and its scroll listener, observes the list, profile and
 * load-state streams and asks for the first page. Picking a user opens an instant profile dialog
 * whose result comes back through onActivityResult and opens the full profile. Follow state
 * changes arriving from the shared state view model can update one row in place through
 * updateFollowStatus.
 */
package app.follow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.b1_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.ui.profile.ProfileActivity
import an.ModuleProvider
import an.ServiceModule
import executor.DialogHelper
import app.analytics.SourceType
import ea.DrawableUtils
import app.questiondetail.SearchResultConsumer
import k9.ErrorBlock
import kotlinx.coroutines.launch
import lt.AnswerParamsMapFunction
import app.feedback.VotingStateCollector
import questiondetail.FollowListUpdater
import app.services.AppComponentFactory
import app.di.ProviderFactory
import qu.ViewUtils
import app.live.follow.FollowItem
import ui.holder.InstantProfileDialogFragment
import uf.AttachmentHelper
import app.binding.FragmentFollowListBinding
import ul.ActivityTypeResolver
import v6.e_2
import vr.ActivityListAdapter
import xj.ViewModelFactory

class FollowListFragment : Fragment() {

    companion object {
        /**
         * Set as the dialog's target request code and matched in onActivityResult to tell the
         * profile dialog's result apart from others.
         */
        private const val REQUEST_INSTANT_PROFILE = 2140
    }

    private val binding: FragmentFollowListBinding by DrawableUtils.viewBinding(this)
    /**
     * The value read for the "params" key is asserted non-null, so creating this fragment without
     * that argument throws on first access.
     */
    private val params: Params by lazy { e_2.I(requireArguments(), "params", Params::class.java)!! }
    private val adapter by lazy { ActivityListAdapter() }
    private val layoutManager by lazy(ErrorBlock(29))

    /**
     * Both factories are lateinit and read only through the view model delegates, so touching
     * either view model before onCreate assigns them throws.
     */
    private lateinit var viewModelFactory: ViewModelFactory
    private lateinit var followViewModelFactory: ViewModelFactory

    /**
     * Scoped to the hosting activity through ownerProducer, so the same instance and its loaded
     * pages survive this fragment's view being recreated.
     */
    private val listViewModel: FollowListViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory }
    )
    private val stateViewModel: FollowViewModel by activityViewModels(
        factoryProducer = { followViewModelFactory }
    )

    private val pool = RecyclerView.RecycledViewPool()
    /**
     * Read to decide whether the full-screen progress shows and searched by updateFollowStatus.
     */
    private val followList: MutableList<Any> = ArrayList()

    private val retryListener = AppComponentFactory(this, 4)
    /**
     * Always loads for the list owner's id, whether fired by the scroll listener or by the first
     * load in onViewCreated.
     */
    private val loadMoreListener: () -> Unit = { listViewModel.loadMore(params.userId) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_INSTANT_PROFILE -> if (data != null) {
                // Falls back to -1 when the dialog's result carries no "id" extra; a null result
                // is ignored entirely.
                val followId = data.getLongExtra("id", -1L)
                val context: Context = requireActivity()
                context.startActivity(ProfileActivity.createIntent(followId))
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model factories are wired by hand from the application component.
        val component: ApplicationComponent = AppController.instance.applicationComponent
        val activityTypeResolver = ActivityTypeResolver(27)
        val moduleProvider = ModuleProvider(component, 13)
        val providerFactory = ProviderFactory(activityTypeResolver, moduleProvider)
        val serviceModule = ServiceModule(component, 11)
        val searchResultConsumer = SearchResultConsumer(providerFactory, serviceModule, 14)
        val answerParamsMapFunction = AnswerParamsMapFunction(providerFactory, 10)

        this.viewModelFactory = ViewModelFactory(searchResultConsumer)
        this.followViewModelFactory = ViewModelFactory(answerParamsMapFunction)

        // Must come after the factory assignments above, since this is the first access that
        // creates the view model.
        listViewModel.listener = params.info
        lifecycleScope.launch {
            b1_2.i(this@FollowListFragment) {
                launch {
                    stateViewModel.followEvents.collect(VotingStateCollector(this@FollowListFragment, 2))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_follow_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new listener is made for each view, and the same instance is handed to the updater
        // below so list updates can reach it.
        val endlessScrollListener = EndlessScrollListener(adapter, loadMoreListener)
        binding.recyclerView.apply {
            setRecycledViewPool(pool)
            setHasFixedSize(true)
            // Qualified because inside apply a bare adapter would resolve to the RecyclerView's
            // own property.
            adapter =
                this@FollowListFragment.adapter
            addOnScrollListener(endlessScrollListener)
            addItemDecoration(
                DividerItemDecoration(requireContext(), LinearLayoutManager(requireContext()).orientation)
            )
        }
        binding.title.setText(
            if (params.info == FollowListHandler.FOLLOW) {
                R.string.live_stream_no_followee
            } else {
                R.string.live_stream_no_follower
            }
        )
        listViewModel.apply {
            val followListUpdater = FollowListUpdater(this@FollowListFragment, endlessScrollListener, 2)
            // Bound to the view lifecycle, so observers stop when the view is destroyed and are
            // added afresh when it is recreated.
            followedUsersView.observe(viewLifecycleOwner) { followListUpdater(it) }

            profileView.observe(viewLifecycleOwner) {
                InstantProfileDialogFragment.newInstance(it.user, "").also { dialog ->
                    dialog.setTargetFragment(this@FollowListFragment, REQUEST_INSTANT_PROFILE)
                    dialog.profile = it
                    parentFragmentManager.let {
                        DialogHelper.showDialog(dialog, it, InstantProfileDialogFragment::class.java.simpleName)
                    }
                }
            }

            loadStateView.observe(viewLifecycleOwner) { state ->
                if (state is LoadingState) {
                    // The spinner shows only for the first page; loading later pages while rows
                    // are on screen keeps it hidden.
                    if (followList.isEmpty()) ViewUtils.visible(binding.progress)
                } else {
                    ViewUtils.gone(binding.progress)
                }
                if (state is EmptyState) {
                    ViewUtils.visible(binding.emptyView)
                } else if (state is ErrorState) {
                    AttachmentHelper.showToast(this@FollowListFragment, R.string.error_common_message)
                }
            }

            // Requests a page each time the view is created.
            loadMore(params.userId)
        }
    }

    /**
     * Combines the own-list flag with the list kind into one of four source types, for example
     * another user's follower list gives OTHERS_FOLLOWER_LIST.
     */
    fun getListType(): SourceType {
        if (params.isOwnList) {
            return when (params.info) {
                FollowListHandler.FOLLOW -> SourceType.FOLLOWING_LIST
                FollowListHandler.FOLLOWER -> SourceType.FOLLOWER_LIST
            }

        }
        return when (params.info) {
            FollowListHandler.FOLLOW -> SourceType.OTHERS_FOLLOWING_LIST
            FollowListHandler.FOLLOWER -> SourceType.OTHERS_FOLLOWER_LIST
        }
    }

    fun updateFollowStatus(followId: Long, isFollowing: Boolean) {
        // Only the first FollowItem with a matching id is changed; if no row matches, nothing
        // happens.
        followList.filterIsInstance<FollowItem>()
            .firstOrNull { followItem ->
                followItem.follow.id == followId
            }?.let {
                // The follow value is replaced by a copy rather than changed, then only that item
                // is told to redraw.
                it.follow = it.follow.copy(isFollowing = isFollowing)
                it.notifyChanged()
            }
    }
}
