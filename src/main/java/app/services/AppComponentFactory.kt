package app.services

import android.app.NotificationManager
import android.content.Context
import android.os.Vibrator
import app.tasks2.DispatchRunnable
import com.bratetra.alrovio.AppController
import javax.inject.Provider
import androidx.core.app.NotificationCompat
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

    override fun get(): Any {
        // The providers (type 17's API client repository and the block view model), which only
        // stays-out files use, stand in AppComponentFactoryLibraryParts.kt.
        throw IllegalArgumentException("AppComponentFactory has no provider type $type")
    }

    fun startBackground() {
        Thread(DispatchRunnable(this, 16)).start()
    }

    fun showNotification(context: Context) {
        // target is assigned before launch because the coroutine reads it when it runs.
        target = context.getSystemService("notification") as NotificationManager

        val builder = NotificationCompat.Builder(AppController.instance.baseContext, "information")
        builder.setSmallIcon(2131231751)
        // Flag 2 is FLAG_ONGOING_EVENT.
        builder.setOngoing(true)
        builder.setProgress(100, 0, true)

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
