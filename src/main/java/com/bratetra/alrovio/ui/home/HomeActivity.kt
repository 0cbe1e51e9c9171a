/*
 * Runs the signed-in home screen, where a bottom navigation switches among four tag-named
 * fragments ("questionFeed", "activities", "profileFragment", "search") that share one container
 * and are shown and hidden rather than replaced. onCreate injects dependencies, styles the
 * floating ask button by the user's test bucket, and sends a user without a stored account to a
 * re-login dialog. On a fresh start it adds the hidden tab fragments and then adds the feed
 * according to the launch intent's action. onResume registers with EventBus and the toast
 * receiver, routes "alrovio" deep links and wires the navigation and fab listeners; onPause undoes
 * those registrations and clears the Rx subscriptions, so EventBus handlers run only while the
 * screen is resumed. Feed targets that arrive early wait in pendingLanguageId and pendingCountryId
 * until a QuestionPostedEvent consumes them.
 */
package com.bratetra.alrovio.ui.home

import com.bratetra.alrovio.enums.ToolbarType
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.PushNotificationLogs
import app.audio.AppPrefs
import com.bratetra.alrovio.receiver.ToastDisplayReceiver
import app.audio.UserGradeObserver
import app.binding.MainActivityBinding
import app.callbacks.BackPressedCallback
import app.country.LanguageRegistry
import app.dialog.LevelUpDialogFragment
import app.dialog.ReLoginDialog
import app.events.ActivityUpdateEvent
import app.events.MaintenanceEvent
import app.events.QuestionPostedEvent
import app.events.QuestionUpdatedEvent
import com.bratetra.alrovio.Event.QuickPointLevelUpEvent
import com.bratetra.alrovio.util.event.SignOutEvent
import app.events.TabsUpdateEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util2.ActivityListFragment
import app.util2.ActivityListType
import tracking.Analytics
import question.QuestionType
import app.util.AppHelper
import executors.hide
import executors.show
import app.viewmodel.factory.ViewModelFactory
import billing.PremiumViewModel
import logging.ErrorReporter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.BuildConfig
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.InstallPref
import com.bratetra.alrovio.data.preference.PermissionCheckEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.remoteconfig.AbTestKonfig
import com.bratetra.alrovio.di.component.DaggerActivityComponent
import app.profile2.ProfileFragment
import app.profile2.ProfileListener
import com.bratetra.alrovio.ui.loggedout.LoggedOutHomeActivity
import com.bratetra.alrovio.ui.maintenance.MaintenanceActivity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import app.helpers.AppHelper as HelpersAppHelper
import app.feed3.HomeFragment
import search.SearchFragment
import com.bratetra.alrovio.util.ScrollAwareExtendedFabBehavior
import com.onesignal.OneSignal
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : AppCompatActivity(), ProfileListener {
    /**
     * A RESULT_OK from the question post screen returns to the feed through onHomeTabSelected; any
     * other result leaves the current tab as it is. Launchers are property initializers because
     * the Activity Result API requires registration before the activity reaches STARTED.
     */
    val questionPostLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onHomeTabSelected()
        }
    }
    /**
     * A successful language selection chains straight into the question post screen, so that
     * screen's result is then handled by questionPostLauncher.
     */
    val languageSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            questionPostLauncher.launch(HelpersAppHelper.createQuestionIntent(6, this))
        }
    }
    /**
     * The result is ignored; the launcher exists so that onCreate's "tutorial" action can start
     * the screen.
     */
    val tutorialLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Set by the "moveToPostedLanguageTab" launch action and cleared by the first
     * QuestionPostedEvent that uses it.
     */
    var pendingLanguageId: Long? = null
    var pendingCountryId: Long? = null
    /**
     * Holds the last state passed to setFabExtended, including calls made while finishing, so that
     * onHomeTabSelected can reapply it.
     */
    var fabExpanded = false
    val viewModel: PremiumViewModel by viewModels { viewModelFactory }
    val disposables = CompositeDisposable()
    /**
     * The first read inflates the layout and sets it as the content view; in onCreate that first
     * read is setSupportActionBar, so nothing before it may touch views.
     */
    val binding: MainActivityBinding by lazy { DataBindingUtil.setContentView<MainActivityBinding>(this, R.layout.activity_home) }
    /**
     * Computed once per activity instance, so onCreate and every onResume see the same answer;
     * when true, onResume returns before fetching the unread count.
     */
    val versionChecked by lazy { InstallPref.isVersionChanged(BuildConfig.VERSION_NAME) }
    val navigationLazy = lazy { getString(R.string.navigation) }
    val fabLazy = lazy { getString(R.string.fab) }
    /**
     * The lookup runs on first read, which happens in showTabFragment when the search tab is shown
     * and the fragment views already exist.
     */
    val tabLayout = lazy<TabLayout> { findViewById(R.id.search_result_tab) }

    /**
     * 投稿した質問の言語・国のフィードを表示する。
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackKeyPressedAfterQuestionPosted(event: QuestionPostedEvent) {
        // A pending language takes precedence: it is applied, cleared, and the return skips the
        // country branch. Example: with both set, the first event moves the feed to the language
        // and a second event applies the country.
        pendingLanguageId?.let {
            val homeFragment = supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment
            homeFragment.setCurrentFeed(pendingLanguageId!!)
            pendingLanguageId = null
            return
        }
        // Countries go through setPendingFeed instead of setCurrentFeed, and the id is cleared so
        // one event applies it only once.
        pendingCountryId?.let {
            val homeFragment = supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment
            homeFragment.setPendingFeed(pendingCountryId!!)
            pendingCountryId = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any read of viewModel, because the viewModels delegate asks
        // viewModelFactory for the instance.
        val appComponent = AppController.instance.appComponent()
        val activityComponent = DaggerActivityComponent.builder()
            .applicationComponent(appComponent)
            .build()
        activityComponent.inject(this)
        // Each callback from the grade observer invalidates the options menu so that it is rebuilt
        // the next time it is shown.
        lifecycle.addObserver(
            UserGradeObserver {
                invalidateOptionsMenu()
            },
        )
        setSupportActionBar(binding.toolbar)
        // Ask button variant of the A/B/C test
        when (AbTestKonfig.getABC(UserPref.getUser().id).ordinal) {
            0 -> {
                binding.fab.icon = ContextCompat.getDrawable(this, R.drawable.ic_ask_24dp)
                binding.fab.show()
            }
            1 -> {
                binding.fab.icon = ContextCompat.getDrawable(this, R.drawable.ic_pen)
                binding.fab.show()
            }
            // Only this bucket gives the fab a text label and a scroll-aware behavior, and the fab
            // starts hidden; buckets 0 and 1 differ only in the icon and show it at once. Any
            // other ordinal throws.
            2 -> {
                val layoutParams = binding.fab.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.behavior = ScrollAwareExtendedFabBehavior(null, null)
                binding.fab.layoutParams = layoutParams
                binding.fab.icon = ContextCompat.getDrawable(this, R.drawable.ic_ask_24dp)
                binding.fab.text = getString(R.string.common_ask)
                binding.fab.hide()
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Without a stored user, the re-login dialog is shown at most once (the tag check stops a
        // second copy), and returning here skips fragment setup, push tagging, plan observers and
        // the back callback.
        if (UserPref.getUser().isEmpty()) {
            val dialog = ReLoginDialog()
            if (supportFragmentManager.findFragmentByTag(ReLoginDialog.TAG) != null) return
            dialog.show(supportFragmentManager, ReLoginDialog.TAG)
            return
        }

        // On recreation the FragmentManager restores the tab fragments itself, so only the feed is
        // shown again; adding them a second time would duplicate the tags.
        if (savedInstanceState != null) {
            showQuestionFeed()
        } else {
            // A "loc_key" extra marks a launch from a push notification and is logged as a click,
            // only on a fresh start.
            intent?.getStringExtra("loc_key")?.let {
                val pushNotificationParams = PushNotificationLogs.PushNotificationParams(
                    "click",
                    it,
                )
                Analytics.track(PushNotificationLogs(pushNotificationParams))
            }
            // Either exception while adding the tab fragments abandons this screen: the logged-out
            // home starts in a new task and this activity finishes before any feed is added.
            try {
                addInitialFragments()
            } catch (e: IllegalStateException) {
                val intent = Intent(this, LoggedOutHomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
                return
            } catch (e: NullPointerException) {
                val intent = Intent(this, LoggedOutHomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
                return
            }
            // addInitialFragments has already run, so the feed added in every branch here is added
            // after the other tabs. VIEW, any unlisted action and a missing action pass true as
            // the dialog flag; moveToTrekTab, showProfile and tutorial pass false.
            if (intent.action != null) {
                when (intent.action) {
                    Intent.ACTION_VIEW -> showQuestionFeedWithDialog(
                        true,
                    )
                    "moveToTrekTab" -> showQuestionFeedWithDialog(
                        false,
                    )
                    "moveToPostedLanguageTab" -> {
                        // A missing "languageId" extra defaults to 1. The id waits in
                        // pendingLanguageId for the next QuestionPostedEvent, and the permission
                        // check state is reset before the feed is added with its dialog flag set.
                        val languageId = intent.getLongExtra("languageId", 1L)
                        pendingLanguageId = languageId
                        UserPref.putPermissionCheckState(PermissionCheckEntity())
                        val fragment = HomeFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("isDialogShowing", true)
                        fragment.arguments = bundle
                        supportFragmentManager.beginTransaction()
                            .add(R.id.fragment_container, fragment, "questionFeed")
                            .commitAllowingStateLoss()
                        showQuestionFeed()
                    }
                    "showProfile" -> showQuestionFeedWithDialog(
                        false,
                    )
                    "tutorial" -> {
                        showQuestionFeedWithDialog(false)
                        // The feed is added and shown first, so the question screen opened here
                        // returns to it.
                        tutorialLauncher.launch(HelpersAppHelper.createQuestionIntent(4, this))
                    }
                    else -> showQuestionFeedWithDialog(true)
                }
            } else {
                showQuestionFeedWithDialog(true)
            }
            // The push token is registered only on a fresh start, not on recreation.
            AppHelper.registerPushToken(this, AppPrefs.gcmRegId)
        }
        AppPrefs.isTutorialFinished

        // Adjust-resize shrinks the window for the soft keyboard, which showTabFragment can open
        // on the search form.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Runs only when versionChecked is false. The first native language that LanguageRegistry
        // resolves becomes the "native_lang1" tag, and first() throws if none of them resolve.
        if (!versionChecked) {
            if (InstallPref.isVersionChanged("14.36.0")) {
                val currentUser = UserPref.getUser()
                OneSignal.sendTag("id", currentUser.id.toString())
                OneSignal.sendTag("premium", currentUser.eligiblePremiumFeatures().toString())
                val nativeLanguage = currentUser.nativeLanguages.mapNotNull { entity ->
                    LanguageRegistry.getLanguageByLong(
                        entity.languageId.toLong(),
                    )
                }.first().id!!
                OneSignal.sendTag("native_lang1", nativeLanguage)
                val notificationsAccepted = UserPref.isNotificationsAccepted
                UserPref.isNotificationsAccepted = notificationsAccepted
                OneSignal.sendTag("accepts_notifications", notificationsAccepted.toString())
            }
            // Both observers are bound to this activity's lifecycle; a new plans value rebuilds
            // the options menu.
            viewModel.let {
                it.errorMessage.observe(
                    this,
                ) { state ->
                    // A billing failure is logged, as the billing screens do with their Error state.
                    if (state is billing.Error) ErrorReporter.instance.e(state.exception)
                }
                it.plans.observe(
                    this,
                ) {
                    invalidateOptionsMenu()
                }
            }
        }
        // Back presses go to BackPressedCallback, and onSupportNavigateUp routes the toolbar's up
        // arrow into the same dispatcher.
        onBackPressedDispatcher.addCallback(BackPressedCallback(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMaintenance(event: MaintenanceEvent) {
        // The maintenance screen receives its page through the "url" extra, and finishing keeps
        // home off the back stack beneath it.
        val intent = Intent(this, MaintenanceActivity::class.java)
        intent.putExtra("url", "https://maintenance.example/index.html")
        startActivity(intent)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // These steps mirror onResume: clearing cancels an unread-count request still in flight,
        // and the EventBus and receiver registrations end until the next resume.
        disposables.clear()
        EventBus.getDefault().unregister(this)
        try {
            unregisterReceiver(receiver)
        } catch (e: RuntimeException) {
            // the receiver may already be unregistered
        }
    }

    override fun onResume() {
        super.onResume()
        // The check is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        registrationToastReceiver()
        val intent = intent
        // Deep links with the "alrovio" scheme are routed by host. "home" selects the feed,
        // "search" switches to the search tab, and any other host shows the feed without the
        // dialog. The lowercase constants match hosts such as "home".
        if (intent.action != null && intent.dataString != null && Intent.ACTION_VIEW == intent.action && intent.dataString != null &&
            intent.scheme == "alrovio"
        ) {
            val deeplinkUri = intent.data
            val tokenizedDeeplink = deeplinkUri?.host
            if (tokenizedDeeplink == "HOME".lowercase(Locale.ROOT)) {
                onHomeTabSelected()
            } else if (tokenizedDeeplink == "SEARCH".lowercase(Locale.ROOT)) {
                binding.bottomNavigation.selectedItemId = R.id.nav_search
                binding.fab.extend()
                showSearchTab()
            } else {
                showQuestionFeedWithDialog(false)
            }
            // Clearing the data stops a later onResume from routing the same link again.
            intent.data = null
        }
        // The listener is set again on every resume. Returning true lets the tapped item become
        // selected; an unknown id returns false and the selection stays.
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> {
                    onHomeTabSelected()
                }
                R.id.nav_search -> {
                    binding.fab.extend()
                    showSearchTab()
                }
                // The notification and profile tabs let the toolbar scroll away, while the feed
                // pins it through showQuestionFeed.
                R.id.nav_notification -> {
                    binding.toolbar.show()
                    setToolbarScrollEnabled(true)
                    showTabFragment("activities")
                }
                R.id.nav_profile -> {
                    binding.toolbar.show()
                    setToolbarScrollEnabled(true)
                    showTabFragment("profileFragment")
                }
                else -> return@setOnNavigationItemSelectedListener false
            }
            true
        }
        // The fab opens the question post. (The profile guards before it were another version's,
        // over members and an add-language screen that exist nowhere in this one.)
        binding.fab.setOnClickListener {
            questionPostLauncher.launch(HelpersAppHelper.createQuestionIntent(6, this))
        }
        if (versionChecked) return

        // The count is fetched on the io scheduler and mapped to unreadCount, and the badge is
        // updated on the main thread; errors are only printed. The subscription joins disposables
        // so that onPause cancels it.
        disposables.add(AppController.instance.appComponent().getNewApiClient().getUnreadActivityCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.unreadInfo.unreadCount }
            .subscribe(
                {
                    updateBadgeCount(it.toInt())
                },
                { it.printStackTrace() },
            ))
    }

    /**
     * The "showMsg" broadcasts (ToastDisplayReceiver.sendToastMessage and the app's services) show
     * their toast here. From API 33 a receiver registered at run time names whether other apps
     * may reach it; only this app sends these, so it is not exported.
     */
    private fun registrationToastReceiver() {
        val filter = IntentFilter()
        filter.addAction("showMsg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
        else registerReceiver(receiver, filter)
    }

    /**
     * The receiver is created once and reused, because unregisterReceiver must receive the same
     * instance that was registered.
     */
    private val receiver: ToastDisplayReceiver by lazy { ToastDisplayReceiver() }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // This runs on every resume, including after recreation, so the feed fragment always holds
        // the current activity in homeActivity.
        if (supportFragmentManager.findFragmentByTag("questionFeed") != null) {
            val homeFragment =
                supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment
            homeFragment.homeActivity = this
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    fun onHomeTabSelected() {
        // Inside the navigation listener the selected id is still the previous one, so this branch
        // detects a repeated tap on home and scrolls the feed back to its start.
        if (R.id.nav_home == binding.bottomNavigation.selectedItemId) {
            if (supportFragmentManager.findFragmentByTag("questionFeed") != null) {
                val homeFragment =
                    supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment
                homeFragment.resetScrollPosition()
            }
        }
        showQuestionFeed()
        setFabExtended(fabExpanded)
    }

    fun showSearchTab() {
        supportActionBar?.show()
        binding.toolbar.show()
        setToolbarScrollEnabled(true)
        // Popping first removes any screen pushed above the tabs, so that the search fragment is
        // what remains visible.
        popBackStackIfNeeded()
        showTabFragment("search")
    }

    override fun onRefreshRequested() {
        refreshAllTabs()
    }

    /**
     * This handles the older request-code path. For request 123 with RESULT_OK, the returned
     * "question" is posted as a sticky QuestionUpdatedEvent, so subscribers that register later
     * still receive it; missing data shows an error toast. A result code of 123 with data
     * reapplies the edited languages and countries to the feed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    EventBus.getDefault().postSticky(
                        QuestionUpdatedEvent(
                            BundleCompat.getParcelable(
                                intent.extras!!,
                                "question",
                                QuestionEntity::class.java,
                            )!!,
                        ),
                    )
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.error_common_message),
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }
        } else if (resultCode == 123 && intent != null) {
            FirebaseCrashlytics.getInstance().log("RESULT_EDIT")
            val questionPostedLanugage =
                intent.getIntegerArrayListExtra("question_edited_language")
            if (questionPostedLanugage != null) {
                FirebaseCrashlytics.getInstance()
                    .log("QUESTION_EDIT_LANGUAGE: $questionPostedLanugage")
                // Ids are applied in list order. Example: [3, 5] calls setCurrentFeed with 3 and
                // then with 5.
                for (language in questionPostedLanugage) {
                    (
                        supportFragmentManager.findFragmentByTag(
                            "questionFeed",
                        ) as HomeFragment
                        ).setCurrentFeed(
                        language.toLong(),
                    )
                }
            }
            val questionPostedCountry =
                intent.getIntegerArrayListExtra("question_edited_country")
            if (questionPostedCountry != null) {
                FirebaseCrashlytics.getInstance()
                    .log("QUESTION_EDIT_COUNTRY: $questionPostedCountry")
                for (country in questionPostedCountry) {
                    (
                        supportFragmentManager.findFragmentByTag(
                            "questionFeed",
                        ) as HomeFragment
                        ).setPendingFeed(
                        country.toLong(),
                    )
                }
            }
            // After the edited feeds are applied, the bottom navigation is switched to home.
            binding.bottomNavigation.selectedItemId = R.id.nav_home
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignOutExecute(event: SignOutEvent) {
        // A sign-out shows the re-login dialog unless one with the same tag is already present.
        val dialog = ReLoginDialog()
        if (supportFragmentManager.findFragmentByTag(ReLoginDialog.TAG) != null) return
        dialog.show(supportFragmentManager, ReLoginDialog.TAG)
    }

    /**
     * Adds the activities, profile and search tabs, each in an add transaction followed by a hide
     * transaction. Committed transactions run in the order they were queued, so each fragment is
     * attached and then hidden. The profile fragment keeps the stored user's id from this moment
     * in its arguments.
     */
    fun addInitialFragments() {
        val userId = UserPref.getUser().id
        val activityFragment = ActivityListFragment()
        activityFragment.arguments = Bundle().apply { putInt("activityType", ActivityListType.ALROVIO.ordinal) }
        with(supportFragmentManager.beginTransaction()) {
            add(
                R.id.fragment_container,
                activityFragment,
                "activities",
            )
            commitAllowingStateLoss()
        }
        with(supportFragmentManager.beginTransaction()) {
            hide(activityFragment)
            commitAllowingStateLoss()
        }

        val bundle = Bundle()
        bundle.putLong("userId", userId)
        val profileFragment = ProfileFragment()
        profileFragment.arguments = bundle
        with(supportFragmentManager.beginTransaction()) {
            add(
                R.id.fragment_container,
                profileFragment,
                "profileFragment",
            )
            commitAllowingStateLoss()
        }
        with(supportFragmentManager.beginTransaction()) {
            hide(profileFragment)
            commitAllowingStateLoss()
        }

        val searchFragment = SearchFragment()
        with(
            supportFragmentManager.beginTransaction(),
        ) {
            add(
                R.id.fragment_container,
                searchFragment,
                "search",
            )
            commitAllowingStateLoss()
        }
        with(supportFragmentManager.beginTransaction()) {
            hide(searchFragment)
            commitAllowingStateLoss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun quickPointlevelUp(event: QuickPointLevelUpEvent) {
        // Each event opens a new level-up dialog with the event's level; nothing here checks for
        // one already showing.
        val levelUpDialog = LevelUpDialogFragment()
        levelUpDialog.showLevelUp(supportFragmentManager, event.level, null)
    }

    /**
     * Called through onRefreshRequested; the casts expect the feed, search and profile fragments
     * to exist already. Feeds are rebuilt for the current stored user, the search pager is cleared
     * and rebuilt, and the profile reloads the id saved in its arguments.
     */
    fun refreshAllTabs() {
        // Home
        (supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment).presenter.setupFeeds(UserPref.getUser())
        // Search
        val searchFragment = supportFragmentManager.findFragmentByTag("search") as SearchFragment
        searchFragment.pagerAdapter?.clear()
        searchFragment.setupViewPager()
        // Profile
        val profileFragment =
            supportFragmentManager.findFragmentByTag("profileFragment") as ProfileFragment
        val userId = profileFragment.requireArguments().getLong("userId")
        profileFragment.presenter.loadProfile(userId, false)
    }

    fun popBackStackIfNeeded() {
        // The immediate pop runs synchronously, so the transaction built next sees the stack
        // already popped.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    fun updateBadgeCount(count: Int) {
        // With maxCharacterCount at 2 the badge shows at most one digit followed by a plus sign,
        // so a count of 12 appears as "9+".
        val badge = binding.bottomNavigation.getOrCreateBadge(R.id.nav_notification)
        badge.maxCharacterCount = 2
        badge.number = count
        // updateActivityByPush, below, returns early for any event whose count is null.
        EventBus.getDefault().post(ActivityUpdateEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateActivityByPush(event: ActivityUpdateEvent) {
        // Only events that carry a count change the badge.
        val count = event.count ?: return
        updateBadgeCount(count.toInt())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTabs(status: TabsUpdateEvent) {
        // The feed is rebuilt: any existing "questionFeed" fragment is removed, and a fresh one
        // with its dialog flag off is added in a later transaction, so the tag then resolves to
        // the new instance.
        val homeFragment = supportFragmentManager.findFragmentByTag("questionFeed")
        if (homeFragment != null) {
            with(
                supportFragmentManager,
            ) {
                beginTransaction()
                    .remove(homeFragment)
                    .commitAllowingStateLoss()
            }
        }
        val homeTransaction = supportFragmentManager.beginTransaction()
        val newHomeFragment = HomeFragment()
        val bundle = Bundle()
        bundle.putBoolean("isDialogShowing", false)
        newHomeFragment.arguments = bundle
        with(
            homeTransaction,
        ) {
            add(
                R.id.fragment_container,
                newHomeFragment,
                "questionFeed",
            )
            commitAllowingStateLoss()
        }
    }

    fun showQuestionFeedWithDialog(showDialog: Boolean) {
        // The flag reaches HomeFragment through the "isDialogShowing" argument, and the add is
        // queued before the feed is shown.
        val fragment = HomeFragment()
        val bundle = Bundle()
        bundle.putBoolean("isDialogShowing", showDialog)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, "questionFeed")
            .commitAllowingStateLoss()
        showQuestionFeed()
    }

    fun setToolbarScrollEnabled(enabled: Boolean) {
        // A toolbar whose parent is not an AppBarLayout is left unchanged. Scroll plus
        // enter-always hides the toolbar on downward scrolls and brings it back on any upward
        // scroll; 0 pins it.
        val params = binding.toolbar.layoutParams as? AppBarLayout.LayoutParams ?: return
        params.scrollFlags =
            if (enabled) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS else 0
        binding.toolbar.layoutParams = params
    }

    fun setFabExtended(isExtended: Boolean) {
        // The fab view is left alone while the activity is finishing, but the requested state is
        // still recorded in fabExpanded.
        if (!isFinishing) {
            if (isExtended) {
                binding.fab.extend()
            } else {
                binding.fab.shrink()
            }
        }
        fabExpanded = isExtended
    }

    /**
     * After the feed pager moved to a posted question's tab (a country tab when isCountryQuestion),
     * that feed reloads so the new question shows; no feed page there, nothing reloads.
     */
    fun onFinishSetPagerByFragment(isCountryQuestion: Boolean) {
        // A feed whose feedInfo is null is not reloaded; otherwise the feed reloads by the id and
        // kind in that info.
        val feedFragment = (supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment).findFeedFragment(isCountryQuestion) ?: return
        feedFragment.feedInfo?.let { feedFragment.feedViewModel.loadFeed(it.id, it.kind) }
    }

    /**
     * Hides every attached fragment in one transaction, then shows the fragment with the requested
     * tag. The search layout is hidden with the search fragment, and shown only when search itself
     * is the target.
     */
    fun showTabFragment(tag: String) {
        // The container is made visible first, because every tab lives in it.
        binding.frameContainer.visibility = View.VISIBLE
        with(
            supportFragmentManager,
        ) {
            beginTransaction().apply {
                fragments.forEach {
                    if (it.tag == "search") {
                        this@HomeActivity.binding.linearLayout.hide()
                        if (it is SearchFragment) {
                            it
                        }
                    }
                    hide(it)
                }
                findFragmentByTag(tag)?.let {
                    if (it.tag == "search") {
                        binding.linearLayout.show()
                    }
                    show(it)
                    if (it is SearchFragment) {
                        it.onTabSelected()
                        // The selected tab position is read from the activity's tab layout.
                        // Example: at position 0 with an empty or blank search form, the form
                        // takes focus and the soft keyboard opens; any text in the form or any
                        // other tab leaves the focus unchanged.
                        val tabLayout = it.requireActivity()
                        val tabPosition = (tabLayout as HomeActivity).tabLayout.value.selectedTabPosition
                        val searchForm = it.searchForm
                        if (searchForm != null && searchForm.form.text.toString().isBlank() && tabPosition == 0) {
                            searchForm.form.requestFocus()
                            (searchForm.form.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                                searchForm.form,
                                InputMethodManager.SHOW_IMPLICIT,
                            )
                        }
                    }
                }
                // The toolbar reads the shown tab's title (none for a tab that ToolbarType does not name), once the
                // tab fragments, whose views may set a title of their own, are in place.
                runOnCommit { supportActionBar?.title = ToolbarType.from(tag).titleId.takeIf { it != 0 }?.let(::getString) }
            }.commitAllowingStateLoss()
        }
    }

    fun showQuestionFeed() {
        // Unlike the other tabs, the feed pins the toolbar by disabling its scroll flags.
        supportActionBar?.show()
        binding.toolbar.show()
        setToolbarScrollEnabled(false)
        popBackStackIfNeeded()
        showTabFragment("questionFeed")
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Opens the home screen; a non-null [action] is one of the actions that onCreate handles
         * (VIEW, moveToTrekTab, moveToPostedLanguageTab, showProfile, tutorial).
         */
        @JvmStatic
        fun createIntent(context: Context, action: String? = null): Intent =
            Intent(context, HomeActivity::class.java).setAction(action)
    }
}
