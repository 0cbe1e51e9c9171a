package app.services

import android.app.NotificationManager
import android.content.Context
import android.os.Vibrator
import api.ApiService
import app.di.providers.ServiceModule
import app.questiondetail2.QuestionDetailItem
import app.tasks2.DispatchRunnable
import app.blockuser.BlockViewModel
import clients.ApiClientRepository
import com.bratetra.alrovio.AppController
import javax.inject.Provider
import app.api2.ApiDispatcherHolder as BlockDialogCallback
import injection.ApiModule
import notifications.NotificationBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One class serving many interfaces. type picks the branch and what target holds. Each method
 * casts target to what its branch expects, so a mismatched type fails with a cast error. The
 * supertypes and members that only library code reaches stand in AppComponentFactoryLibraryParts.kt.
 */
class AppComponentFactory : Provider<Any> {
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

    override fun get(): Any {
        // Creates a new object on each call. Types without their own branch fall through to
        // BlockViewModel (the types that no own file passes stand in AppComponentFactoryLibraryParts.kt).
        return when (this.type) {
            17 -> {
                ApiClientRepository((target as ServiceModule).get() as ApiService)
            }
            else -> {
                BlockViewModel((target as BlockDialogCallback).get() as BlockDialogCallback)
            }
        }
    }

    fun setPlayback(isPublic: Boolean) {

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
