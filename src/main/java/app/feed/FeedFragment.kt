/*
 * Shows one question feed in a swipe-refreshable list and sends the user to question details,
 * profiles, billing pages and a filter dialog. onAttach builds the row adapter, a view pool and
 * the view model factory from the "feedInfo" argument. onViewCreated then wires the list, points
 * the row listeners at this fragment and observes FeedViewModel, whose results rebuild the
 * adapter's header and folded rows. Full loads start on resume, on pull-to-refresh, on campaign
 * state changes, on question-posted events and after a filter is chosen. Scrolling asks for footer
 * pages, and detail results go to the parent's CampaignViewModel.
 */
package app.feed

import android.app.Activity
import app.util.DialogHelper
import app.camera.AppProviderFactory
import app.core.ServiceProviderFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.UserVisibleHintOwner
import app.coroutines3.ToolbarConfigBuilder
import databinding.FragmentFeedBinding
import app.home.feed.FeedItemManager
import app.feed2.QuestionFeedListener
import com.google.firebase.perf.FirebasePerformance
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedInfo
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailIntents
import app.feed2.BottomQuestionsItem
import app.feed2.FeedCallback
import app.feed2.TopQuestionsItem
import feed.rows.WelroDorItem
import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity
import viewmodel.ViewModelFactory
import app.dialog.QuickPointDescriptionDialog
import app.campaign.CampaignViewModel
import app.feed3.HomeFragment
import app.campaign.RowTypeItem
import app.campaign.SpacingRowItem
import app.ad.AdType
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AbTestLogs
import app.analytics.PlayAudioAnswerLogs
import app.analytics.PlayVideoAnswerLogs
import app.analytics.FeedOpenQuestionEventLogs
import app.events.QuestionPostedEvent
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedKindModel
import injection.ComponentHolder
import app.flags.CountryIconCache
import app.questions.QuestionRepository2
import app.premium.PremiumCampaign
import dagger.internal.DoubleCheck
import javax.inject.Provider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.support2.AppProvider
import billing.PriorityFeature
import billing.PremiumParams
import app.core3.MultiFactory
import com.bratetra.alrovio.ui.profile.ProfileActivity
import androidx.core.content.IntentCompat
import app.util5.AppUtils

class FeedFragment :
    Fragment(),
    QuestionFeedListener,
    FeedCallback,
    UserVisibleHintOwner {
    init {
        FirebasePerformance.getInstance().newTrace(FeedFragment::class.java.simpleName)
    }

    /**
     * Holds the header, divider, folded and footer row groups; this fragment changes those lists
     * directly and then mirrors the new rows into the adapter with addAll.
     */
    lateinit var adapterView: FeedItemManager
    lateinit var sharedViewPool: RecyclerView.RecycledViewPool
    lateinit var binding: FragmentFeedBinding

    /**
     * viewModels below reads this factory the first time feedViewModel is used, so that must not
     * happen before onAttach has set it.
     */
    lateinit var feedPresenter: ViewModelFactory

    /**
     * Stays null unless the parent fragment is a HomeFragment, and then showQuestions does
     * nothing.
     */
    private var parentListener: HomeFragment? = null

    /**
     * Scoped to the parent fragment, so every feed page under the same parent shares one
     * CampaignViewModel; requireParentFragment throws if an activity hosts this fragment directly.
     */
    private val viewModel: CampaignViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Read once, on first use; when the argument is missing, every load, filter change and detail
     * launch below is skipped.
     */
    val feedInfo: FeedInfo? by lazy {
        arguments?.getParcelable<FeedInfo>("feedInfo")
    }

    val feedViewModel: FeedViewModel by viewModels { feedPresenter }
    private val coordinator = RowTypeItem(1)
    private val favoriteTracker = RowTypeItem(2)
    private val clickTracker = RowTypeItem(0)
    private val impressionTracker = SpacingRowItem()

    /**
     * False when there are no arguments or the key is absent; it is only passed on to
     * ToolbarConfigBuilder.
     */
    private val flag: Boolean by lazy {
        arguments?.getBoolean("feed_seen") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feed, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A pull reloads the whole feed; the indicator is cleared later by the loading or reload
        // observers, not here.
        binding.swipeRefresh.setOnRefreshListener {
            feedInfo?.let { feedViewModel.loadFeed(it.id, it.kind) }
        }

        binding.recyclerView.apply {
            val layoutManager = LinearLayoutManager(this@FeedFragment.context)

            setClipChildren(false)
            // The pool comes from onAttach, and recycleChildrenOnDetach hands the child views back
            // to it when the list is detached.
            setRecycledViewPool(sharedViewPool)
            layoutManager.recycleChildrenOnDetach = true
            setLayoutManager(layoutManager)
            setHasFixedSize(false)
            setAdapter(adapterView)
            // With change animations off, the notifyItemChanged on the header row redraws it in
            // place instead of cross-fading.
            itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }

            // Each trigger asks for one more footer page, and the rows come back through the
            // moreItems observer.
            addOnScrollListener(
                LoadMoreScrollListener(layoutManager, false) {
                    feedInfo?.let { feedViewModel.loadFooter(it.id, it.kind) }
                },
            )
        }
        // Only groups already in the adapter are wired here. Groups added later get pendingHint
        // through their constructors, so it must be set before any observer below runs.
        adapterView.apply {
            pendingHint = this@FeedFragment
            headerItems.forEach {
                it.listener = this@FeedFragment
                it.items.forEach { item ->
                    item.listener = this@FeedFragment
                }
            }
            footerItems.forEach {
                it.listener = this@FeedFragment
            }
            divider.listener = this@FeedFragment
            divider.items.forEach {
                it.listener = this@FeedFragment
            }
            feedHeader.listener = this@FeedFragment
        }
        feedViewModel.apply {
            // The central spinner shows only while not pull-refreshing, so the two indicators
            // never appear together: loading true with an active pull gives GONE.
            loading.observe(viewLifecycleOwner) { isLoading ->
                binding.loading.visibility = if (!binding.swipeRefresh.isRefreshing && isLoading) View.VISIBLE else View.GONE
                // The view model's loading flag is this version's refreshing state (refreshingLive):
                // a finished load also ends the pull-to-refresh indicator.
                if (!isLoading) binding.swipeRefresh.isRefreshing = false
            }
            // Only the central spinner is hidden; a running pull indicator stays until loading or
            // reload clears it.
            errorMessage.observe(viewLifecycleOwner) { message ->
                binding.loading.visibility = View.GONE
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
            // Each page becomes its own footer group built with the divider's spacer set, which
            // addTopFeedItems fills with the top question ids.
            moreItems.observe(viewLifecycleOwner) { moreItems ->
                val footerItem = BottomQuestionsItem(moreItems, adapterView.showHeader, adapterView.divider.spacer, adapterView.pendingHint)
                adapterView.footerItems.add(footerItem)
                adapterView.addAll(footerItem.items)
            }
            // Only the header row is redrawn, at the position the adapter reports for it.
            filter.observe(viewLifecycleOwner) { filter ->
                adapterView.feedHeader.filter = filter
                adapterView.notifyItemChanged(adapterView.getAdapterPosition(adapterView.feedHeader))
            }
            // The three listed commands edit the loading footer or clear the rows; any other value
            // scrolls back to the top.
            scrollCommand.observe(viewLifecycleOwner) { command ->
                when (command) {
                    GiftStepType.ADD_FOOTER -> adapterView.addLoading()
                    GiftStepType.REMOVE_FOOTER -> adapterView.removeLoading()
                    GiftStepType.REMOVE_ALL_ITEM -> adapterView.removeAll()
                    else -> binding.recyclerView.smoothScrollToPosition(0)
                }
            }
            reload.observe(viewLifecycleOwner) {
                binding.swipeRefresh.isRefreshing = false
                adapterView.notifyDataSetChanged()
            }
            // A full result replaces every row: prior, answered and corrected questions go in that
            // order into one top group, then the page's folded items follow.
            feedResult.observe(viewLifecycleOwner) { (content, page) ->
                adapterView.removeAll()
                addTopFeedItems(content.priorQuestions + content.questionsWithAnswer + content.questionsWithCorrection)
                addBottomFeedItems(page.items)
            }
        }
        // Any campaign result redraws all rows, since the rows may read campaign state.
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            adapterView.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment, not the view, is the owner, so this observer lasts until the fragment is
        // destroyed, and each emission reloads the whole feed.
        PremiumCampaign.observableCampaignState.observe(this) {
            feedInfo?.let { feedViewModel.loadFeed(it.id, it.kind) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A local copy so the lazy property is read once and smart-cast to non-null inside the
        // block.
        val feedInfo = feedInfo
        // adapterView, sharedViewPool and feedPresenter are only assigned here, so onViewCreated
        // and onResume depend on the "feedInfo" argument being present.
        if (feedInfo != null) {
            val tCreator = ToolbarConfigBuilder(
                feedInfo,
                this@FeedFragment,
                flag,
                UserPref.user,
            )
            val viewPool = RecyclerView.RecycledViewPool()
            val component: ApplicationComponent = ComponentHolder.applicationComponent()
            // DoubleCheck caches the first result, so the context is looked up lazily once and
            // then reused.
            val moduleProvider = DoubleCheck.provider(Provider<Context> { tCreator.fragment.requireContext() })
            val adapterProvider = MultiFactory(tCreator, moduleProvider, 21)
            // The provider results are cast with as, which throws if a provider returns another
            // type.
            val serviceProvider = ServiceProviderFactory(component, 6)
            val appProvider = AppProviderFactory(component, 6)
            // Each get builds a new FeedViewModel from the repository and the flag cache.
            val viewModelProvider = Provider { FeedViewModel(serviceProvider.get() as QuestionRepository2, appProvider.get() as CountryIconCache) }
            adapterView = adapterProvider.get() as FeedItemManager
            sharedViewPool = viewPool
            feedPresenter = ViewModelFactory(viewModelProvider)
        }
        // The safe cast never fails after the is check, so parentListener holds the parent
        // whenever it is a HomeFragment.
        if (parentFragment is HomeFragment) {
            parentListener = parentFragment as? HomeFragment
        }
    }

    fun showQuestions(questions: List<QuestionEntity>) {
        parentListener?.showQuestions(questions)
    }

    /**
     * A null id shows the unsubscribed-user message instead of opening a profile.
     */
    override fun openProfile(userId: Long?) {
        if (userId != null) {
            // open profile
            startActivity(ProfileActivity.createIntent(userId))
        } else {
            Toast.makeText(
                context,
                requireContext().getString(R.string.common_unsubscribed_user_message),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    fun showFilterDialog(
        feedKind: FeedKindModel,
        filter: QuestionFilter,
    ) {
        // Both kinds open the same dialog. Only the boolean differs: true for COUNTRY, false for
        // LANGUAGE. The dialog answers through onActivityResult (request 555).
        when (feedKind) {
            FeedKindModel.COUNTRY ->
                FilterSelectDialogFragment.createFragment(
                    filter,
                    true,
                ).apply { setTargetFragment(this@FeedFragment, 555) }.show(parentFragmentManager, "FilterSelectDialogFragment")
            FeedKindModel.LANGUAGE ->
                FilterSelectDialogFragment.createFragment(
                    filter,
                    false,
                ).apply { setTargetFragment(this@FeedFragment, 555) }.show(parentFragmentManager, "FilterSelectDialogFragment")
        }
    }

    /**
     * The dialog starts from the filter the header shows now, so it opens on the current
     * selection.
     */
    override fun filterMenuClick() {
        feedInfo?.let { showFilterDialog(it.kind, adapterView.feedHeader.filter) }
    }

    /**
     * Feed logging and the detail launch need feedInfo, but the audio and video impression events
     * are posted either way.
     */
    override fun onQuestionItemClick(
        question: QuestionEntity,
        onFollowSpot: Boolean,
        hasSpot: Boolean,
        position: Int,
    ) {
        feedInfo?.let {
            AppUtils.postEvent(
                FeedOpenQuestionEventLogs(
                    FeedOpenQuestionEventLogs.Params(
                        question.id,
                        onFollowSpot,
                        false,
                        hasSpot,
                        "open",
                        position,
                        it.kind.name,
                        it.id,
                        FeedKonfig.quickPointLabelPosition,
                    ),
                ),
            )
        }
        if (question.hasAudioAnswer) {
            AppUtils.postEvent(
                PlayAudioAnswerLogs(
                    PlayAudioAnswerLogs.Params(
                        "impression",
                        question.id,
                        null,
                        null,
                    ),
                ),
            )
        }
        if (question.hasVideoAnswer) {
            AppUtils.postEvent(
                PlayVideoAnswerLogs(
                    PlayVideoAnswerLogs.Params(
                        "impression",
                        question.id,
                        null,
                        null,
                    ),
                ),
            )
        }
        feedInfo?.let {
            // Request code 500 sends the detail screen's result to the 500 branch of
            // onActivityResult.
            startActivityForResult(
                QuestionDetailIntents.createIntent(
                    activity,
                    question,
                    "feed",
                    position,
                    it.id.toInt(),
                    false,
                    false,
                ),
                500,
            )
        }
    }

    /**
     * Logs an impression under the item's placeholder name.
     */
    override fun trackImpression(item: WelroDorItem) {
        AppUtils.postEvent(
            AbTestLogs(
                AbTestLogs.Params("imp", item.placeholder, null),
            ),
        )
    }

    override fun goToPremium(source: String) {
        openLandingPageFromBalloon(source)
    }

    /**
     * Returns whether the row counts as seen: with userVisibleHint false nothing is logged and
     * false comes back. When it is true, the result is true even if feedInfo is null and no event
     * is posted.
     */
    override fun trackQuestionImpression(
        position: Int,
        isQuick: Boolean,
        questionId: Long,
        hasSpot: Boolean,
    ): Boolean {
        if (userVisibleHint) {
            feedInfo?.let {
                AppUtils.postEvent(
                    FeedOpenQuestionEventLogs(
                        FeedOpenQuestionEventLogs.Params(
                            questionId,
                            isQuick,
                            hasSpot,
                            false,
                            "imp",
                            position,
                            it.kind.name,
                            it.id,
                            FeedKonfig.quickPointLabelPosition,
                        ),
                    ),
                )
            }
            return true
        } else {
            return false
        }
    }

    override fun showQuickPointDescription() {
        val activity = activity
        // Skips the dialog when there is no activity or it is finishing, since its fragment
        // manager is needed to show it.
        if (activity == null || activity.isFinishing) {
            return
        }

        val dialog = QuickPointDescriptionDialog()
        val bundle = Bundle()
        bundle.putInt("title", R.string.about_speedPoint_title)
        bundle.putInt("message", R.string.about_speedPoint_description)
        bundle.putInt("header_image_res", R.drawable.speedpoint_setumei)
        dialog.arguments = bundle
        DialogHelper.showDialog(dialog, activity.supportFragmentManager, "QuickPointDescriptionDialog")
    }

    /**
     * Always opens billing with the PRIORITY feature and the fixed source "premium_mark_feed".
     */
    override fun openPremiumPage() {
        startActivity(
            AppProvider.createBillingIntent(
                requireContext(),
                PremiumParams(
                    PriorityFeature.PRIORITY,
                    "premium_mark_feed",
                ),
                false,
            ),
        )
    }

    override fun onResume() {
        super.onResume()
        // The isRegistered check avoids registering twice, because EventBus throws on a duplicate
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Every resume reloads the feed, which also picks up any posts missed while unregistered.
        feedInfo?.let {
            feedViewModel.loadFeed(it.id, it.kind)
        }
        // adapterView is only set when feedInfo exists, so the check keeps a missing argument from
        // throwing here.
        if (::adapterView.isInitialized) {
            adapterView.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()
        // Events posted while paused are not delivered; the reload in onResume makes up for them.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            500 -> {
                // getLongExtra defaults to 0, so an id of 0 is treated
                // as "no question id" and ignored.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    data.getLongExtra("questionId", 0L).takeIf { it != 0L }?.let {
                        viewModel.questionIdInput.value = it
                    }
                }
            }
            555 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The dialog must put a "filter" extra with an OK result; without one the !!
                    // throws.
                    val selectedFilter = IntentCompat.getParcelableExtra(data, "filter", QuestionFilter::class.java)!!
                    feedInfo?.let {
                        feedViewModel.changeFilter(it.id, it.kind, selectedFilter)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Delivered on the main thread; only events that carry a question cause a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: QuestionPostedEvent?) {
        if (event != null && event.question != null) {
            feedInfo?.let { feedInfo -> feedViewModel.loadFeed(feedInfo.id, feedInfo.kind) }
        }
    }

    fun openLandingPageFromBalloon(abTestName: String) {
        AppUtils.postEvent(
            AbTestLogs(
                AbTestLogs.Params("click", abTestName, null),
            ),
        )
        // For an abTestName of "x", the source is "show_landing_page_from_balloon_x", and the raw
        // name also goes in featureSourceAbString.
        val source = "show_landing_page_from_balloon_$abTestName"
        startActivity(
            AppProvider.createBillingIntent(
                requireContext(),
                PremiumParams(
                    PriorityFeature.PRIORITY,
                    source,
                    featureSourceAbString = abTestName,
                ),
                false,
            ),
        )
    }

    /**
     * The billing feature comes from the ad type, with the fixed source "feed ad".
     */
    fun openFeedAd(type: AdType) {
        startActivity(
            AppProvider.createBillingIntent(
                requireContext(),
                PremiumParams(
                    type.premiumFeature,
                    "feed ad",
                ),
                false,
            ),
        )
    }

    /** Brings the feed list back to its top, as the view model's scroll command does. */
    fun resetScrollPosition() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    fun addTopFeedItems(questions: List<QuestionEntity>) {
        if (questions.isNotEmpty()) {
            // An empty list adds nothing. A non-empty one is kept in headerItems, its rows are
            // inserted, and its ids are kept for the folded part to leave out.
            val topQuestionsItem = TopQuestionsItem(questions, adapterView.showHeader, adapterView.pendingHint)
            adapterView.headerItems.add(topQuestionsItem)
            adapterView.divider.spacer.addAll(topQuestionsItem.questionIds)
            adapterView.addAll(topQuestionsItem.items)
        }
    }

    /**
     * An empty list adds nothing. Otherwise the group is built with the spacer ids from the top
     * group, so the top questions should be added first, as the feedResult observer does.
     */
    fun addBottomFeedItems(questions: List<FoldedQuestionsResponseEntity.QuestionItemEntity>) {
        if (questions.isNotEmpty()) {
            val bottomQuestionsItem = BottomQuestionsItem(
                questions,
                adapterView.showHeader,
                adapterView.divider.spacer,
                adapterView.pendingHint,
            )
            // The first folded page goes into items, while later pages from moreItems go into
            // footerItems.
            adapterView.items.add(bottomQuestionsItem)
            adapterView.addAll(bottomQuestionsItem.items)
        }
    }

}
