/*
 * Runs the home screen's feed pager, a ViewPager of feed tabs filled through SearchPagerAdapter,
 * while HomeFeedPresenter loads the feeds and calls back into this fragment. onCreateView builds
 * the presenter and the billing view model factory, and onViewCreated then hands the fragment to
 * the presenter and starts feed setup. onResume and onDestroyView pair EventBus registration with
 * cancelling the presenter's coroutines. Page changes log tab and screen analytics, and the stored
 * pending and current feed ids let findFeedFragment find a feed's page relative to the pager's
 * current item. Two banner methods share one alert view for payment and subscription messages.
 */
package app.feed3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import androidx.viewpager.widget.ViewPager

import app.analytics.ScreenLogs
import analytics.PaymentIssueAction
import app.analytics.PaymentIssueLogs
import app.analytics.TabReadEventLogs
import app.dialog.MessageDialogFragment
import app.dialog.Params

import com.bratetra.alrovio.data.preference.campaign.CampaignFile
import javax.inject.Provider

import app.events.UpdateProfileEvent

import search.SearchPagerAdapter

import androidx.core.content.ContextCompat

import tracking.Analytics

import app.unfolded.feed.UnfoldedFeedFragment

import executors.visible

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.Feed
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.databinding.FragmentHomeBinding
import com.bratetra.alrovio.ui.home.HomeActivity

import app.feed.FeedFragment

import app.ui.misc.BillingViewModel

import viewmodel.ViewModelFactory

import java.util.ArrayList
import java.util.Locale

import kotlin.math.abs

import kotlinx.coroutines.cancelChildren

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : Fragment(), ViewPager.OnPageChangeListener {
    lateinit var presenter: HomeFeedPresenter

    var homeActivity: HomeActivity? = null

    lateinit var binding: FragmentHomeBinding
    lateinit var pagerAdapter: SearchPagerAdapter
    private lateinit var injector: ViewModelFactory
    internal val dialogViewModelFactory: ViewModelFactory
        get() = injector

    /**
     * Feed id that findFeedFragment looks up; setCurrentFeed sets it, and a forward lookup
     * overwrites it with pendingFeedId.
     */
    private var currentFeedId = 0L
    private var pendingFeedId = 0L
    var dialogShowing = false

    /**
     * Created lazily through injector, so it must first be read after onCreateView has assigned
     * the factory, as onViewCreated does.
     */
    private val viewModel by viewModels<BillingViewModel> { injector }
    /**
     * Registered while the fragment is being constructed, because result launchers must be
     * registered before the fragment is created; only a RESULT_OK outcome updates the subscription
     * status.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.setPurchaseSubscriptionStatus()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Each new drag resets the scroll position of every page the adapter holds.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            pagerAdapter.resetAllFragmentScroll()
        }
    }

    override fun onPageSelected(position: Int) {
        // The pager position can run past the list size, so it is wrapped: with 4 feeds, position
        // 9 maps to feed 1. The modulo divides by the list size, so the list must hold at least
        // one feed here.
        val currentFeed = (pagerAdapter.feedList as ArrayList<Feed>)[position % (pagerAdapter.feedList as ArrayList<Feed>).size]

        // Negative ids mark the fixed tabs; any other feed is named by its country flag.
        val tabName = when (currentFeed.id) {
            -6L -> "recommended"
            -5L -> "premium"
            -3L -> "unanswered"
            -1L -> "plus"
            else -> {
                if (currentFeed.isCountry) {
                    "country"
                } else {
                    "language"
                }
            }
        }

        // The wrapped index, not the raw pager position, is what gets logged.
        val position = position % (pagerAdapter.feedList as ArrayList<Feed>).size
        val feedId = currentFeed.id

        // For example, id -5 gives the screen name "feed_premium".
        val screenName = "feed_${tabName}"
        Analytics.log(TabReadEventLogs(TabReadEventLogs.Params(position, tabName, feedId)))
        Analytics.log(ScreenLogs(ScreenLogs.ScreenParams(screenName, feedId)))

        (requireActivity() as HomeActivity).setFabExtended(true)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Don't need to do anything
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the request and result codes to the presenter together with the stored user and
        // the adapter; the result data is not forwarded.
        presenter.onActivityResult(requestCode, resultCode, UserPref.getUser(), pagerAdapter)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        UserPref.getUser()
        // The adapter starts empty and uses the child fragment manager, so its pages are owned by
        // this fragment.
        pagerAdapter = SearchPagerAdapter(childFragmentManager, ArrayList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to false both when the argument is absent and when the fragment has no
        // arguments.
        dialogShowing = arguments?.getBoolean("isDialogShowing", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A fresh component is built on every view creation, so the presenter and the view model
        // factory are replaced each time the view is recreated.
        // The home component's bindings, wired by hand from the application component: the
        // presenter with the campaign file of the current user, and the billing view model.
        val component = AppController.instance.applicationComponent
        presenter = HomeFeedPresenter(
            component.getNewApiClient(),
            component.provideDispatchers(),
            component.provideBillingRepository(),
            component.provideUserRepository(),
            CampaignFile(requireContext(), UserPref.getUser(), component.getGson())
        )
        // The factory's provider builds each BillingViewModel from the application component's
        // billing repository.
        injector = ViewModelFactory(Provider { BillingViewModel(component.provideBillingRepository()) })
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // cancelChildren stops the presenter's running work without cancelling the parent job
        // itself.
        presenter.coroutineContext.cancelChildren()
        // Unregistering here pairs with the registration in onResume, so events stop reaching a
        // fragment without a view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs again after every pause, and EventBus refuses to register the same
        // subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        presenter.onCheckPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadingState.observe(this.viewLifecycleOwner, Observer {
        })
        // The consumables are the one repository's LiveData: each fragment adds an observer of its own.
        viewModel.billingStatus.observe(viewLifecycleOwner, object : Observer<List<Purchase>> {
            override fun onChanged(value: List<Purchase>) {}
        })
        // The presenter needs its view before setupFeeds, since it reports back through it.
        presenter.view = this
        presenter.setupFeeds(UserPref.getUser())
    }

    fun showQuestions(questions: List<Parcelable>) {
        parentFragmentManager.commit {
            val fragment = UnfoldedFeedFragment()
            fragment.arguments = Bundle().apply {
                // putParcelableArrayList takes an ArrayList, so the list is copied into one.
                putParcelableArrayList("question_list", ArrayList(questions))
            }
            // The unfolded list is added on top of the main layout instead of replacing it, and
            // the back-stack entry lets Back remove it.
            add(R.id.sample_main_layout, fragment, UnfoldedFeedFragment.TAG)
            addToBackStack(null)
        }
    }

    fun resetScrollPosition() {
        // Nothing is looked up while the adapter holds no feeds.
        if ((pagerAdapter.feedList as ArrayList<Feed>).size > 0) {
            val f = pagerAdapter.instantiateItem(binding.pager, binding.pager.currentItem) as Fragment
            if (f is FeedFragment) {
                f.resetScrollPosition()
            }
        }
    }

    fun setPagerItem(position: Int, smoothScroll: Boolean) {
        // Jumps without animation; the activity gets the smoothScroll flag through its callback.
        binding.tabLayout.setCurrentItem(position, false)
        homeActivity?.onFinishSetPagerByFragment(smoothScroll)
    }

    fun setPendingFeed(feed: Long) {
        pendingFeedId = feed
        // Stored so that a later forward findFeedFragment makes this the current feed.
        presenter.setPendingFeed(pagerAdapter, feed)
    }

    fun setCurrentFeed(feed: Long) {
        currentFeedId = feed
        presenter.setCurrentFeed(pagerAdapter, feed)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(update: UpdateProfileEvent?) {
        // Feeds are set up again only when the event carries a profile and feeds were already
        // loaded once.
        if (update != null && update.profile != null && (pagerAdapter.feedList as ArrayList<Feed>).size > 0) {
            presenter.setupFeeds(UserPref.getUser())
        }
    }

    fun loadFeeds(reset: Boolean) {
        // Loading goes ahead only when the arguments marked a dialog as showing.
        if (!dialogShowing) return
        presenter.onLoadFeeds(reset)
    }

    fun showPaymentIssueAlert() {
        binding.apply {
            val image = imageView
            val message = titleText
            val view = alertView

            image.setImageResource(2131231328)
            imageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red), PorterDuff.Mode.SRC_ATOP)
            message.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            message.text = getString(R.string.payment_method_issue_alert_message)
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.alert_error_bg))
            view.setOnClickListener {
                // The click goes through the activity's fragment manager to the fragment tagged
                // "questionFeed", and the dialog is shown in that fragment's parent manager.
                homeActivity?.let {
                    ((it.supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment).parentFragmentManager).also {
                        // The payment-fix request, not stacked on one already shown
                        if (it.findFragmentByTag(MessageDialogFragment::class.java.simpleName) == null) {
                            Analytics.log(PaymentIssueLogs(PaymentIssueLogs.Params("feed_banner", PaymentIssueAction.CLICK.name.lowercase(Locale.ROOT))))
                            // The first argument is the key the dialog is built with, followed by
                            // title, message and the two button labels.
                            val params = Params(
                                "PAYMENT_ISSUE",
                                getString(R.string.payment_method_fix_request_alert_title),
                                getString(R.string.payment_method_fix_request_alert_message),
                                getString(R.string.payment_method_fix_request_alert_positive_button),
                                getString(R.string.payment_method_fix_request_alert_negative_button)
                            )
                            MessageDialogFragment().apply { arguments = Bundle().apply { putSerializable("params", params) } }
                                .show(it, MessageDialogFragment::class.java.simpleName)
                            // One impression for the popup is logged right after it is shown,
                            // following the banner click event.
                            Analytics.log(PaymentIssueLogs(PaymentIssueLogs.Params("pop_up", PaymentIssueAction.IMP.name.lowercase(Locale.ROOT))))
                        }
                    }
                }
            }
            view.visible()

            // One banner impression is logged each time this method runs.
            Analytics.log(PaymentIssueLogs(PaymentIssueLogs.Params("feed_banner", PaymentIssueAction.IMP.name.lowercase(Locale.ROOT))))
        }
    }

    fun showSubscriptionRestartAlert() {
        binding.apply {
            val image = imageView
            val message = titleText
            val view = alertView

            image.setImageResource(R.drawable.ic_check_circle)
            imageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.green), PorterDuff.Mode.SRC_ATOP)
            message.text = getString(R.string.subscription_restart_alert_message)
            message.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.alert_recovered_bg))
            // The banner view is shared with the payment alert, so this empty listener replaces
            // the one that opened the payment dialog.
            view.setOnClickListener {
            }
            view.visible()
        }
    }

    fun findFeedFragment(forward: Boolean = true): FeedFragment? {
        if (forward) {
            // A forward lookup first moves the pending feed id into the current one.
            currentFeedId = pendingFeedId
        }

        // When the adapter has no position for the id, null is returned before any pager access.
        // The adapter's lookup takes the feed's country flag in the second place.
        val position = pagerAdapter.findPositionById(currentFeedId, forward) ?: return null
        val lastIndex = (pagerAdapter.feedList as ArrayList<Feed>).size - 1
        // This is position minus the current item wrapped into the list, which gives the signed
        // page distance.
        var offset = position - binding.pager.currentItem % (pagerAdapter.feedList as ArrayList<Feed>).size
        // The pager wraps around, so a jump between the first and the last tab is a single step
        if (lastIndex > 0 && abs(offset) == lastIndex) {
            // Worked case with 5 feeds, so lastIndex 4: position 4 and current 0 give offset 4,
            // which becomes -1; position 0 and current 4 give -4, which becomes 1.
            offset = -(offset / lastIndex)
        }
        // The offset is applied to the raw pager item, so the page found lies next to the one on
        // screen and is not a wrapped index.
        val fragment = pagerAdapter.instantiateItem(binding.pager, binding.pager.currentItem + offset) as Fragment
        return fragment as? FeedFragment
    }
}
