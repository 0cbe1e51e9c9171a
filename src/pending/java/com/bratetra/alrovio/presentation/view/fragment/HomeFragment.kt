/*
 * Shows a row of feed tabs above a looping ViewPager, keeps the two in step, and picks and reacts
 * to the selected tab. In onCreateView the presenter is injected, attached and asked for tabs, and
 * showTabContent then builds a PagerAdapter over the feed list, links the tab strip to the pager
 * and installs one page listener. PagerAdapter reports a fixed large page count and maps any pager
 * position onto the feed list by remainder, so pager positions and feed indexes differ, and
 * nearestOffset converts between them. Profile update events and the setTabSelection methods go
 * back through the presenter, and the ids last passed to those methods are kept for
 * getFeedFragment.
 */
package com.bratetra.alrovio.presentation.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.core.content.ContextCompat
import android.support.v4.view.LoopViewPager
import androidx.viewpager.widget.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.Feed
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.databinding.FragmentHomeBinding
import com.bratetra.alrovio.di.component.DaggerHomeFragmentComponent
import com.bratetra.alrovio.presentation.presenter.HomeFragmentPresenter
import com.bratetra.alrovio.presentation.util.TrekFragmentManager
import com.bratetra.alrovio.presentation.view.HomeFragmentView
import com.bratetra.alrovio.presentation.view.adapter.home.HomeTabRecyclerViewAdapter
import com.bratetra.alrovio.ui.common.dialog.CountryQuestionPromotionDialog
import app.dialog.CountryRequirementDialog
import app.dialog.CountrySettingFinishDialog
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.ui.HomeActivity
import com.bratetra.alrovio.ui.Dialog.CommonLoadingDialog
import app.dialog.ReviewReminderDialog
import com.bratetra.alrovio.ui.main.home.feed.FeedFragment
import com.bratetra.alrovio.util.event.ShowCountryQuestionComposeEvent
import app.events.UpdateProfileEvent
import com.bratetra.alrovio.kotlin.activityOrNull
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.util.ArrayList
import javax.inject.Inject

class HomeFragment : BaseFragment(), HomeFragmentView {

    @Inject
    lateinit var presenter: HomeFragmentPresenter
    internal lateinit var pagerAdapter: PagerAdapter
    internal lateinit var binding: FragmentHomeBinding
    /**
     * Last id passed to setTabSelectionByLanguageId, or 0 before any call; getFeedFragment
     * overwrites it with countryId for country questions.
     */
    private var languageId: Long = 0
    /**
     * Last id passed to setTabSelectionByCountryId, or 0 before any call; only getFeedFragment
     * reads it.
     */
    private var countryId: Long = 0

    /**
     * The host activity, set in onAttach; onSwiped is called on every page selection.
     */
    lateinit var listener: OnTabSwipeListener

    /**
     * The page listener that showTabContent last added to the pager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    private val firstQuestionLanguageId: Long by lazy {
        // Read once, on first use. Only newInstanceAfterTutorial stores this key, so a fragment
        // made by newInstance gets -1, which showTabContent treats as no language chosen.
        // Arguments must be set, or the !! throws.
        arguments!!.getLong("languageId", -1L)
    }

    /**
     * Must be assigned from outside before setTabByPosition runs, or reading the lateinit property
     * throws.
     */
    lateinit var callBack: OnBackPressedAfterQuestionPostedCallBack


    override fun init() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement OnTabSwipeListener; any other context makes attaching fail with
        // NotImplementedError.
        listener = if (context is OnTabSwipeListener) context else throw NotImplementedError()
        // An empty adapter, so pagerAdapter is set before any showTabContent call; with it,
        // actualItemCount() is 0 and scrollToTop does nothing.
        pagerAdapter = PagerAdapter(childFragmentManager, user, ArrayList())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs first, because presenter is a lateinit field filled here and used on the
        // next lines.
        DaggerHomeFragmentComponent.builder().applicationComponent(AppController.getInstance().applicationComponent).build().inject(this)
        // The binding is inflated before the presenter is attached and asked for tabs, so view
        // methods such as showTabContent find it set if they are called back at once.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        presenter.attachView(this)

        presenter.showTabsAndPager(user)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag comes from the companion factories; newInstanceAfterTutorial always stores
        // false, so only newInstance(true) can ask the presenter about the country dialogs.
        if (arguments!!.getBoolean(COUNTRY_DIALOG_FLAG)) {
            presenter.showCountryRequirementDialogOrPromoteDialogIfNeeded()
        }

        // Increment counter for ReviewReminderDialog unless the fragment is recreated from savedInstanceState.
        if (savedInstanceState == null) {
            ReviewReminderDialog.addActivationsCount()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration happens on every resume, and unregistration only when the view is
        // destroyed, so the check stops a second register of the same subscriber after a pause and
        // resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        presenter.detachView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun showTabContent(feedList: List<Feed>) {
        // Each call replaces the adapter field, so the page listener below and later calls all see
        // the newest feed list.
        pagerAdapter = PagerAdapter(childFragmentManager, user, feedList)
        binding.pager.adapter = pagerAdapter

        val tabLayoutAdapter = HomeTabRecyclerViewAdapter(pagerAdapter, binding.pager)
        tabLayoutAdapter.setOnReselected(HomeFragmentShowTabContentInlinedApplyLambda1(binding, this, feedList))
        binding.recyclerTabLayout.setUpWithAdapter(tabLayoutAdapter)
        val adapter = binding.pager
        // The pager is moved to the tab strip's indicator position so the page and the highlighted
        // tab match.
        adapter.currentItem = tabLayoutAdapter.currentIndicatorPosition
        // The listener of an earlier call is removed first, so one listener runs per page change;
        // it reads the pagerAdapter field, which holds the newest adapter.
        pageChangeListener?.let { binding.pager.removeOnPageChangeListener(it) }
        binding.pager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i2: Int) {
            }

            override fun onPageSelected(position: Int) {
                val feed = pagerAdapter.getFeed(position)
                // The tab with id -2 hides the ask button only when paidStudent is nonzero; every
                // other case shows it. The activity is cast to HomeActivity, so another host would
                // throw here.
                if (feed.id == -2L && user.paidStudent != 0) {
                    activityOrNull()?.takeIf { !it.isFinishing }?.let {
                        (it as HomeActivity).setVisibleAskButton(false)
                    }
                } else {
                    activityOrNull()?.takeIf { !it.isFinishing }?.let {
                        (it as HomeActivity).setVisibleAskButton(true)
                    }
                }

                listener.onSwiped()

                // Only the first matching branch runs: the tab with id -1 sends its event and
                // leaves the underline color as it was, so moving from a country tab to it keeps
                // subColor.
                when {
                    feed.id == -1L -> FirebaseEvent.sendEvent("show_plus_tab")
                    feed.isCountry -> binding.tabUnderLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.subColor))
                    else -> binding.tabUnderLine.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary))
                }
            }

            override fun onPageScrollStateChanged(i: Int) {
                // Only the dragging state reaches the adapter; settling and idle states are
                // ignored.
                if (i == ViewPager.SCROLL_STATE_DRAGGING) {
                    pagerAdapter.notifyDragging()
                }
            }
        }.also { pageChangeListener = it })

        // The first tab is chosen in this order: a language id given at creation, else the tab
        // with id -2 when there is no user or paidStudent is nonzero. For feeds with ids 7, -1 and
        // -2, that tab is index 2, a feed-list index, not a pager position.
        if (firstQuestionLanguageId != -1L) {
            setTabSelectionByLanguageId(firstQuestionLanguageId, false)
        } else {
            val currentUser = user
            if (currentUser == null || currentUser.paidStudent != 0) {
                val position = feedList.indexOfFirst { it.id == -2L }
                if (position != -1) {
                    setTabByPosition(position, false)
                }
            }
        }
    }

    override fun showCountryRequirementDialog() {
        val dialog = CountryRequirementDialog.newInstance(this)
        dialog.show(requireActivity().supportFragmentManager, "CountryRequirementDialog")
    }

    override fun showCountryQuestionPromoteDialog() {
        val dialog = CountryQuestionPromotionDialog.newInstance(this)
        dialog.show(requireActivity().supportFragmentManager, "CountryQuestionPromotionDialog")
    }

    override fun showCountrySettingFinishDialog() {
        val dialog = CountrySettingFinishDialog.newInstance(this)
        dialog.show(requireActivity().supportFragmentManager, "CountrySettingFinishDialog")
    }

    /**
     * Created on first use by showReviewReminderDialogIfNeeded and then reused for later calls.
     */
    private val reviewReminderDialog: ReviewReminderDialog by lazy(HomeFragmentReviewReminderDialogClosure2)

    override fun showReviewReminderDialogIfNeeded() {
        reviewReminderDialog.showIfNeeded(requireActivity().supportFragmentManager)
    }

    override fun showLoading(dialog: CommonLoadingDialog?) {
        // A null dialog is skipped without error, the same as in hideLoading.
        dialog?.showAllowingStateLoss(requireFragmentManager(), "CommonLoadingDialog")
    }

    override fun hideLoading(dialog: CommonLoadingDialog?) {
        dialog?.dismiss()
    }

    override fun setTabByPosition(position: Int, isCountryQuestion: Boolean) {
        // The tab strip moves without animation, and the callback then reports whether the move
        // was for a country question.
        binding.recyclerTabLayout.setCurrentItem(position, false)
        callBack.onFinishSetPagerByFragment(isCountryQuestion)
    }

    override fun showMessage(resId: Int) {
        showMessage(getString(resId))
    }

    override fun showFinishToSetTheCountryDialog() {
        // This shows the same dialog class, under the same tag, as
        // showCountryQuestionPromoteDialog.
        val dialog = CountryQuestionPromotionDialog.newInstance(this)
        dialog.show(requireActivity().supportFragmentManager, "CountryQuestionPromotionDialog")
    }

    override fun showQuestionComposeView() {
        EventBus.getDefault().post(ShowCountryQuestionComposeEvent())
    }

    override fun scrollToTop() {
        // The count check avoids the remainder by zero that normalizePosition would do on an empty
        // list. instantiateItem returns the page at the current position, and the two safe casts
        // let either a FeedFragment or a ProblemFragment scroll, with other page types ignored.
        if (pagerAdapter.actualItemCount() > 0) {
            (pagerAdapter.getFragmentByPosition(binding.pager, binding.pager.currentItem) as? FeedFragment)?.scrollToTop()
            (pagerAdapter.getFragmentByPosition(binding.pager, binding.pager.currentItem) as? ProblemFragment)?.scrollToTop()
        }
    }

    @Subscribe
    fun update(event: UpdateProfileEvent?) {
        // A null event or a null profile ends the handler with no update.
        val profile = event?.profile ?: return
        // getCount() is always the fixed loop size, so this check never stops the update. The
        // number of feeds shown is passed as the feed count.
        val tabCount = pagerAdapter.count
        if (tabCount <= 0) return
        val feedCountTmp = pagerAdapter.actualItemCount()
        // A forced update rebuilds all tabs; otherwise the presenter gets the current feed count
        // to compare against.
        if (event.isForceUpdate)
            presenter.showTabsAndPager(user)
        else
            presenter.updateTabsAndPagerIdFeedCountChanged(user, feedCountTmp)

    }

    fun getFeedFragment(isCountryQuestion: Boolean): FeedFragment? {
        if (isCountryQuestion) {
            // This overwrite stays in effect after the call, so a later non-country lookup uses
            // the country id unless setTabSelectionByLanguageId runs again.
            languageId = countryId
        }
        val targetPosition = pagerAdapter.getPositionByLanguageOrCountryId(languageId, isCountryQuestion)
        if (targetPosition == null) {
            return null
        }

        // targetPosition is a feed-list index; adding nearestOffset to the current pager position
        // reaches that feed on the looping pager without a jump across the whole page range.
        return pagerAdapter.getFragmentByPosition(binding.pager, binding.pager.currentItem + nearestOffset(targetPosition)) as? FeedFragment
    }

    fun updateTabsAndPager() {
        presenter.showTabsAndPager(user)
    }

    fun setTabSelectionByLanguageId(languageId: Long, isCountryQuestion: Boolean) {
        // Stored before the presenter call so getFeedFragment can find this tab later.
        this.languageId = languageId
        presenter.setTabByLanguageId(languageId, pagerAdapter, isCountryQuestion)
    }

    fun setTabSelectionByCountryId(countryId: Long, isCountryQuestion: Boolean) {
        this.countryId = countryId
        presenter.setTabByCountryId(countryId, pagerAdapter, isCountryQuestion)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The current adapter is passed so the presenter can act on the tabs shown now.
        presenter.onActivityResult(requestCode, resultCode, data, user, pagerAdapter)
    }

    /**
     * Returns how far to move from the current page to reach feed index position, taking one step
     * across the loop when the target is at the opposite end. With 5 feeds and currentItem 32770,
     * the current index is 32770 % 5 = 0; for target 4, offset 4 equals size 4, so -1 is returned,
     * and 32769 % 5 = 4. For target 2, 2 is returned unchanged.
     */
    fun nearestOffset(position: Int): Int {
        val size = pagerAdapter.actualItemCount() - 1
        val offset = position - pagerAdapter.normalizePosition(binding.pager.currentItem)
        // Kotlin integer division keeps the sign, so offset / size is 1 or -1 here. With one tab,
        // size is 0 and the offset 0 is returned as it is.
        return if (size > 0 && Math.abs(offset) == size) -(offset / size) else offset
    }

    companion object {
        private val TAG = HomeFragment::class.java.simpleName
        const val COUNTRY_DIALOG_FLAG = "shouldShowCountryDialog"

        /**
         * Stores no language id, so the first tab falls back to the tab with id -2 rule in
         * showTabContent.
         */
        fun newInstance(shouldShowCountryDialog: Boolean): HomeFragment {
            val fragment = HomeFragment()
            val bundle = Bundle()
            bundle.putBoolean(COUNTRY_DIALOG_FLAG, shouldShowCountryDialog)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Stores the language whose tab is selected first and turns off the country dialog check.
         */
        fun newInstanceAfterTutorial(languageId: Long): HomeFragment {
            val fragment = HomeFragment()
            val bun = Bundle()
            bun.putLong("languageId", languageId)
            bun.putBoolean(COUNTRY_DIALOG_FLAG, false)
            fragment.arguments = bun
            return fragment
        }
    }

    /**
     * A state-saving pager adapter over a fixed feed list; every position-based method maps the
     * pager position to a feed index with normalizePosition.
     */
    class PagerAdapter(fm: FragmentManager, val user: User?, private val feedList: List<Feed>) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            val feed = getFeed(position)
            // Ids -1 and -2 mark special tabs with their own fragment types; every other id gets a
            // FeedFragment for that feed.
            return when (feed.id) {
                -1L -> PlusButtonFragment.newInstance()
                -2L -> TrekFragmentManager.newInstance()
                else -> FeedFragment.newInstance(feed)
            }
        }



        fun getFragmentByPosition(pager: LoopViewPager, position: Int): Fragment {
            return instantiateItem(pager, position) as Fragment
        }

        fun getFeed(position: Int): Feed {
            // Any position in 0 until 65535 maps to a feed by remainder; with 3 feeds, position 7
            // gives index 1.
            return feedList[normalizePosition(position)]
        }

        fun actualItemCount(): Int {
            return feedList.count()
        }

        fun normalizePosition(position: Int): Int {
            return position % actualItemCount()
        }

        /**
         * For country questions, only a feed that has the id and is a country matches. Otherwise,
         * the first feed with the id matches whatever its country flag, and if there is none, a
         * user with nonzero paidStudent falls back to the tab with id -2. It returns a feed-list
         * index, or null when nothing matches.
         */
        fun getPositionByLanguageOrCountryId(id: Long, isCountryQuestion: Boolean): Int? {
            if (isCountryQuestion) {
                feedList.forEach {
                    if (it.id == id && it.isCountry) {
                        return feedList.indexOf(it)
                    }
                }
            } else {
                feedList.forEach {
                    if (it.id == id) {
                        return feedList.indexOf(it)
                    }
                }

                if (user != null && user.paidStudent != 0) {
                    feedList.forEach {
                        if (it.id == -2L) {
                            return feedList.indexOf(it)
                        }
                    }
                }
            }

            return null
        }

        override fun getCount(): Int {
            // A fixed large count, independent of feedList, lets the pager scroll far in either
            // direction while getFeed wraps positions onto the real feeds.
            return 65535
        }

        fun notifyDragging() {
        }

    }

    /**
     * Must be implemented by the activity that hosts this fragment; onAttach enforces it.
     */
    interface OnTabSwipeListener {
        fun onSwiped()
    }

    /**
     * Called by setTabByPosition after the tab strip has moved.
     */
    interface OnBackPressedAfterQuestionPostedCallBack {
        fun onFinishSetPagerByFragment(isCountryQuestion: Boolean)
    }
}
