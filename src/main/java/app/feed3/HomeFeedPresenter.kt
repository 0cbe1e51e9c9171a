package app.feed3

import app.premium2.AccessAgainDialogFragment
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.audio.AppPrefs
import app.funnel.PermissionRequestFunnelLogs
import com.bratetra.alrovio.data.preference.LastAccessedPref
import com.bratetra.alrovio.data.preference.VersionPref
import com.bratetra.alrovio.data.remoteconfig.ForcePremiumDialogKonfig
import com.cookpad.puree.Puree
import api.ApiService
import app.symero.countryselector.CountrySelectorLoadTask
import app.async2.ScopeJob
import app.billing.ReceiptRepository
import app.campaign.StayAtHomeCampaignDialog
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.Feed
import com.bratetra.alrovio.data.preference.PremiumPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.preference.campaign.CampaignFile
import app.dialog.CountryRequirementDialog
import app.dialog.LoadingDialogFragment
import app.dialog.ReLoginDialog
import app.dialog.SurveyRequestDialog
import app.coroutines.AppCoroutineDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.welrodor.CampaignLandingWeekDialog
import com.bratetra.alrovio.ui.CountryInfoManager
import app.country.LanguageRegistry
import premium.WelroDorDialog
import app.premium.PremiumCampaign
import app.premium.CheckListSync
import app.sync.MultiTaskCoroutine
import search.SearchPagerAdapter
import app.ui.animation.FeedTabAdapter
import app.premium3.PremiumTrialAdDialog
import executor.DialogHelper
import app.action.UserRepository
import app.version.VersionUpDialog

class HomeFeedPresenter(
    val apiClient: ApiService,
    val dispatchers: AppCoroutineDispatchers,
    val billingRepository: ReceiptRepository,
    val userRepository: UserRepository,
    val campaignFile: CampaignFile
) : CoroutineScope {
    /**
     * The getter builds a new SupervisorJob on every access, so coroutines launched from this
     * scope share no parent job and a failure in one does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()
    var fetchJob: Job = ScopeJob.cancelledJob
    lateinit var view: HomeFragment
    private var loadJob = ScopeJob.cancelledJob
    var loadingDialog: LoadingDialogFragment? = null
    private var dialogDecided = false

    /**
     * Reloads the current user's profile and stores it; failures are ignored
     */
    suspend fun syncProfile() {
        try {
            val userId = UserPref.user.id
            // An id of zero skips the request entirely.
            if (userId == 0L) return

            // Any failure while loading or saving is swallowed, leaving the stored profile
            // unchanged.
            val entity = userRepository.getProfile(userId)
            userRepository.saveProfile(userId, entity)
        } catch (e: Throwable) {
        }
    }

    fun launchCountrySelectorLoad(resCode: Int) {
        // Only positive codes start a load; zero or negative codes do nothing.
        if (resCode > 0) {
            launch {
                // The presenter's checklist submission is the task's last (default) kind.
                CountrySelectorLoadTask(3, this@HomeFeedPresenter, resCode).run()
            }
        }
    }

    /**
     * The country requirement dialog's result (request code 30): a country newly set reloads the
     * profile and the feed tabs, then the finish dialog shows.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, user: UserPrefEntity, pagerAdapter: SearchPagerAdapter) {
        if (requestCode == 30 && resultCode == Activity.RESULT_OK) {
            launch { FeedSetupLambda(this@HomeFeedPresenter)() }
        }
    }

    /**
     * On each resume: from Android 13, once the tutorial is finished, a user who has not granted
     * notifications is asked for them again when a day has passed since the last ask and the
     * request is not completed; otherwise the home dialogs are decided (loadFeeds).
     */
    fun onCheckPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && AppPrefs.isTutorialFinished &&
            ContextCompat.checkSelfPermission(view.requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            val state = UserPref.getPermissionCheckState()
            val next = state.next()
            if (!state.requestCompleted && next.isMoreThanSpecifiedTimeSince(state)) {
                UserPref.putPermissionCheckState(next)
                Puree.send(PermissionRequestFunnelLogs("preRequestNotification", "201", "${next.descriptionDisplayedCount}"))
                view.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
                return
            }
        }
        view.loadFeeds(false)
    }

    /** Moves the pager to the tab of a language feed; an id with no tab leaves the pager as it is. */
    fun setCurrentFeed(pagerAdapter: SearchPagerAdapter, feedId: Long) {
        val position = pagerAdapter.findPositionById(feedId, false) ?: return
        view.setPagerItem(position, false)
    }

    /** Moves the pager to the tab of a country feed; an id with no tab leaves the pager as it is. */
    fun setPendingFeed(pagerAdapter: SearchPagerAdapter, feedId: Long) {
        val position = pagerAdapter.findPositionById(feedId, true) ?: return
        view.setPagerItem(position, true)
    }

    /**
     * Shows at most one dialog over the home feed, once for its view, the first that applies: the premium offers for
     * users without premium features, then the country requirement for a user with no country,
     * the new-version news and the seasonal campaign. Nothing shows before the tutorial is
     * finished or once the user chose never to be asked.
     */
    fun onLoadFeeds(reset: Boolean) {
        val neverShow = view.requireContext().getSharedPreferences("PreferenceCountryQuestion", Context.MODE_PRIVATE).getBoolean("neverShowFlag", false)
        if (!AppPrefs.isTutorialFinished || neverShow || dialogDecided) return
        // Decided once for this feed view, not again on each resume.
        dialogDecided = true
        val user = UserPref.getUser()
        val premium = UserPref.eligiblePremiumFeatures()
        val type = when {
            !premium && user.requiredPremiumTrial && ForcePremiumDialogKonfig.showForce1WeekPremiumDialog -> DialogType.ONE_WEEK_CAMPAIGN
            // A campaign's checklist entry is submitted as it shows, so the server marks it seen.
            !premium && !PremiumPref.premiumTrial1MonthAdAlreadyShowed && PremiumPref.premiumTrial1MonthAdAlreadyShowedId > 0 -> {
                launchCountrySelectorLoad(PremiumPref.premiumTrial1MonthAdAlreadyShowedId)
                DialogType.ONE_MONTH_CAMPAIGN
            }
            !premium && !LastAccessedPref.loginAfterOneMonthTrialAlreadyShowed && LastAccessedPref.loginAfterOneMonthTrialAlreadyShowedId > 0 -> {
                launchCountrySelectorLoad(LastAccessedPref.loginAfterOneMonthTrialAlreadyShowedId)
                DialogType.ACCESS_AGAIN
            }
            !premium && PremiumPref.fullscreenWelroDorShouldShow && PremiumPref.fullscreenWelroDorId > 0 -> {
                launchCountrySelectorLoad(PremiumPref.fullscreenWelroDorId)
                DialogType.AD_DIALOG
            }
            user.wellknownCountry.isEmpty() -> DialogType.COUNTRY_REQUIREMENT
            VersionPref.shouldShowDialog() -> DialogType.NEW_VERSION
            PremiumPref.premiumCampaignAvailable && !campaignFile.isCampaignDialogAlreadyShowed(PremiumPref.campaignExtensionsCount) -> {
                campaignFile.setCampaignDialogAlreadyShowed(PremiumPref.campaignExtensionsCount)
                DialogType.STAY_AT_HOME_CAMPAIGN
            }
            else -> return
        }
        showDialog(type)
    }

    /**
     * Shows the dialog for the given type
     *
     * @param type Dialog Type
     */
    fun showDialog(type: DialogType) {
        when (type) {
            DialogType.COUNTRY_REQUIREMENT -> {
                val fragment = view
                val dialog = CountryRequirementDialog()
                val arguments = Bundle()
                dialog.setTargetFragment(fragment, 0)
                dialog.arguments = arguments
                dialog.show(fragment.parentFragmentManager, "CountryRequirementDialog")
            }
            DialogType.NEW_VERSION -> {
                VersionUpDialog.show(
                    view.parentFragmentManager,
                    R.string.video_news_title, R.string.video_news_description,
                    R.drawable.ic_icon_video_large_capture, R.drawable.shape_white_circle_selected
                )
                // Marked as shown right after the dialog is requested, so it is not offered again.
                com.bratetra.alrovio.data.preference.VersionPref.markAnnouncementAsShowed()
            }
            DialogType.STAY_AT_HOME_CAMPAIGN -> {
                StayAtHomeCampaignDialog.createInstance(PremiumPref.campaignExtensionsCount)
                    .show(view.parentFragmentManager,
                        StayAtHomeCampaignDialog::class.java.simpleName)
            }
            DialogType.ONE_MONTH_CAMPAIGN -> {
                PremiumTrialAdDialog.createInstance("show_landing_page_from_1_month_campaign_home_premium_tab")
                    .show(view.parentFragmentManager,
                        PremiumTrialAdDialog::class.java.simpleName)
            }
            DialogType.ONE_WEEK_CAMPAIGN -> {
                CampaignLandingWeekDialog.createInstance("show_landing_page_from_1_week_campaign_home_premium_tab")
                    .show(view.parentFragmentManager,
                        CampaignLandingWeekDialog::class.java.simpleName)
            }
            DialogType.SURVEY_REQUEST -> {
                SurveyRequestDialog()
                    .show(view.parentFragmentManager, SurveyRequestDialog::class.java.simpleName)
            }
            DialogType.ACCESS_AGAIN -> {
                AccessAgainDialogFragment()
                    .show(view.parentFragmentManager,
                        AccessAgainDialogFragment::class.java.simpleName)
            }
            DialogType.AD_DIALOG -> {
                WelroDorDialog()
                    .show(view.parentFragmentManager, WelroDorDialog::class.java.simpleName)
            }
            else -> {
            }
        }
    }

    /**
     * Builds the feed tabs for the given user and shows them
     *
     * @param user the current user
     */
    fun setupFeeds(user: UserPrefEntity) {
        // Get the first native user language
        var languageInt = user.nativeLanguages.first().languageId.toInt()
        val feeds = ArrayList<Feed>()

        // Add premium feed only if no premium
        if (!UserPref.eligiblePremiumFeatures()) {
            // Negative ids mark special tabs rather than languages; this one is added only without
            // premium features, which shifts every later tab right by one.
            feeds.add(Feed(-5L, -5, false))
        }

        // Add all user / study languages
        val languageFeeds = user.nativeLanguages
            .mapNotNull { LanguageRegistry.getLanguageByLong(it.languageId.toLong()) }
            .toMutableList() +
            user.studyLanguages
                .mapNotNull { LanguageRegistry.getLanguageByLong(it.languageId.toLong()) }

        // An unknown country id gives an empty list instead of null, so the concatenation below
        // stays simple.
        val splashCountry = CountryInfoManager.get(user.wellknownCountry.countryId)
            ?.let { listOf(it) } ?: emptyList()

        val countryFeeds = user.userInterestedCountries
            .mapNotNull { CountryInfoManager.get(it.countryId) }

        // Language feeds with no duplicates
        val languageFeedList = languageFeeds.distinctBy { it.id }.map {
            // Throws if a registry language has a null id.
            Feed(it.id!!.toLong(), it.resourceId, false)
        }

        // Country feeds with no duplicates
        val countryFeedList = (splashCountry + countryFeeds).distinctBy { it.id }
            .map { Feed(it.id.toLong(), it.resourceId, true) }

        // First language, then the question feed, then the remaining languages
        feeds.add(languageFeedList.first())
        // The question feed carries the first native language id. Example: feeds [premium, lang A,
        // question, lang B, countries..., -1] when premium is absent.
        feeds.add(Feed(-3L, languageInt, false))
        feeds.addAll(languageFeedList.filterIndexed { index, _ -> index > 0 })
        feeds.addAll(countryFeedList)

        // Always the last tab.
        feeds.add(Feed(-1L, -1, false))

        // The list always holds at least the -1 feed, so this is never true here and the relogin
        // branch does not run.
        val isLoginExist = feeds.isEmpty()

        if (isLoginExist) {
            val loginDialog = ReLoginDialog()
            // Checked by tag so a second relogin dialog is never stacked on an existing one.
            if (view.parentFragmentManager
                    .findFragmentByTag(ReLoginDialog.TAG) == null
            ) {
                DialogHelper.showDialog(
                    loginDialog,
                    view.parentFragmentManager, ReLoginDialog.TAG
                )
            }
        } else {
            val fragment = view

            // Initialize adapter
            val supportFragmentManager = fragment.childFragmentManager

            val currentUser = UserPref.user
            // The adapter uses the child fragment manager because the pages are nested inside this
            // fragment.
            fragment.pagerAdapter = SearchPagerAdapter(supportFragmentManager, feeds)

            // Get adapters and set current position
            val adapter = FeedTabAdapter(fragment.pagerAdapter, fragment.binding.pager)
            // A click on the tab already selected: the feed scrolls back to its top.
            adapter.pool = { _: Int -> fragment.resetScrollPosition() }
            val binding = fragment.binding
            binding.pager.adapter = fragment.pagerAdapter
            binding.tabLayout.setUpWithAdapter(adapter)
            adapter.selectedPosition = 0
            binding.tabLayout.scrollToPage(0)
            binding.pager.currentItem = adapter.selectedPosition
            // Removed before adding so repeated setup never registers the fragment twice.
            binding.pager.removeOnPageChangeListener(fragment)
            binding.pager.addOnPageChangeListener(fragment)

            // Without premium features, start on the second tab
            if (!currentUser.eligiblePremiumFeatures()) {
                fragment.binding.pager.currentItem = 1
                fragment.binding.tabLayout.setCurrentItem(1, true)
            } else {
                fragment.binding.pager.currentItem = 0
                fragment.binding.tabLayout.setCurrentItem(0, true)
            }

            // Refresh campaign data
            if (fragment.dialogShowing) {
                val presenter = fragment.presenter
                // A previous fetch is cancelled so only one campaign refresh runs at a time.
                presenter.fetchJob.cancel()
                presenter.fetchJob = presenter.launch {
                    // The checklist sync runs on a background dispatcher; the master data fetch
                    // then runs on the main context.
                    withContext(Dispatchers.Default) {
                        CheckListSync(presenter.apiClient, 0).run()
                    }

                    PremiumCampaign.fetchMasterData(presenter.apiClient)
                    // The gifts' coin products, which the gift sheet reads from CoinProductPref.
                    MultiTaskCoroutine(presenter.apiClient, 2)(this)
                }
            }
        }
    }
}
