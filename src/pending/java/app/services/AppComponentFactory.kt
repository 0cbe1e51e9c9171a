package app.services

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Vibrator
import api.ApiService
import app.chooser.Tag
import app.core2.HttpClientProvider
import app.di.ProviderFactory
import app.di.providers.ModuleProvider
import app.di.providers.ServiceModule
import app.http.CallContext
import app.lazyfetch.DataProducer
import app.player.PlaybackListener
import app.player.PlayerListener
import app.profileedit.ProfileEditPresenter
import app.questiondetail.VoteApiRepository
import app.questiondetail2.QuestionDetailItem
import app.tasks2.DispatchRunnable
import appstate.ApplicationRepository
import app.blockuser.BlockViewModel
import bundles.ComponentBundle
import calls.ApiCallRepository
import clients.ApiClientRepository
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.preference.CountrySettingDescriptionPref
import components.ComponentProvider
import components.ContextHolder
import config.ApiCallConfig
import country.CountryRepository
import datastore.FileProducer
import datastore.StoreDefaults
import di.internal.Provider
import app.api2.ApiDispatcherHolder as BlockDialogCallback
import functions.ThrowableConsumer
import images.ImageDownloader
import injection.ApiModule
import insets.WindowInsetsListener
import modules.ContextModule
import notifications.NotificationBuilder
import repositories.ApiRepository
import storage.StoreFactory
import tasks.TaskCallback
import values.StoreObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One class serving many interfaces. type picks the branch and what target holds. Each method
 * casts target to what its branch expects, so a mismatched type fails with a cast error.
 */
class AppComponentFactory : ThrowableConsumer, WindowInsetsListener, ComponentProvider, PlaybackListener,
    PlayerListener, TaskCallback, Provider, CallContext, StoreObserver {
    var target: Any? = null
    val type: Int;

    constructor(component: Any, type: Int) {
        this.type = type
        target = component
    }

    /**
     * target stays null here, so any method that casts target will throw.
     */
    constructor(component: Int) {
        this.type = component
    }

    constructor(module: ApiModule, e_: ServiceModule) {
        this.type = 17
        target = e_
    }

    override fun accept(disposable: Any) {
        // Type 0 (an rx observer's disposable) stands in AppComponentFactoryLibraryParts.kt.
        (target as ProfileEditPresenter).view.showTutorial()
        CountrySettingDescriptionPref.isFinished = true
    }

    override fun get(): Any {
        // Creates a new object on each call. Types without their own branch fall through to
        // BlockViewModel.
        return when (this.type) {
            3 -> {
                val context = (target as ContextHolder).context as Context
                StoreFactory.create(DataProducer(StoreDefaults.instance), FileProducer(context, 0))
            }
            8 -> {
                val context = (target as ContextModule).context as Context
                ComponentBundle(context, CountryRepository(), Tag(), 13)
            }
            9 -> {
                ApiRepository((target as ModuleProvider).get() as ApiService)
            }
            13 -> {
                ImageDownloader((target as ModuleProvider).get() as HttpClientProvider)
            }
            15 -> {
                ApiCallRepository((target as ProviderFactory).get() as ApiCallConfig)
            }
            17 -> {
                ApiClientRepository((target as ServiceModule).get() as ApiService)
            }
            20 -> {
                ApplicationRepository((target as ServiceModule).get() as Application)
            }
            21 -> {
                val apiClient = (target as ServiceModule).get() as ApiService
                val repository = VoteApiRepository()
                repository.apiClient = apiClient
                repository
            }
            else -> {
                BlockViewModel((target as BlockDialogCallback).get() as BlockDialogCallback)
            }
        }
    }

    override fun setPlayback(isPublic: Boolean) {

        var url: String? = null
        var messageId = (target as QuestionDetailItem).listener

        messageId.let {
            url = it.currentQuestion().audioUrl
            // A blank URL counts as none, so neither stop nor play runs.
            if (url.isNullOrBlank()) {
                url = null
            }
        }

        url?.let {
            if (isPublic) messageId.audioPlayer().stop()
            else messageId.audioPlayer().play(-10, it)
        }
    }

    fun startBackground() {
        Thread(DispatchRunnable(this, 16)).start()
    }

    fun showNotification(context: Context) {
        // target is assigned before launch because the coroutine reads it when it runs.
        target = context.getSystemService("notification") as NotificationManager

        val builder = NotificationBuilder(AppController.instance.baseContext, null)
        builder.notification.icon = 2131231751
        builder.setFlag(2, true)
        builder.progressMax = 100
        builder.progressIndeterminate = true
        builder.channelId = "information"

        GlobalScope.launch(Dispatchers.IO) {
            (target as NotificationManager).notify(1, builder.build())
        }
    }

    companion object {
        @JvmStatic
        fun vibrate() {
            val systemService = AppController.instance.applicationContext.getSystemService("vibrator")
            (systemService as Vibrator).vibrate(30L)
        }
    }
}
