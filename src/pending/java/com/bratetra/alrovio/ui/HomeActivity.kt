package com.bratetra.alrovio.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.appcompat.widget.Toolbar
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.FirebaseSignUpABTest
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.data.service.BillingStatusUpdateIntentService
import com.bratetra.alrovio.databinding.ActivityFragmentContainerBinding
import com.bratetra.alrovio.domain.model.UserModel
import app.analytics.PushNotificationLogs
import com.bratetra.alrovio.presentation.view.fragment.HomeFragment
import com.bratetra.alrovio.receiver.ToastDisplayReceiver
import com.bratetra.alrovio.service.SendDevTokenToKumaIntentService
import com.bratetra.alrovio.ui.Bases.BaseActivity
import com.bratetra.alrovio.ui.Dialog.QuickLevelAnimationDialog
import com.bratetra.alrovio.ui.common.dialog.ReLoginReminderDialog
import com.bratetra.alrovio.ui.introducepremium.IntroducePremiumActivity
import com.bratetra.alrovio.ui.introducepremium.IntroducePremiumFragment
import com.bratetra.alrovio.ui.main.activitytab.ActivityTabFragmentCreator
import com.bratetra.alrovio.ui.profile.ProfileFragment
import com.bratetra.alrovio.ui.symero.ComposerActivity
import com.bratetra.alrovio.ui.questioncomposerselect.ComposerSelectFragment
import com.bratetra.alrovio.ui.questiondetail.QADetailActivity
import com.bratetra.alrovio.ui.Setting.SettingsFragment
import com.bratetra.alrovio.ui.setting.account.AccountSettingFragment
import com.bratetra.alrovio.ui.Setting.account.ChangeMailAddressFragment
import com.bratetra.alrovio.ui.setting.account.ChangePasswordFragment
import com.bratetra.alrovio.ui.setting.account.DeleteAccountConfirmationFragmentCreator
import com.bratetra.alrovio.ui.setting.account.event.ShowAccountSettingsEventSender
import com.bratetra.alrovio.ui.setting.event.SettingsShowFragmentEventSender
import com.bratetra.alrovio.ui.Setting.notification.NotificationSettingFragment
import com.bratetra.alrovio.ui.Setting.others.OthersSettingsFragment
import com.bratetra.alrovio.util.HelpShiftUtil
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.customView.BottomNavigation
import com.bratetra.alrovio.util.enums.QADetailState
import com.bratetra.alrovio.enums.QuestionType
import com.bratetra.alrovio.util.enums.ToolbarType
import com.bratetra.alrovio.Event.BackPressedEventAfterQuestionPosted
import com.bratetra.alrovio.util.event.PushNotificationEvent
import com.bratetra.alrovio.util.event.QuestionPostEvent
import com.bratetra.alrovio.Event.QuickPointLevelUpEvent
import com.bratetra.alrovio.util.event.ShowCountryQuestionComposeEvent
import com.bratetra.alrovio.util.event.ShowTutorialOverRayEvent
import com.bratetra.alrovio.util.event.ShowUserHistoryFragmentEvent
import com.bratetra.alrovio.util.event.SignOutEvent
import com.bratetra.alrovio.util.event.UpDateQuestionEvent
import com.bratetra.alrovio.util.event.UpdateLanguageEvent
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.parceler.Parcels
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Main Activity run after the user logged in.
 */
class HomeActivity : BaseActivity(), HomeFragment.OnBackPressedAfterQuestionPostedCallBack, HomeFragment.OnTabSwipeListener, ProfileFragment.OnUpdateProfileListener, BottomNavigation.OnNavigationItemClickListener {

    /**
     * The first access inflates the layout and sets it as the content view, so touching binding
     * anywhere is enough to build the screen. Here the first access is the toolbar title in
     * onCreate, after initFragments.
     */
    private val binding: ActivityFragmentContainerBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_fragment_container) as ActivityFragmentContainerBinding
    }
    /**
     * Indexed by the ACTIVITIES, SELECT_COMPOSE_TYPE, PROFILE and SETTING constants. initFragments
     * must add the entries in exactly that index order, because add(index, ...) on a shorter list
     * throws.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Placeholder until a tab or feed is shown. It is never added to the fragment manager.
     */
    private var currentFragment: Fragment = Fragment()
    /**
     * At most one of languageId and countryId is set after a question is posted. The one that is
     * set decides which feed tab is selected when returning from the detail screen, and it is
     * cleared once used.
     */
    private var languageId: Long? = null
    private var countryId: Long? = null
    private var isFromProfile = false
    private var qaDetailState = QADetailState.NORMAL

    fun sendNotificationLogIfNeeded(intent: Intent?) {
        if (intent == null) {
            return
        }
        val locKey = intent.getStringExtra(ARGS_LOC_KEY)
        if (locKey != null) {
            PushNotificationLogs.click(locKey)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            Log.d(TAG, "onCreate savedInstanceState = $savedInstanceState")
        } else {
            sendNotificationLogIfNeeded(intent)
            Log.d(TAG, "onCreate()")
        }

        // initFragments dereferences the current user with !!, so a missing session throws here.
        // The catches send the user to the logged-out home instead of crashing.
        try {
            initFragments()
        } catch (e: IllegalStateException) {
            Log.e(TAG, e.toString())
            startActivity(FirebaseSignUpABTest.from(FirebaseSignUpABTest.get()).intentToLoggedOutHome(this))
            finish()
            // finish() only schedules the close, so without this return the rest of onCreate would
            // run on a half-built screen.
            return // finish() does not stop this method, so return explicitly
        } catch (e: NullPointerException) {
            Log.e(TAG, e.toString())
            startActivity(FirebaseSignUpABTest.from(FirebaseSignUpABTest.get()).intentToLoggedOutHome(this))
            finish()
            return
        }
        binding.toolbarHomeActivity.setTitle(ToolbarType.from("questionFeed").titleId)

        if (savedInstanceState == null) {
            Log.d(TAG, "savedInstanceState == null")
            onIntentFromUrl(intent)
            // For ACTION_VIEW, and for any unknown action, the feed is shown twice. It is shown
            // once in this when and again below, and each call replaces the "questionFeed"
            // fragment.
            if (intent.action != null) {
                when (intent.action) {
                    "tutorial" -> {
                        showHomeFeed(false)
                        // Request code 129. In onActivityResult, RESULT_CANCELED finishes this
                        // activity and RESULT_OK opens the posted question.
                        startActivityForResult(ComposerActivity.createIntentForTutorial(this), 129)
                    }
                    "moveToTrekTab" -> {
                        showHomeFeed(false)
                    }
                    "moveToPostedLanguageTab" -> {
                        // Falls back to language id 1 when the intent carries no "languageId"
                        // extra.
                        showHomeFeedAfterTutorial(intent.getLongExtra("languageId", 1))
                    }
                    "showProfile" -> {
                        isFromProfile = true
                        showHomeFeed(false)
                    }
                    Intent.ACTION_VIEW -> {
                        if (currentFragment !is HomeFragment) showHomeFeed(true)
                    }
                    else -> {
                        showHomeFeed(true)
                    }
                }
            }
            // With no action at all, this is the only place that shows the feed, with the country
            // dialog enabled.
            if (intent.action != null) {
                if (TextUtils.equals(intent.action, Intent.ACTION_VIEW) && currentFragment !is HomeFragment) {
                    showHomeFeed(true)
                }
            } else {
                showHomeFeed(true)
            }
            // Re-sent on every fresh start, not on recreation from saved state.
            val regId = PreferencesManager.getRegistrationId()
            SendDevTokenToKumaIntentService.sendTokenToKuma(this, regId)
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        qaDetailState = QADetailState.NORMAL
        // Runs on recreation too, because it is outside the savedInstanceState check. The other
        // user's profile is added on top of container2 under "OthersProfileFragment", and every
        // tab switch removes it through hideOthersProfileFragment.
        if (TextUtils.equals(intent.action, "showProfile")) {
            resetViewState()
            binding.bottomNavigation.setActiveIconByKey(BottomNavigation.Tab.Profile)
            currentFragment = fragments[PROFILE]
            binding.fragmentContainer2.visibility = View.VISIBLE
            // When the intent has no "userId", this opens the signed-in user's own profile.
            // getCurrentUser()!! throws if no one is signed in.
            if (supportFragmentManager.findFragmentByTag("OthersProfileFragment") == null) {
                supportFragmentManager.beginTransaction().add(R.id.fragment_container2, ProfileFragment.newInstance(intent.getLongExtra("userId", UserModel.getCurrentUser()!!.id)), "OthersProfileFragment").commitAllowingStateLoss()
            }
            binding.toolbarHomeActivity.setTitle(ToolbarType.PROFILE.titleId)
            hideFragments(ACTIVITIES, SELECT_COMPOSE_TYPE, SETTING)
        }
        BillingStatusUpdateIntentService.updateBillingStatus(this)
    }

    private fun showHomeFeedAfterTutorial(languageId: Long) {
        currentFragment = HomeFragment.newInstanceAfterTutorial(languageId)
        // Replaces any earlier feed, so only one fragment with the "questionFeed" tag exists in
        // fragment_container. Other methods look it up by that tag and cast it to HomeFragment.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, currentFragment, "questionFeed").commitAllowingStateLoss()
        showHome()
    }

    private fun showHomeFeed(shouldShowCountryDialog: Boolean) {
        currentFragment = HomeFragment.newInstance(shouldShowCountryDialog)
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, currentFragment, "questionFeed").commitAllowingStateLoss()
        showHome()
    }

    internal fun onIntentFromUrl(intent: Intent) {
        // Only a VIEW intent whose data uses the "alrovio" scheme opens the feed without the
        // country dialog.
        if (intent.action != null && intent.dataString != null &&
                android.content.Intent.ACTION_VIEW == intent.action &&
                intent.dataString != null &&
                intent.scheme == "alrovio") {
            showHomeFeed(false)
        }
    }

    /**
     * The id is the text after the first "/" and before the first "?". For example,
     * "question/123?src=x" gives 123 and "question/45" gives 45. A null url gives 0. Text that is
     * not a number after the first slash, such as "a/b/5" giving "b/5", throws
     * NumberFormatException.
     */
    fun getQuestionIdFromUrl(url: String?): Long {
        url ?: return 0
        return if (url.contains("?")) {
            val questionId = url.substring(url.indexOf("/") + 1, url.indexOf("?"))
            questionId.toLong()
        } else {
            val questionId = url.substring(url.indexOf("/") + 1)
            questionId.toLong()
        }
    }

    fun setVisibleAskButton(visible: Boolean) {
        binding.bottomNavigation.setVisibleAskButton(visible)
    }

    // Firebase Event section start
    override fun onClickHome(isSelected: Boolean) {
        // Tapping Home while it is already selected scrolls the feed to the top, and the home tab
        // is still reshown.
        if (isSelected) {
            if (supportFragmentManager.findFragmentByTag("questionFeed") != null) {
                (supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment).scrollToTop()
            }
        }
        FirebaseEvent.sendEvent("navigation_click_home")
        showHome()
    }

    override fun onSwiped() {
        binding.bottomNavigation.expand()
    }

    override fun onClickNotification() {
        FirebaseEvent.sendEvent("navigation_click_notifications")
        showNotification()
    }

    override fun onClickAsk() {
        FirebaseEvent.sendEvent("navigation_click_ask")
        showComposeQuestion()
    }

    override fun onClickProfile() {
        FirebaseEvent.sendEvent("navigation_click_profile")
        showProfile()
    }

    override fun onClickSetting() {
        FirebaseEvent.sendEvent("navigation_click_setting")
        showSettings()
    }
    // Firebase Event section end

    override fun onResume() {
        super.onResume()

        // register throws if this subscriber is already registered, so it is checked on every
        // resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.bottomNavigation.setOnNavigationItemClickListener(this)
        binding.bottomNavigation.restoreBottomNavigationIfNeed()

        // Paired with the unregister in onPause, so the receiver is only active while the screen
        // is in the foreground.
        registrationToastReceiver()
        // Refreshes the badge on every resume, because counts can change while the screen is
        // hidden.
        setActivityCount()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        if (supportFragmentManager.findFragmentByTag("questionFeed") != null) {
            (supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment).setCallBack(this)
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
        // unregisterReceiver throws IllegalArgumentException, a RuntimeException, when the
        // receiver is not registered.
        try {
            unregisterReceiver(receiver)
        } catch (e: RuntimeException) {
            // the receiver may already be unregistered
        }
    }

    /**
     * Reopens the compose selector only if the tutorial was left at the step that matches its
     * version: step 4 for version 1, step 1 for version 2. Any other version does nothing.
     */
    private fun resumeTutorialIfNeeded(tutorialVersion: Int) {
        if (!PreferencesManager.isTutorialFinish()) {
            when (tutorialVersion) {
                1 -> {
                    if (PreferencesManager.getPassedTutorial() == 4) {
                        showSelectComposeFragment()
                    }
                }
                2 -> {
                    if (PreferencesManager.getPassedTutorial() == 1) {
                        showSelectComposeFragment()
                    }
                }
            }
        }
    }

    private fun registrationToastReceiver() {
        val filter = IntentFilter()
        filter.addAction("showMsg")
        registerReceiver(receiver, filter)
    }

    private val receiver: ToastDisplayReceiver by lazy { ToastDisplayReceiver() }

    fun getToolbar(): Toolbar {
        return binding.toolbarHomeActivity
    }

    private fun setActivityCount() {
        Session.getApi()
                .unreadCount
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.count }
                .subscribe (Action1<Int> {
                    if (it == null) return@Action1
                    // The server's unread count is added to the help-desk unread count, which
                    // arrives as text. For example, 3 plus "2" shows a badge of "5". A total of 0
                    // removes the badge.
                    var count = it
                    val helpShiftUnReadCount = HelpShiftUtil.getNotificationCountText()
                    count += Integer.parseInt(helpShiftUnReadCount)
                    if (count != 0) {
                        binding.bottomNavigation.setBadgeCount(count.toString())
                    } else {
                        binding.bottomNavigation.clearNotificationBadge()
                    }
                }, { it.printStackTrace() })
    }

    /**
     * Marks activities as checked on the server, then clears the local badge once the server has
     * accepted it.
     */
    private fun checkActivity() {
        Session.getApi()
                .checkActivities()
                .compose<Any>(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.bottomNavigation.clearNotificationBadge()
                }, { it.printStackTrace() })
    }

    /**
     * Default posting-thread delivery is required, because cancelEventDelivery is only allowed
     * there. Cancelling stops subscribers of lower priority from also handling the sign-out.
     */
    @Subscribe
    fun onSignOutExecute(event: SignOutEvent) {
        Log.d(TAG, "onSignOutExecute()")
        EventBus.getDefault().cancelEventDelivery(event)
        // The event can be posted from a background thread, and the dialog needs the main thread.
        runOnUiThread {
            ReLoginReminderDialog.newInstance().showIfNeeded(this@HomeActivity.supportFragmentManager)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateActivityByPush(event: PushNotificationEvent) {
        // A push without a badge value leaves the current badge as it is.
        if (event.getmBadge() == null) {
            return
        }

        binding.bottomNavigation.setBadgeCount(event.getmBadge())
    }

    private fun hideOthersProfileFragment() {
        if (supportFragmentManager != null
                && supportFragmentManager.findFragmentByTag("OthersProfileFragment") != null) {
            supportFragmentManager.beginTransaction()
                    .remove(supportFragmentManager.findFragmentByTag("OthersProfileFragment"))
                    .commitAllowingStateLoss()
        }
    }

    fun showHome() {
        // Pops any slide-in settings page first, so the home tab never opens underneath one.
        resetViewState()
        binding.bottomNavigation.setActiveIconByKey(BottomNavigation.Tab.Home)
        hideAllFragments()
        binding.toolbarHomeActivity.setTitle(ToolbarType.from("questionFeed").titleId)
        hideOthersProfileFragment()
    }

    fun showHomeAndMoveToPostedIdFragment() {
        // Does nothing if the navigation has no Home icon. Unlike showHome, this does not change
        // the selected icon, so callers set it themselves.
        val view = binding.bottomNavigation.getIconByKey(BottomNavigation.Tab.Home) ?: return
        if (view.isSelected) {
            if (supportFragmentManager.findFragmentByTag("questionFeed") != null) {
                (supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment).scrollToTop()
            }
        }
        resetViewState()
        hideAllFragments()
        binding.toolbarHomeActivity.setTitle(ToolbarType.from("questionFeed").titleId)
        hideOthersProfileFragment()
    }

    fun showNotification() {
        resetViewState()
        // Opening the notifications tab counts as reading them, so the badge is cleared through
        // the server.
        checkActivity()
        val windowTitle = getString(ToolbarType.from("activities").titleId)
        showFragment(windowTitle, ACTIVITIES)
        hideFragments(SELECT_COMPOSE_TYPE, PROFILE, SETTING)
        hideOthersProfileFragment()
    }

    fun showComposeQuestion() {
        resetViewState()
        binding.bottomNavigation.setActiveAskButton()
        val windowTitle = getString(ToolbarType.from("questionSelection").titleId)
        showFragment(windowTitle, SELECT_COMPOSE_TYPE)
        hideFragments(ACTIVITIES, PROFILE, SETTING)
        // Tells listeners not to show the tutorial overlay when the composer is opened from the
        // tab.
        EventBus.getDefault().post(ShowTutorialOverRayEvent(false))
        hideOthersProfileFragment()
    }

    fun showProfile() {
        resetViewState()
        val windowTitle = getString(ToolbarType.from(PROFILE_FRAGMENT).titleId)
        showFragment(windowTitle, PROFILE)
        hideFragments(ACTIVITIES, SELECT_COMPOSE_TYPE, SETTING)
        hideOthersProfileFragment()
        // The profile fragment exists only after initFragments. When it is missing, the safe cast
        // skips the notification.
        val fragment = supportFragmentManager.findFragmentByTag(PROFILE_FRAGMENT) as? ProfileFragment
        fragment?.onClickNavigationProfileIcon()
    }

    fun showSettings() {
        resetViewState()
        val windowTitle = getString(ToolbarType.from("settingFragment").titleId)
        showFragment(windowTitle, SETTING)
        hideFragments(ACTIVITIES, SELECT_COMPOSE_TYPE, PROFILE)
        hideOthersProfileFragment()
    }

    private fun showSelectComposeFragment() {
        val windowTitle = getString(ToolbarType.from("questionSelection").titleId)
        showFragment(windowTitle, SELECT_COMPOSE_TYPE)
        hideFragments(ACTIVITIES, PROFILE, SETTING)
    }

    private fun showFragment(windowTitle: String, idx: Int) {
        Log.d(TAG, "showFragment(windowTitle=$windowTitle, idx = $idx)")
        // idx must be one of the four tab constants, or this throws IndexOutOfBoundsException.
        currentFragment = fragments[idx]
        // hideAllFragments sets this container to INVISIBLE, so every tab display must make it
        // visible again.
        binding.fragmentContainer2.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().show(currentFragment).commitAllowingStateLoss()
        binding.toolbarHomeActivity.title = windowTitle
    }

    private fun initFragments() {
        // fragments of the obfuscated library class are not ours and are ignored
        val currentFragments: List<Fragment>? = supportFragmentManager.fragments?.filterNot { it is com.b.a.a.a.a }

        // When the manager already holds fragments, the activity is being recreated. Each tab then
        // reuses its restored fragment by tag, and only missing tabs get new, unattached
        // instances. The early return skips the add and hide loop, so the restored fragments are
        // not added a second time.
        val tags: ArrayList<String>
        if (currentFragments != null && currentFragments.isNotEmpty()) {
            fragments.add(ACTIVITIES, supportFragmentManager.findFragmentByTag("activities") ?: ActivityTabFragmentCreator.newBuilder().build())
            fragments.add(SELECT_COMPOSE_TYPE, supportFragmentManager.findFragmentByTag("questionSelection") ?: ComposerSelectFragment.newInstance())
            fragments.add(PROFILE, supportFragmentManager.findFragmentByTag(PROFILE_FRAGMENT) ?: ProfileFragment.newInstance(UserModel.getCurrentUser()!!.id))
            fragments.add(SETTING, supportFragmentManager.findFragmentByTag("settingFragment") ?: SettingsFragment.newInstance())
            return
        } else {
            // The tag list must keep the same index order as fragments, because both are read with
            // the same index below.
            tags = ArrayList(4)
            fragments.add(ACTIVITIES, ActivityTabFragmentCreator.newBuilder().build())
            fragments.add(SELECT_COMPOSE_TYPE, ComposerSelectFragment.newInstance())
            fragments.add(PROFILE, ProfileFragment.newInstance(UserModel.getCurrentUser()!!.id))
            fragments.add(SETTING, SettingsFragment.newInstance())
        }
        tags.add(ACTIVITIES, "activities")
        tags.add(SELECT_COMPOSE_TYPE, "questionSelection")
        tags.add(PROFILE, PROFILE_FRAGMENT)
        tags.add(SETTING, "settingFragment")

        for (index in fragments.indices) {
            // Every tab fragment is attached once and hidden at once. After that, tabs are
            // switched only with show and hide, so their state survives switching.
            supportFragmentManager.beginTransaction().add(R.id.fragment_container2, fragments[index], tags[index]).commitAllowingStateLoss()
            supportFragmentManager.beginTransaction().hide(fragments[index]).commitAllowingStateLoss()
        }
    }

    private fun hideFragments(vararg hiddenOnes: Int) {
        // Only the given tab indices are hidden. The user question list, if present, is always
        // hidden as well.
        fragments.indices.filter { hiddenOnes.contains(it) }
                .forEach { supportFragmentManager.beginTransaction().hide(fragments[it]).commitAllowingStateLoss() }
        supportFragmentManager.findFragmentByTag("UserQABListFragment")?.let {
            supportFragmentManager.beginTransaction().hide(it).commitAllowingStateLoss()
        }
    }

    private fun hideAllFragments() {
        // Skips fragments that were never added, because hiding an unattached fragment is not
        // possible.
        fragments.filter { it.isAdded }
                .forEach { supportFragmentManager.beginTransaction().hide(it).commitAllowingStateLoss() }
        supportFragmentManager.findFragmentByTag("UserQABListFragment")?.let {
            supportFragmentManager.beginTransaction().hide(it).commitAllowingStateLoss()
        }
        binding.fragmentContainer2.visibility = View.INVISIBLE
    }

    private fun resetViewState() {
        val fm = supportFragmentManager

        // remove non-removed back stack fragment
        if (fm.backStackEntryCount > 0) {
            // Only one entry is popped. Slide-in settings pages are pushed one per event, and this
            // clears the top one.
            fm.popBackStackImmediate()
        }
        // close slide area
        if (binding.fragmentContainer3.visibility == View.VISIBLE) {
            // fragment_container3 holds the slide-in pages. Hiding it makes sure the tab below can
            // be seen.
            binding.fragmentContainer3.visibility = View.GONE
        }
    }

    @Subscribe
    fun showNotificationSettings(event: SettingsShowFragmentEventSender.ShowNotificationSettingEvent) {
        currentFragment = NotificationSettingFragment.newInstance()
        // Both handlers set currentFragment, so it points at the slide-in page rather than a tab.
        showSettingsFragment(currentFragment, "notificationSetting")
    }

    @Subscribe
    fun showAccountSettings(event: SettingsShowFragmentEventSender.ShowAccountSettingEvent) {
        currentFragment = AccountSettingFragment.newInstance()
        showSettingsFragment(currentFragment, "accountSetting")
    }

    @Subscribe
    fun showPremiumSettings(event: SettingsShowFragmentEventSender.ShowPremiumSettingEvent) {
        Log.d(TAG, "show premium settings.")
        showSettingsFragment(IntroducePremiumFragment.newInstance(IntroducePremiumActivity.VIA_LEARNING, "show_landing_page_from_setting"), "introducePremium")
    }

    @Subscribe
    fun showOther(event: SettingsShowFragmentEventSender.ShowOtherEvent) {
        showSettingsFragment(OthersSettingsFragment.newInstance(), "othersFragment")
    }

    @Subscribe
    fun showEmailChangeFragment(event: ShowAccountSettingsEventSender.EmailChangeEvent) {
        showSettingsFragment(ChangeMailAddressFragment.newInstance(), "changeMailAddress")
    }

    @Subscribe
    fun showPasswordChangeFragment(event: ShowAccountSettingsEventSender.PasswordChangeEvent) {
        showSettingsFragment(ChangePasswordFragment.newInstance(), "changePassword")
    }

    @Subscribe
    fun showDeleteAccountFragment(event: ShowAccountSettingsEventSender.DeleteAccountEvent) {
        // Added to the back stack, so the back key removes it with the reverse slide animation.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                .add(R.id.fragment_container3, DeleteAccountConfirmationFragmentCreator.newBuilder().build(), "DeleteAccountConfirmationFragment")
                .addToBackStack("DeleteAccountConfirmationFragment")
                .commitAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun quickPointlevelUp(event: QuickPointLevelUpEvent) {
        val dialog = QuickLevelAnimationDialog.newInstance()
        // The level arrives as a wider number and is narrowed to Int for the dialog.
        dialog.show(supportFragmentManager, event.level.toInt(), null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTabs(event: UpdateLanguageEvent) {
        // Rebuilds the feed so its tabs reflect the new language settings. The remove and add are
        // separate commits, run in order.
        supportFragmentManager.beginTransaction().remove(supportFragmentManager.findFragmentByTag("questionFeed")).commitAllowingStateLoss()
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, HomeFragment.newInstance(false), "questionFeed").commitAllowingStateLoss()
    }

    @Subscribe
    fun onSelectAskCountryQuestion(event: ShowCountryQuestionComposeEvent) {
        resetViewState()
        binding.bottomNavigation.setActiveAskButton()
        val questionIntent = Intent(this@HomeActivity, ComposerActivity::class.java)
        questionIntent.putExtra(ComposerActivity.EXT_QUESTION_TYPE, QuestionType.COUNTRY)
        // Request code 120. A RESULT_OK that carries a "question" extra opens the posted question
        // and moves home.
        startActivityForResult(questionIntent, 120)
    }

    private fun showSettingsFragment(fragment: Fragment, tag: String) {
        // Each page is pushed with its tag as the back stack name, so onBackPressed can pop it
        // with one back press.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
                .add(R.id.fragment_container3, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss()
        binding.fragmentContainer3.visibility = View.VISIBLE
        // Brings the slide area above the tab container, which may otherwise draw over it.
        binding.homeActivity.bringChildToFront(binding.fragmentContainer3)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * With one back stack entry: finishes when started from a VIEW intent with data,
     * otherwise pops the slide-in fragment or goes back to the feed of a posted question.
     * With no back stack entry: leaves from the home tab, otherwise shows the home tab.
     */
    override fun onBackPressed() {
        val fm = supportFragmentManager
        // Only zero or one back stack entries are handled. With two or more entries, back does
        // nothing here.
        if (fm.backStackEntryCount == 1) {
            // A screen opened from a VIEW intent with data closes on back instead of popping the
            // slide-in page.
            if (intent.action != null
                    && intent.dataString != null) {
                if (Intent.ACTION_VIEW == intent.action
                        && intent.dataString != null) {
                    finish()
                }
            } else if (qaDetailState == QADetailState.NORMAL) {
                super.onBackPressed()
                // The delay leaves time for the 200-class slide-out animation before the container
                // is hidden.
                Handler().postDelayed({ binding.fragmentContainer3.visibility = View.INVISIBLE }, 200)
            } else if (languageId != null) {
                val languageId = languageId!!
                // After a post, back takes the user to the feed of the question's language or
                // country instead of just popping.
                qaDetailState.backToFeed(languageId, this, binding.fragmentContainer3)
            } else if (countryId != null) {
                val countryId = countryId!!
                qaDetailState.backToFeed(countryId, this, binding.fragmentContainer3)
            } else {
                super.onBackPressed()
                Handler().postDelayed({ binding.fragmentContainer3.visibility = View.INVISIBLE }, 200)
            }
        } else if (fm.backStackEntryCount == 0) {
            val activeTab = binding.bottomNavigation.selectedTab
            if (activeTab == BottomNavigation.Tab.Home) {
                // Back leaves only from the Home tab. Any other tab first returns to Home.
                super.onBackPressed()
            } else {
                showHome()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes: 120 is the composer, 123 is question editing, 129 is the tutorial
        // composer, and 200 is the question detail screen. Other codes are handled by resultCode
        // 123.
        when (requestCode) {
            120 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                if (data == null) {
                    showMessage(getString(R.string.error_common_message))
                    return
                }
                if (data.getParcelableExtra<Parcelable>("question") != null) {
                    val question = Parcels.unwrap<Question>(data.getParcelableExtra<Parcelable>("question"))
                    qaDetailState = QADetailState.POSTED
                    // A question without a language is treated as a country question. Exactly one
                    // of the two ids is kept.
                    if (question.languageId == null) {
                        countryId = question.countryId
                        languageId = null
                    } else {
                        languageId = question.languageId
                        countryId = null
                    }
                    val isCountry = countryId != null
                    // The result of the detail screen (200) selects the feed tab that matches the
                    // stored id.
                    startActivityForResult(QADetailActivity.createIntentOnPostQuestion(this, question, isCountry), 200)
                    binding.bottomNavigation.setActiveIconByKey(BottomNavigation.Tab.Home)
                    showHomeAndMoveToPostedIdFragment()
                }
            }
            123 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Assumes a RESULT_OK from request 123 always carries the "question" extra.
                    // Without it, data!! or the unwrap fails. The event is sticky, so subscribers
                    // that register later still receive it.
                    val question: Question = Parcels.unwrap<Question>(data!!.extras.getParcelable("question"))
                    EventBus.getDefault().postSticky(UpDateQuestionEvent(question))
                }
            }
            129 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        showMessage(getString(R.string.error_common_message))
                        return
                    }
                    if (data.getParcelableExtra<Parcelable>("question") != null) {
                        val question = Parcels.unwrap<Question>(data.getParcelableExtra<Parcelable>("question"))
                        qaDetailState = QADetailState.POSTED
                        languageId = question.languageId
                        startActivityForResult(QADetailActivity.createIntentForTutorialQuestion(this, question), 200)
                        binding.bottomNavigation.setActiveIconByKey(BottomNavigation.Tab.Home)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // Cancelling the tutorial composer closes this screen as well.
                    finish()
                }
            }
            200 -> {
                // The id is cleared after use, so a later back press or result does not select the
                // tab again. Language is checked before country.
                if (languageId != null) {
                    val fragment = supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment
                    fragment.setTabSelectionByLanguageId(languageId!!, false)
                    languageId = null
                } else if (countryId != null) {
                    val fragment = supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment
                    fragment.setTabSelectionByCountryId(countryId!!, true)
                    countryId = null
                }
                // Makes the navigation select Home even if another tab was active.
                binding.bottomNavigation.forceBottomNavigation(BottomNavigation.Tab.Home)
            }
            else -> {
                // Edited questions can touch several languages or countries. The feed tab is
                // selected for each one in turn, so the last id in each list wins.
                if (resultCode == 123 && data != null) {
                    Log.d(TAG, "edit question received.")
                    val editedLanguageIds = data.getIntegerArrayListExtra("question_edited_language")
                    if (editedLanguageIds != null) {
                        Log.d(TAG, "QUESTION_EDIT_LANGUAGE: $editedLanguageIds")
                        for (languageId in editedLanguageIds) {
                            val fragment = supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment
                            fragment.setTabSelectionByLanguageId(languageId.toLong(), false)
                        }
                    }

                    val editedCountryIds = data.getIntegerArrayListExtra("question_edited_country")
                    if (editedCountryIds != null) {
                        Log.d(TAG, "QUESTION_EDIT_COUNTRY: $editedCountryIds")
                        for (countryId in editedCountryIds) {
                            val fragment = supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment
                            fragment.setTabSelectionByCountryId(countryId.toLong(), true)
                        }
                    }
                    binding.bottomNavigation.forceBottomNavigation(BottomNavigation.Tab.Home)
                }
            }
        }
    }

    @Subscribe
    fun onBackKeyPressedAfterQuestionPosted(event: BackPressedEventAfterQuestionPosted) {
        // This matches the request 200 branch and also posts QuestionPostEvent. Only the first
        // non-null id is used and then cleared.
        if (languageId != null) {
            val fragment = supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment
            fragment.setTabSelectionByLanguageId(languageId!!, false)
            EventBus.getDefault().post(QuestionPostEvent())
            languageId = null
        } else if (countryId != null) {
            val fragment = supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment
            fragment.setTabSelectionByCountryId(countryId!!, true)
            EventBus.getDefault().post(QuestionPostEvent())
            countryId = null
        }
    }

    override fun onFinishSetPagerByFragment(isCountryQuestion: Boolean) {
        // getFeedFragment can return null, so loadFeedData is skipped when no feed of that kind
        // exists.
        Log.d(TAG, "onFinishSetPagerByFragment $isCountryQuestion , ${(supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment).getFeedFragment(isCountryQuestion)}")
        (supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment).getFeedFragment(isCountryQuestion)?.loadFeedData()
    }

    override fun onUpdateProfile() {
        (supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment).updateTabsAndPager()
    }

    @Subscribe
    fun showUsersHistory(event: ShowUserHistoryFragmentEvent) {

    }

    companion object {

        private val TAG = HomeActivity::class.java.simpleName

        /**
         * Indices into fragments and into the tag list in initFragments. They must stay 0 to 3 and
         * in this order.
         */
        private const val ACTIVITIES = 0
        private const val SELECT_COMPOSE_TYPE = 1
        private const val PROFILE = 2
        private const val SETTING = 3

        private const val PROFILE_FRAGMENT = "profileFragment"

        /**
         * The intent extra holding the push notification key. It is logged as a click only on a
         * fresh start.
         */
        const val ARGS_LOC_KEY = "loc_key"

        fun createIntent(context: Context): Intent {
            return Intent(context, HomeActivity::class.java)
        }

        @JvmStatic
        fun createTutorialIntent(context: Context): Intent {
            // CLEAR_TOP closes activities above an existing HomeActivity in the task, so the
            // tutorial starts from the top of the stack.
            return Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).setAction("tutorial")
        }

        @JvmStatic
        fun createShowHomeFeedIntentAfterTutorial(context: Context, languageId: Long): Intent {
            return Intent(context, HomeActivity::class.java).putExtra("languageId", languageId).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).setAction("moveToPostedLanguageTab")
        }

        @JvmStatic
        fun createShowHomeFeedIntentTrek(context: Context): Intent {
            return Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).setAction("moveToTrekTab")
        }

        fun createShowHomeFeedIntent(context: Context): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        fun createShowProfileIntent(userId: Long, locKey: String): Intent {
            // Built from the application context, so callers need no Context. Starting it from
            // outside an activity needs the NEW_TASK flag, which is not set here.
            val intent = Intent(AppController.instance, HomeActivity::class.java)
            intent.action = "showProfile"
            intent.putExtra("userId", userId)
            intent.putExtra(ARGS_LOC_KEY, locKey)
            return intent
        }
    }
}
