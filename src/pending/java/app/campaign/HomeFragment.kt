/*
 * Shows the home screen's feed tabs in a pager, with a status banner above them. A presenter loads
 * feeds and checks the subscription. The adapter is created empty in onAttach, the presenter and
 * view-model factory are built in onCreateView, and onViewCreated makes this fragment the
 * presenter's view before the first feed load. Feed selection goes through presenter.view back
 * into setPagerPosition and findQuestionFragment. An EventBus subscription added in onResume
 * reloads feeds until onDestroyView unregisters it and cancels the presenter's coroutines.
 */
package app.campaign

import app.analytics.PaymentIssueLogs
import app.analytics.ScreenViewEvent
import app.analytics.TabSelectedEvent
import app.camera.AppProviderFactory
import app.core.DataProviderFactory
import app.core.MultiHolder
import app.core.ServiceProviderFactory
import injection.ComponentHolder
import app.event.FeedUpdateEvent
import app.core3.MultiFactory
import app.feed.FeedFragment
import app.feed.FeedSmoothScroller
import app.listeners.ClickDispatcher
import logging.Logger
import app.module.HomeModule
import app.pager.OnTabPageChangeListener
import app.questions.QuestionListFragment
import app.scoped.LazyScopedProvider
import app.ui.widget.BillingViewModel
import app.ui.widget.BillingViewModelProvider
import app.util5.AppUtils
import billing.ToastHelper
import coin.ObserverAdapter
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.Feed
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.ui.home.HomeActivity
import databinding.AlertBinding
import executors.ViewUtils
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.search.result.SearchPagerAdapter
import viewmodel.ViewModelFactory
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import java.util.ArrayList
import java.util.Locale

/**
 * Pager positions can exceed the feed count, so each place that maps a position to a feed reduces
 * it modulo pagerAdapter.feeds.size.
 */
class HomeFragment : Fragment(), OnTabPageChangeListener {

    /**
     * Assigned in onCreateView and read lazily by the viewModel delegate, so the view model must
     * not be accessed before the view is created.
     */
    lateinit var loader: ViewModelFactory

    lateinit var pagerAdapter: SearchPagerAdapter

    lateinit var binding: AlertBinding

    lateinit var presenter: HomeFragmentPresenter

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment is created; the granted flag is ignored.
     */
    private val activityLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _: Boolean -> }

    /**
     * Comes from the isDialogShowing argument in onCreate; restartLoading does nothing while it is
     * false.
     */
    private var dialogShowing: Boolean = false
    private val viewModel: BillingViewModel by viewModels { loader }

    /**
     * Set by selectFeed and copied into feedId only when findQuestionFragment runs with
     * scrollToTop true; zero means no feed.
     */
    private var pendingFeedId: Long = 0L
    /**
     * The feed id that findQuestionFragment looks up; selectFeedById writes it directly.
     */
    private var feedId: Long = 0L

    /**
     * When null, setPagerPosition only switches the tab and reloads nothing.
     */
    var homeActivity: HomeActivity? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        UserPref.user_2
        // Only a successful result for request code 30 refreshes the user, run as a coroutine on
        // the presenter.
        if (requestCode == 30 && resultCode == Activity.RESULT_OK) {
            presenter.launch { presenter.refreshUser() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        UserPref.user_2
        // Created empty here so the adapter exists before any view or event; update relies on the
        // empty list to ignore events that arrive before feeds load.
        pagerAdapter = SearchPagerAdapter(getChildFragmentManager(),
            ArrayList<Feed>())
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // With 4 feeds, position 9 selects feed index 9 % 4 = 1.
        val feed = pagerAdapter.feeds[position % pagerAdapter.feeds.size]
        // Four fixed negative ids have their own tab names; any other feed is named by its
        // isCountry flag, so -5 gives screen name "feed_premium".
        val tabName: String = when (feed.id) {
            -5L -> "premium"
            -1L -> "plus"
            -3L -> "unanswered"
            -6L -> "recommended"
            else -> if (feed.isCountry) "country" else "language"
        }
        val index = position % pagerAdapter.feeds.size
        val feedId = feed.id
        val screenName = "feed_" + tabName
        // Each selection posts a tab event and a screen view event, both carrying the wrapped
        // index and the feed id.
        AppUtils.postEvent(TabSelectedEvent(TabSelectedEvent.Params(index, tabName, feedId)))
        AppUtils.postEvent(ScreenViewEvent(ScreenViewEvent.NewParams(screenName, feedId)))
        (requireActivity() as HomeActivity).setFabExtended(true)
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // The adapter is notified only when a drag starts, not on settling or idle.
            pagerAdapter.onScrollStateChanged()
        }
    }

    /**
     * Styles the shared alert view green with a check icon; showPaymentIssueAlert reuses the same
     * views in red.
     */
    fun showSubscriptionRestartAlert() {
        val alertIconView: ImageView = binding.icon
        val alertMessageView: TextView = binding.text
        val alertLayout: View = binding.alertView
        alertIconView.setImageResource(R.drawable.ic_check_circle)
        alertIconView.setColorFilter(ToastHelper.getColor(this, R.color.green),
            PorterDuff.Mode.SRC_ATOP)
        alertMessageView.setText(getString(R.string.subscription_restart_alert_message))
        alertMessageView.setTextColor(ToastHelper.getColor(this, R.color.green))
        alertLayout.setBackgroundColor(ToastHelper.getColor(this,
            R.color.alert_recovered_bg))
        alertLayout.setOnClickListener(app.menu.ClickDispatcher(binding, this, 5))
        ViewUtils.show(alertLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments: Bundle? = getArguments()
        if (arguments != null) {
            // Defaults to false when the argument is missing.
            this.dialogShowing = arguments.getBoolean("isDialogShowing", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Builds the presenter and the view model factory from the application component.
        val component: ApplicationComponent = ComponentHolder.getApplicationComponent()
        val context: Context = requireContext()
        val user: UserPrefEntity = UserPref.user_2
        val module = HomeModule(context, user)
        val serviceProvider = ServiceProviderFactory(component, 0)
        val appProvider = AppProviderFactory(component, 2)
        val dataProvider = DataProviderFactory(component, 0)
        val secondServiceProvider = ServiceProviderFactory(component, 1)
        val secondAppProvider = AppProviderFactory(component, 1)
        val moduleProvider = LazyScopedProvider.provider(MultiFactory(module, secondAppProvider, 4))
        val presenterProvider = LazyScopedProvider.provider(
            MultiHolder(module, serviceProvider, appProvider, dataProvider, secondServiceProvider, moduleProvider))
        val viewModelProvider = BillingViewModelProvider(dataProvider, 0)
        // presenter and loader must be set here, before onViewCreated uses the presenter and the
        // viewModel delegate reads loader.
        presenter = presenterProvider.get() as HomeFragmentPresenter
        loader = ViewModelFactory(viewModelProvider)
        binding = AlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // cancelChildren stops coroutines started by presenter.launch while keeping the
        // presenter's scope usable.
        presenter.coroutineContext.cancelChildren()
        // The check keeps the unregister call from running when onResume never registered this
        // view.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // onResume can run many times per view, and EventBus rejects a second registration of the
        // same subscriber.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)
        }
        // The subscription status is checked again on every resume.
        presenter.launch { presenter.checkSubscriptionStatus() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle owner stops delivery once the view is gone; each event
        // is marked handled so it is not delivered twice.
        viewModel.events.observe(getViewLifecycleOwner()) { event -> event?.getContentIfNotHandled() }
        viewModel.billingState.observe(getViewLifecycleOwner(), ObserverAdapter<Any?> { })
        // Must run before loadFeeds, because selectFeed and selectFeedById reach setPagerPosition
        // through presenter.view.
        presenter.view = this
        presenter.loadFeeds(UserPref.user_2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(updateEvent: FeedUpdateEvent?) {
        // Null events, events without data and events that arrive before any feed has loaded are
        // dropped.
        if (updateEvent == null || updateEvent.data == null || pagerAdapter.feeds.size <= 0) {
            return
        }
        presenter.loadFeeds(UserPref.user_2)
    }

    fun restartLoading(showPopup: Boolean) {
        if (dialogShowing) {
            // The running load is cancelled before its replacement is stored, so only one reload
            // stays tracked in loadingJob.
            presenter.loadingJob.cancel()
            presenter.loadingJob = presenter.launch { presenter.reloadFeeds(showPopup) }
        }
    }

    fun showPaymentIssueAlert() {
        val alertIconView: ImageView = binding.icon
        val alertMessageView: TextView = binding.text
        val alertLayout: View = binding.alertView
        alertIconView.setImageResource(2131231333)
        alertIconView.setColorFilter(ToastHelper.getColor(this, R.color.red),
            PorterDuff.Mode.SRC_ATOP)
        alertMessageView.setTextColor(ToastHelper.getColor(this, R.color.red))
        alertMessageView.setText(getString(R.string.payment_method_issue_alert_message))
        alertLayout.setBackgroundColor(ToastHelper.getColor(this, R.color.alert_error_bg))
        alertLayout.setOnClickListener(ClickDispatcher(this, 29))
        ViewUtils.show(alertLayout)
        // Lowercasing with Locale.ROOT keeps the logged value the same under any device locale.
        AppUtils.postEvent(PaymentIssueLogs(PaymentIssueLogs.PaymentIssueParams("feed_banner", "IMP".lowercase(
            Locale.ROOT))))
    }

    fun showQuestions(questions: List<Parcelable>) {
        val fragment: QuestionListFragment = QuestionListFragment()
        val args: Bundle = Bundle()
        // The list is copied because the bundle needs an ArrayList.
        args.putParcelableArrayList("question_list", ArrayList<Parcelable>(questions))
        fragment.setArguments(args)
        val transaction = getParentFragmentManager().beginTransaction()
        transaction.add(R.id.sample_main_layout,
            fragment,
            QuestionListFragment.TAG)
        // With the back stack entry, Back removes the question list and shows the feeds again.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    fun setPagerPosition(position: Int, scrollToTop: Boolean) {
        // Jumps straight to the tab without a scroll animation.
        binding.tabs.setCurrentItem(position, false)
        val homeActivity = this.homeActivity
        if (homeActivity != null) {
            Logger.instance.debug("onFinishSetPagerByFragment "
                + scrollToTop + " , "
                + (homeActivity.supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment).findQuestionFragment(
                scrollToTop))
            // Resolves the page through the fragment tagged questionFeed in the activity.
            val questionFeedFragment: FeedFragment? =
                (homeActivity.supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment).findQuestionFragment(
                    scrollToTop)
            if (questionFeedFragment != null && questionFeedFragment.presenter != null) {
                val feedInfo: FeedInfo? = questionFeedFragment.getFeedInfo()
                // The feed is reloaded only when the page has a presenter and feed info.
                if (feedInfo != null) {
                    questionFeedFragment.getFeedViewModel()
                        .loadFeed(feedInfo.feedId, feedInfo.kind)
                }
            }
        }
    }

    fun findQuestionFragment(scrollToTop: Boolean): FeedFragment? {
        if (scrollToTop) {
            this.feedId = this.pendingFeedId
        }
        // With scrollToTop, the feed id from selectFeed becomes the target before the lookup.
        val position: Int? = pagerAdapter.findFeedPosition(this.feedId, scrollToTop)
        if (position == null) {
            return null
        }
        // Distance from the current page's wrapped index to the target index: with 4 feeds,
        // current item 8 and target 3, this is 3 - 0 = 3.
        var positionTabDiff: Int = (position - binding.pager.currentItem
            % pagerAdapter.feeds.size)
        // A distance of size - 1 points to the neighbouring page across the wrap, so 3 becomes -(3
        // / 3) = -1 and the page used is 7, whose index is 3.
        if (pagerAdapter.feeds.size > 1 && Math.abs(positionTabDiff) == pagerAdapter.feeds.size - 1) {
            positionTabDiff = -(positionTabDiff / (pagerAdapter.feeds.size - 1))
        }
        // Looks up the page at the adjusted pager item, which holds the target feed.
        val fragment: Fragment = pagerAdapter.instantiateItem(binding.pager,
            binding.pager.currentItem + positionTabDiff) as Fragment
        if (fragment is FeedFragment) {
            return fragment
        }
        return null
    }

    fun selectFeedById(pendingFeedId: Long) {
        this.feedId = pendingFeedId
        // Zero stores no feed and selects no tab.
        if (pendingFeedId == 0L) {
            return
        }
        val position: Int? = pagerAdapter.findFeedPosition(pendingFeedId, false)
        if (position != null) {
            // Goes through the presenter's view, which onViewCreated sets to this fragment.
            presenter.view.setPagerPosition(position, false)
            return
        }
        // An unknown id falls back to the first tab.
        presenter.view.setPagerPosition(0, false)
    }

    fun selectFeed(pendingFeedId: Long) {
        this.pendingFeedId = pendingFeedId
        if (pendingFeedId == 0L) {
            return
        }
        // Passing true here and to setPagerPosition makes findQuestionFragment take up the pending
        // id.
        val position: Int? = pagerAdapter.findFeedPosition(pendingFeedId, true)
        if (position != null) {
            presenter.view.setPagerPosition(position, true)
            return
        }
        // An unknown id shows the first tab without scrolling to the top.
        presenter.view.setPagerPosition(0, false)
    }

    fun scrollToTop() {
        val adapter = pagerAdapter
        // Without feeds there is no page to scroll.
        if (adapter.feeds.size <= 0) {
            return
        }
        val fragment: Fragment =
            adapter.instantiateItem(binding.pager, binding.pager.currentItem) as Fragment
        if (fragment is FeedFragment && fragment.view != null) {
            // The scroller is created once per feed page and reused on later taps.
            if (fragment.smoothScroller == null) {
                fragment.context?.let { context ->
                    fragment.smoothScroller = FeedSmoothScroller(context, 0)
                }
            }
            val scroller = fragment.smoothScroller
            if (scroller != null) {
                val layoutManager = fragment.binding.recyclerView.layoutManager as LinearLayoutManager
                // Targets the first row, so the list scrolls smoothly to the top.
                scroller.targetPosition = 0
                layoutManager.startSmoothScroll(scroller)
            }
        }
    }
}
