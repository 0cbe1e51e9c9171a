package com.bratetra.alrovio.data.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.QuickPointLevelResponse
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.NotificationSender
import com.bratetra.alrovio.util.event.QuickPointLevelUpEvent
import com.bratetra.alrovio.util.extension.onNext
import org.greenrobot.eventbus.EventBus
import rx.Observable as b_2

class QuickPointLevelGetIntentService : IntentService("QuickPointLevelGetIntentService") {

    val notificationSender: NotificationSender by lazy {
        NotificationSender()
    }

    override fun onCreate() {
        super.onCreate()
        notificationSender.setUpNotification(this)
    }

    /**
     * A null intent or no signed-in user skips the request; nothing is shown or posted.
     */
    override fun onHandleIntent(intent: Intent?) {
        QuickPointLevelGetIntentService.Companion.TAG
        try {
            if (intent != null) {
                val user = UserModel.currentUser
                if (user != null) {
                    getQuickPointLevel(user.id)
                            .onNext {
                                this.onSuccessAction(it.quickPointLevel.level)
                            }
                            .onError { this.onErrorAction(it) }
                            .onCompleted {}
                            .subscribe()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Exceptions thrown while setting up the request are caught here; errors reported
            // through the stream are handled by onErrorAction instead.
            CrashLogger.getInstance().send(e)
        }
    }

    private fun getQuickPointLevel(id: Long): b_2<QuickPointLevelResponse> {
        return Session.getApi().getQuickPointLevel(id)
    }

    private fun sendToastMessage(msg: String) {
        // toast message when network error
        val nIntent = Intent()
        nIntent.putExtra("msg", msg)
        nIntent.action = "showMsg"
        // Delivered as a broadcast with action "showMsg" and extra "msg", so the toast appears
        // only where a receiver registered for that action.
        baseContext.sendBroadcast(nIntent)
    }

    private fun onSuccessAction(level: Long) {
        QuickPointLevelGetIntentService.Companion.TAG
        // The notification is fired and then dismissed before the level event is posted.
        notificationSender.fire()
        // cancel notification
        notificationSender.dismissNotification()
        EventBus.getDefault().post(QuickPointLevelUpEvent(level))
    }

    private fun onErrorAction(e: Throwable) {
        QuickPointLevelGetIntentService.Companion.TAG
        e.printStackTrace()
        // cancel notification
        notificationSender.dismissNotification()
        sendToastMessage(getString(R.string.networkerror_alert_view_message))
    }

    companion object {

        private val TAG = QuickPointLevelGetIntentService::class.java.simpleName

        fun startQuickPointLevelGet(context: Context) {
            QuickPointLevelGetIntentService.Companion.TAG
            context.startService(Intent(context, QuickPointLevelGetIntentService::class.java))
        }
    }
}
