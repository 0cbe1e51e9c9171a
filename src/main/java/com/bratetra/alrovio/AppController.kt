/*
 * Sets up the process-wide services when the app starts: the preference store, the Dagger graph,
 * Puree log routing, Picasso, the icon font, notification channels, Firebase Remote Config, the
 * Facebook SDK, a Pusher client and Timber. The order of steps matters: each service is started
 * before it is used, and Puree.initialize comes before the two Puree.send calls. The Application
 * object also holds mutable state shared across the whole process. The companion exposes it to
 * code that has no Context, and clearPrefs wipes every listed preference model in one call.
 */
package com.bratetra.alrovio

import com.bratetra.alrovio.di.component.pureeConfigurator
import app.analytics.ShareButtonLogs
import app.analytics.AnalyticsEvent
import app.analytics.ShareDialogLogs
import app.analytics.PremiumLPABTestLogs
import app.analytics.SettingsLogs
import app.analytics.PostQuestionLogs
import app.analytics.GiftSendingLiveLogs
import app.analytics.PushNotificationLogs
import app.analytics.TabReadEventLogs
import app.analytics.CoinHistoryLogs
import app.analytics.TicketBoostLogs
import app.analytics.AbTestLogs
import app.analytics.ReviewSupportEventLogs
import app.analytics.PlayVideoAnswerLogs
import app.analytics.FeedOpenQuestionEventLogs
import app.analytics.PostOptionLogs
import app.analytics.SearchEventLogs
import app.analytics.AdBannerDisplayLogs
import app.analytics.PlayAudioAnswerLogs
import app.analytics.PaymentIssueLogs
import app.analytics.FeedPremiumLeadLogs
import app.analytics.ReviewReminderEventLogs
import app.analytics.CoinGiftLogs
import app.analytics.HakariEventLogs
import app.analytics.PopupProfileLogs
import app.analytics.QuestionComposeLogs
import app.analytics.PremiumSeasonalCampaignLogs
import app.analytics.PostQuestionWithCoinLogs
import app.analytics.OpenUrlLogs
import app.analytics.PremiumLPDurationEventLogs
import app.analytics.TutorialLogs
import app.analytics.PremiumCampaignLogs
import app.analytics.PostQuestionCoinPurchaseLogs
import app.analytics.InstallAndPremiumRecognizeLogs
import app.analytics.FollowLog
import app.analytics.FeedbackLeadGiftLogs
import app.analytics.StartLogs
import app.analytics.RepayNotificationLogs
import app.event.LanguageSettingEvent
import app.analytics2.SignUpButtonShowLogs
import app.analytics2.InvestigationPostFailedEvent
import app.analytics2.InvestigationPostFailedLog
import app.funnel.PermissionRequestFunnelLogs
import app.funnel.PremiumFunnelLogs
import app.funnel.SignUpFunnelLogs
import app.funnel.TutorialFunnelLogs
import com.bratetra.alrovio.log.data.event.PremiumLPScrollEventLogs
import android.app.Application
import com.android.vending.billing.IInAppBillingService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import androidx.appcompat.widget.VectorResourcesSetup
import androidx.lifecycle.ProcessLifecycleOwner
import appcontext.ContextHolder
import blocks.SettingsBlock
import com.cookpad.puree.Puree
import com.cookpad.puree.PureeConfiguration
import com.chibatching.kotpref.Kotpref
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.bratetra.alrovio.data.preference.AudioCachePref
import com.bratetra.alrovio.data.preference.CombineLanguagePref
import com.bratetra.alrovio.data.preference.CountrySettingDescriptionPref
import com.bratetra.alrovio.data.preference.DisagreeDescriptionPref
import com.bratetra.alrovio.data.preference.CylaVanNotificationHistoryPref
import com.bratetra.alrovio.data.preference.CylaVanNotificationScheduledPref
import com.bratetra.alrovio.data.preference.CylaVanQuestionsPref
import com.bratetra.alrovio.data.preference.HomePref
import com.bratetra.alrovio.data.preference.InstallAndPremiumRecognizePref
import com.bratetra.alrovio.data.preference.LastAccessedPref
import com.bratetra.alrovio.data.preference.PostCachePref
import com.bratetra.alrovio.data.preference.PremiumPref
import com.bratetra.alrovio.data.preference.PriorityTicketHintPref
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.PromptAnswerPref
import com.bratetra.alrovio.data.preference.SymeRoPref
import com.bratetra.alrovio.data.preference.QuestionDetailPref
import com.bratetra.alrovio.data.preference.ReviewDescriptionPref
import com.bratetra.alrovio.data.preference.SignUpInfoPref
import com.bratetra.alrovio.data.preference.SuggestionPref
import com.bratetra.alrovio.data.preference.SurveyPref
import com.bratetra.alrovio.data.preference.TranslationPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.di.component.DaggerApplicationComponent
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.squareup.picasso.Picasso
import configdsl.ConfigDsl
import configdsl.ConfigSpec
import filters.LogFilter
import com.shamanland.fonticon.FontIconTypefaceHolder
import app.audio.StatusBarInsetCallbacks
import app.analytics.ProfileEditEventLogs
import app.analytics.QuestionPostAnswerLogs
import app.analytics.ScreenLogs
import analytics.LogRegistry
import app.di.ApplicationModule
import monitoring.AppLogTree
import app.binding.PusherLifecycleObserver
import app.binding.CacheDirectory
import java.io.File
import notification.NotificationType
import realtime.PusherProvider
import setup.SetupBlock
import startup.StartupDefaults
import timber.log.Timber
import java.util.ArrayList
import java.util.HashSet

/**
 * The class is open but onCreate is final, so a subclass can add members but cannot reorder or
 * skip the startup sequence.
 */
open class AppController : Application() {

    /**
     * Assigned only in onCreate, so calling appComponent() or component before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationComponent: ApplicationComponent

    /** The same graph, for the callers that ask for it as appComponent(). */
    fun appComponent(): ApplicationComponent = applicationComponent

    /** The same graph, for the callers that read it as component. */
    val component: ApplicationComponent
        get() = applicationComponent

    /** The Play Store's In-app Billing service while it is bound; null when no store is bound. */
    var billingService: IInAppBillingService? = null

    /**
     * Starts empty and lasts as long as the process; onCreate never touches it, so every entry
     * comes from callers.
     */
    val pendingIds = HashSet<String>()
    var pendingMessage: String? = null
    var notificationsReady = false
    var pendingToken: String = ""
    var analyticsEnabled = false
    var firstLauch = false

    var count = 0

    /** The survey link of the checklist's "user_survey" entry (CheckListSync); null once the survey is checked. */
    var surveyLink: String? = null

    /**
     * Like pendingIds, it starts empty and is filled only by callers; onCreate leaves it alone.
     */
    val seenIds = HashSet<String>()

    /** The screen name of the last screen view log (trackScreenView); the screenshot log names it. */
    var analyticsScreenNameGA: String = ""

    /**
     * Runs when the object is constructed, before onCreate, so the companion's instance can be
     * read before the graph exists.
     */
    init {
        instance = this
    }

    final override fun onCreate() {
        super.onCreate()
        // The preference models (UserPref and the others) read and write through this context.
        Kotpref.init(this)
        // The inset callbacks are registered only on API level 36 or higher; below that, no
        // activity gets them.
        if (Build.VERSION.SDK_INT >= 36) {
            registerActivityLifecycleCallbacks(StatusBarInsetCallbacks)
        }
        // This observer is added before the Dagger graph is built, so it cannot depend on anything
        // injected.
        ProcessLifecycleOwner.get().lifecycle.addObserver(PusherLifecycleObserver())

        // Read only to trigger class initialization.
        StartupDefaults.value
        VectorResourcesSetup.value

        // Firebase is initialized before the graph is built and before Firebase.remoteConfig is
        // read further down.
        FirebaseApp.initializeApp(this)
        // The module is given this Application, so bindings that need a Context or the Application
        // get this object.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(this))
                .build()

        // Fills this class's injected members, so it must come after build() and before anything
        // that reads them.
        applicationComponent.inject(this)
        // The billing client's observer follows the process lifecycle, not any single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationComponent.provideBillingClientLifecycle())

        // The configurator from the graph supplies both outputs and the Gson instance that the
        // builder uses.
        val pureeConfigurator = applicationComponent.pureeConfigurator
        // The same three filter instances are attached to both outputs, in the order 1, 0, 2.
        val firstFilter = LogFilter(1)
        val secondFilter = LogFilter(0)
        val thirdFilter = LogFilter(2)
        pureeConfigurator.outAlroVioEventLogs.withFilters(firstFilter, secondFilter, thirdFilter)
        pureeConfigurator.outAlroVioFunnelLogs.withFilters(firstFilter, secondFilter, thirdFilter)
        val builder = PureeConfiguration.Builder(this)
        // Logs are serialized with the configurator's Gson, so its adapters decide the shape of
        // every sent log.
        builder.gson(pureeConfigurator.gson)
        // with(LogRegistry) brings its register helper into scope; the funnel output receives only
        // these four funnel log classes.
        with(LogRegistry) { builder.register(pureeConfigurator.outAlroVioFunnelLogs,
                TutorialFunnelLogs::class, PremiumFunnelLogs::class, SignUpFunnelLogs::class, PermissionRequestFunnelLogs::class) }
        // Every other log class that the app sends is routed to the event output; a class left out
        // of both lists is not routed to either output.
        with(LogRegistry) { builder.register(pureeConfigurator.outAlroVioEventLogs,
                ShareButtonLogs::class, ShareDialogLogs::class, PremiumLPABTestLogs::class,
                SettingsLogs::class, PostQuestionLogs::class, GiftSendingLiveLogs::class,
                PushNotificationLogs::class, TabReadEventLogs::class, CoinHistoryLogs::class,
                TicketBoostLogs::class, AbTestLogs::class, ReviewSupportEventLogs::class,
                PlayVideoAnswerLogs::class, FeedOpenQuestionEventLogs::class, PostOptionLogs::class,
                SearchEventLogs::class, AdBannerDisplayLogs::class, ScreenLogs::class, QuestionPostAnswerLogs::class, ProfileEditEventLogs::class,
                PlayAudioAnswerLogs::class, PaymentIssueLogs::class, FeedPremiumLeadLogs::class,
                ReviewReminderEventLogs::class, CoinGiftLogs::class, HakariEventLogs::class,
                PopupProfileLogs::class, QuestionComposeLogs::class, PremiumSeasonalCampaignLogs::class,
                PostQuestionWithCoinLogs::class, OpenUrlLogs::class, PremiumLPDurationEventLogs::class,
                TutorialLogs::class, PremiumCampaignLogs::class, PostQuestionCoinPurchaseLogs::class,
                InstallAndPremiumRecognizeLogs::class, FollowLog::class, FeedbackLeadGiftLogs::class,
                SignUpButtonShowLogs::class, InvestigationPostFailedEvent::class, InvestigationPostFailedLog::class,
                PremiumLPScrollEventLogs::class, RepayNotificationLogs::class, LanguageSettingEvent::class,
                StartLogs::class, AnalyticsEvent::class) }
        // This must run before any Puree.send, which includes the StartLogs at the end of onCreate
        // and every trackScreenView call.
        Puree.initialize(builder.build())

        // Picasso allows only one singleton; setSingletonInstance throws IllegalStateException if
        // a singleton was already set or used.
        Picasso.setSingletonInstance(Picasso.Builder(this).build())

        // createFromAsset throws if icons.ttf is not in the assets, which would stop startup at
        // this step.
        FontIconTypefaceHolder.setTypeface(Typeface.createFromAsset(assets, "icons.ttf"))

        val appContext = applicationContext
        // This only builds the path under cacheDir; creating the directory is left to whoever
        // writes to it.
        CacheDirectory.voice = File(cacheDir, "voice")
        ContextHolder.context = appContext.applicationContext

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channels = ArrayList<NotificationChannel>()
        // A type whose createChannel returns null is skipped. With five types and one null, four
        // channels are created, all in the single call below.
        for (type in NotificationType.values()) {
            val channel = type.createChannel(this)
            if (channel != null) {
                channels.add(channel)
            }
        }
        manager.createNotificationChannels(channels)

        // Read only to trigger class initialization.
        ConfigDsl.entries
        // SetupBlock fills the spec, and SettingsBlock copies it into the Remote Config settings
        // builder, so the spec must be filled first.
        val configSpec = ConfigSpec()
        SetupBlock(11).invoke(configSpec)
        val remoteConfig = Firebase.remoteConfig
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        SettingsBlock(configSpec, 17).invoke(settingsBuilder)
        val configSettings = settingsBuilder.build()
        // continueWithTask runs the next step even when the previous one failed. Fetch still runs
        // if applying the settings failed, and activate still runs if fetch failed, which
        // activates values fetched earlier. onCreate does not wait for this chain.
        remoteConfig.setConfigSettingsAsync(configSettings)
                .continueWithTask { remoteConfig.fetch() }
                .continueWithTask { remoteConfig.activate() }

        FacebookSdk.sdkInitialize(this)

        // A client already held by PusherProvider is kept; a new one is created only when none
        // exists, and no connection is opened here.
        if (PusherProvider.pusher == null) {
            val options = PusherOptions()
            options.setCluster("mt1")
            PusherProvider.pusher = Pusher(getString(R.string.pusher_production_id), options)
        }

        // Timber drops messages when no tree is planted, so Timber calls made earlier in onCreate
        // are not logged.
        Timber.plant(AppLogTree())

        // Sent last, once Puree is initialized; StartLogs is registered on the event output above.
        Puree.send(StartLogs(StartLogs.Params()))
    }

    /**
     * Sends a screen view log for [screenName], the screen's class name.
     */
    fun trackScreenView(screenName: String) {
        // The name is stored before sending, so the screenshot log names this screen even if
        // sending fails.
        analyticsScreenNameGA = screenName
        Puree.send(ScreenLogs(ScreenLogs.ScreenParams(screenName, null)))
    }

    companion object {

        /**
         * Java callers get a static-style getter named instance(); getInstance() below returns the
         * same object.
         */
        @get:JvmName("instance")
        lateinit var instance: AppController

        /** The same instance, for the callers that ask for it as getInstance(). */
        @JvmStatic
        fun getInstance(): AppController = instance

        /**
         * Clears each preference model listed, one by one; it needs Kotpref.init to have run, and
         * in-memory fields such as surveyLink keep their values.
         */
        @JvmStatic
        fun clearPrefs() {
            AudioCachePref.clear()
            CombineLanguagePref.clear()
            CountrySettingDescriptionPref.clear()
            DisagreeDescriptionPref.clear()
            CylaVanNotificationHistoryPref.clear()
            CylaVanNotificationScheduledPref.clear()
            TranslationPref.clear()
            HomePref.clear()
            InstallAndPremiumRecognizePref.clear()
            PremiumPref.clear()
            PriorityTicketHintPref.clear()
            ProfileCachePref.clear()
            PromptAnswerPref.clear()
            SymeRoPref.clear()
            QuestionDetailPref.clear()
            ReviewDescriptionPref.clear()
            CylaVanQuestionsPref.clear()
            SignUpInfoPref.clear()
            SuggestionPref.clear()
            UserPref.clear()
            PostCachePref.clear()
            SurveyPref.clear()
            LastAccessedPref.clear()
        }
    }


}
