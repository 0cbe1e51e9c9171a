package app.media2

import android.app.NotificationManager
import android.content.Context
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import app.auth.AuthInterceptor
import app.camera.DelayedScrollTask
import app.coroutines.SuspendTaskLambda
import app.di.providers.ServiceModule
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.preference.UserPref
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * What target holds depends on the constructor and on kind. Each method casts target to the type
 * it expects, so calling a method meant for another kind throws ClassCastException.
 * The library parts that the shrinker merged into this class stand in DispatchHolderLibraryParts.kt.
 */
class DispatchHolder : Provider<Any?> {
    val kind: Int
    var target: Any? = null


    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(`object`: Any?, arg: Int) {
        kind = arg
        target = `object`
    }

    fun vibrate2() {
        var vibrator = AppController.instance.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 30 milliseconds.
        vibrator.vibrate(30)
    }

    public fun showNotification(context: Context) {
        // The notification manager replaces whatever target held before.
        target =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notificationBuilder = NotificationCompat.Builder(
            AppController.instance.baseContext,
            "information"
        )
        notificationBuilder.setSmallIcon(2131231751)
        // Flag 2 marks the notification as ongoing
        notificationBuilder.setOngoing(true)

        // Progress is indeterminate, so the max of 100 is not shown until the bar becomes
        // determinate.
        notificationBuilder.setProgress(100, 0, true)
        // The notice goes up before this returns (GlobalScope, unconfined: no caller's lifecycle cancels it), so the
        // worker's later startWorker always takes it down.
        GlobalScope.launch(Dispatchers.Unconfined) { SuspendTaskLambda(6, this@DispatchHolder, notificationBuilder).invoke(this) }
    }

    override fun get(): Any? {
        when (kind) {
            // Kind 5 wraps the provided Context. Any other kind returns the user after it passes
            // ProvisionChecks.
            5 -> {
                var context = (target as Provider<*>).get() as Context

                return AuthInterceptor(context)
            }
            else -> {
            (target as ServiceModule).javaClass

            var user = UserPref.getUser()

            Preconditions.checkNotNull(user, "Cannot return null from a non-@Nullable @Provides method")

            return user
            }
        }
    }

    fun startWorker() {
        val thread = Thread(DelayedScrollTask(this, 2))
        thread.start()
    }

}
