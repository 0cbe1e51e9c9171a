package com.bratetra.alrovio

import com.bratetra.alrovio.di.component.pureeConfigurator
import analytics.AnalyticsLogA
import analytics.AnalyticsLogA0
import analytics.AnalyticsLogA1
import analytics.AnalyticsLogB0
import analytics.AnalyticsLogC
import analytics.AnalyticsLogC1
import analytics.AnalyticsLogD
import analytics.AnalyticsLogD0
import analytics.AnalyticsLogD1
import analytics.AnalyticsLogE0
import analytics.AnalyticsLogF
import analytics.AnalyticsLogF0
import analytics.AnalyticsLogF1
import analytics.AnalyticsLogG0
import analytics.AnalyticsLogG1
import analytics.AnalyticsLogH
import analytics.AnalyticsLogH0
import analytics.AnalyticsLogH1
import analytics.AnalyticsLogI
import analytics.AnalyticsLogI0
import analytics.AnalyticsLogI1
import analytics.AnalyticsLogJ
import analytics.AnalyticsLogJ0
import analytics.AnalyticsLogJ1
import analytics.AnalyticsLogK
import analytics.AnalyticsLogK0
import analytics.AnalyticsLogK1
import analytics.AnalyticsLogL
import analytics.AnalyticsLogL0
import analytics.AnalyticsLogL1
import analytics.AnalyticsLogM
import analytics.AnalyticsLogM0
import analytics.AnalyticsLogN
import analytics.AnalyticsLogN0
import analytics.AnalyticsLogO
import analytics.AnalyticsLogO0
import analytics.AnalyticsLogP0
import analytics.AnalyticsLogQ
import analytics.AnalyticsLogQ0
import analytics.AnalyticsLogR0
import analytics.AnalyticsLogS
import analytics.AnalyticsLogS0
import analytics.AnalyticsLogT
import analytics.AnalyticsLogT0
import analytics.AnalyticsLogU0
import analytics.AnalyticsLogV
import analytics.AnalyticsLogW
import analytics.AnalyticsLogW0
import analytics.AnalyticsLogX
import analytics.AnalyticsLogX0
import analytics.AnalyticsLogY
import analytics.AnalyticsLogY0
import analytics.AnalyticsLogZ
import analytics.AnalyticsLogZ0
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import androidx.appcompat.widget.g3_2
import androidx.lifecycle.ProcessLifecycleOwner
import appcontext.ContextHolder
import blocks.SettingsBlock
import com.cookpad.puree.Puree
import com.cookpad.puree.PureeConfiguration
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
import icons.IconFont
import app.audio.StatusBarInsetCallbacks
import app.analytics.ScreenLogs
import analytics.LogRegistry as PureeConfigurator
import app.di.ApplicationModule
import monitoring.AppLogTree
import app.binding.PusherLifecycleObserver
import app.binding.CacheDirectory
import java.io.File
import notification.NotificationType
import realtime.PusherProvider
import reports.ReportLogB
import reports.ReportLogC
import setup.SetupBlock
import startup.StartupDefaults
import timber.log.Timber
import tracking.TrackingLogB
import tracking.TrackingLogC
import tracking.TrackingLogE
import tracking.TrackingLogI
import java.util.ArrayList
import java.util.HashSet

/**
 * Subclasses can extend this class but cannot replace onCreate, which is final, so the startup
 * order below always holds.
 */
open class AppController : Application() {

    lateinit var applicationComponent: ApplicationComponent

    /** The same graph, for the callers that ask for it as appComponent(). */
    fun appComponent(): ApplicationComponent = applicationComponent

    val pendingIds = HashSet<String>()
    var pendingMessage: String? = null
    var notificationsReady = false
    var pendingToken: String = ""
    var analyticsEnabled = false
    var firstLauch = false

    var count = 0

    val seenIds = HashSet<String>()

    /**
     * Assigned at construction, before onCreate, so instance is readable from the start;
     * applicationComponent is not set until onCreate runs.
     */
    init {
        instance = this
    }

    final override fun onCreate() {
        super.onCreate()
        // Status bar inset callbacks are registered only on API 36 and later.
        if (Build.VERSION.SDK_INT >= 36) {
            registerActivityLifecycleCallbacks(StatusBarInsetCallbacks)
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(PusherLifecycleObserver())

        // Read only to trigger class initialization.
        StartupDefaults.value
        g3_2.a

        // The default Firebase app has to exist before Firebase.remoteConfig is read further down.
        FirebaseApp.initializeApp(this)
        // Must be assigned before inject(this) and before any read of applicationComponent, which
        // throws while it is still uninitialized.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(this))
                .build()

        applicationComponent.inject(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationComponent.provideBillingClientLifecycle())

        val pureeConfigurator = applicationComponent.pureeConfigurator
        // The same three filter instances are shared by the analytics and tracking outputs.
        val firstFilter = LogFilter(1)
        val secondFilter = LogFilter(0)
        val thirdFilter = LogFilter(2)
        pureeConfigurator.outAlroVioEventLogs.withFilters(firstFilter, secondFilter, thirdFilter)
        pureeConfigurator.outAlroVioFunnelLogs.withFilters(firstFilter, secondFilter, thirdFilter)
        val builder = PureeConfiguration.Builder(this)
        // Gson is set on the builder before the outputs are registered and before build().
        builder.gson(pureeConfigurator.gson)
        with(PureeConfigurator) { builder.register(pureeConfigurator.outAlroVioFunnelLogs,
                TrackingLogI::class, TrackingLogC::class, TrackingLogE::class, TrackingLogB::class) }
        // Each listed log class is routed to the analytics output; a class left out of both lists
        // is not routed to either output.
        with(PureeConfigurator) { builder.register(pureeConfigurator.outAlroVioEventLogs,
                AnalyticsLogX0::class, AnalyticsLogY0::class, AnalyticsLogK1::class,
                AnalyticsLogM0::class, AnalyticsLogN0::class, AnalyticsLogR0::class,
                AnalyticsLogM::class, AnalyticsLogP0::class, AnalyticsLogL::class,
                AnalyticsLogD::class, AnalyticsLogI::class, AnalyticsLogA0::class,
                AnalyticsLogX::class, AnalyticsLogZ::class, AnalyticsLogL0::class,
                AnalyticsLogJ::class, AnalyticsLogK::class, AnalyticsLogT0::class,
                AnalyticsLogJ1::class, AnalyticsLogN::class, AnalyticsLogA::class,
                AnalyticsLogG0::class, AnalyticsLogA1::class, AnalyticsLogV::class,
                AnalyticsLogS0::class, AnalyticsLogK0::class, AnalyticsLogD1::class,
                AnalyticsLogZ0::class, AnalyticsLogF0::class, AnalyticsLogE0::class,
                AnalyticsLogO0::class, AnalyticsLogF1::class, AnalyticsLogB0::class,
                AnalyticsLogC1::class, ReportLogB::class, AnalyticsLogL1::class,
                AnalyticsLogC::class, AnalyticsLogU0::class, AnalyticsLogW::class,
                AnalyticsLogC::class, AnalyticsLogH0::class, AnalyticsLogI0::class,
                AnalyticsLogD0::class, ReportLogC::class, AnalyticsLogF::class,
                AnalyticsLogH::class, AnalyticsLogQ::class, AnalyticsLogS::class,
                AnalyticsLogT::class, AnalyticsLogO::class, AnalyticsLogW0::class,
                AnalyticsLogJ0::class, AnalyticsLogY::class, AnalyticsLogG1::class,
                AnalyticsLogH1::class, AnalyticsLogQ0::class, AnalyticsLogI1::class) }
        // Puree must be initialized before the Puree.send call at the end of this method.
        Puree.initialize(builder.build())

        // Picasso allows its singleton to be set only once and only before the first
        // Picasso.get(), so this has to run before any image load.
        Picasso.setSingletonInstance(Picasso.Builder(this).build())

        // Throws if icons.ttf is missing from the assets, which stops startup.
        IconFont.typeface = Typeface.createFromAsset(assets, "icons.ttf")

        val appContext = applicationContext
        CacheDirectory.voice = File(cacheDir, "voice")
        ContextHolder.context = appContext.applicationContext

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channels = ArrayList<NotificationChannel>()
        // Types whose createChannel returns null are skipped. Creating a channel that already
        // exists changes only its name and description, so repeating this on every launch keeps
        // channel settings the user has changed.
        for (type in NotificationType.values()) {
            val channel = type.createChannel(this)
            if (channel != null) {
                channels.add(channel)
            }
        }
        manager.createNotificationChannels(channels)

        // Read only to trigger class initialization.
        ConfigDsl.entries
        val configSpec = ConfigSpec()
        SetupBlock(11).invoke(configSpec)
        val remoteConfig = Firebase.remoteConfig
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        SettingsBlock(configSpec, 17).invoke(settingsBuilder)
        val configSettings = settingsBuilder.build()
        // Settings are applied first, then fetch, then activate. continueWithTask runs even when
        // the step before it fails, so activate still applies the last fetched values. onCreate
        // does not wait, so values read early still come from the previous activation.
        remoteConfig.setConfigSettingsAsync(configSettings)
                .continueWithTask { remoteConfig.fetch() }
                .continueWithTask { remoteConfig.activate() }

        FacebookSdk.sdkInitialize(this)

        // The null check keeps a single Pusher instance in PusherProvider if one already exists.
        if (PusherProvider.pusher == null) {
            val options = PusherOptions()
            options.setCluster("mt1")
            PusherProvider.pusher = Pusher(getString(R.string.pusher_production_id), options)
        }

        // Timber drops messages while no tree is planted, so log calls made earlier in onCreate
        // are lost.
        Timber.plant(AppLogTree())

        Puree.send(AnalyticsLogI1(AnalyticsLogI1.Params(0)))
    }

    /**
     * Sends a screen view log for [screenName], the screen's class name.
     */
    fun trackScreenView(screenName: String) {
        Puree.send(ScreenLogs(ScreenLogs.ScreenParams(screenName, null)))
    }

    companion object {

        @get:JvmName("instance")
        lateinit var instance: AppController

        /** The same instance, for the callers that ask for it as getInstance(). */
        @JvmStatic
        fun getInstance(): AppController = instance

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
