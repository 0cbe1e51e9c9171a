/*
 * Runs a background request for the signed-in user's quick point level and reports the result.
 * onCreate calls showNotification on the lazily built notificationSender before any intent is
 * handled. The null-intent, no-user, success, error and exception paths each end by calling
 * startWorker on it. On success it calls vibrate2 and posts the level on the default EventBus as a
 * QuickPointLevelUpEvent. On error it broadcasts a network-error text. Callers start the work
 * through startQuickPointLevelGet.
 */
package com.bratetra.alrovio.data.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import app.media2.DispatchHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.QuickPointLevelResponse
import com.bratetra.alrovio.data.realm.Session
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.Event.QuickPointLevelUpEvent
import com.bratetra.alrovio.util.extension.onNext
import org.greenrobot.eventbus.EventBus
import rx.Observable

class QuickPointLevelGetIntentService : IntentService("QuickPointLevelGetIntentService") {

    // The progress-notification sender (the build's DispatchHolder of kind 8).
    val notificationSender: DispatchHolder by lazy {
        DispatchHolder(8, false)
    }

    /**
     * This runs once per service instance before onHandleIntent, so showNotification is called
     * before any request starts.
     */
    override fun onCreate() {
        super.onCreate()
        notificationSender.showNotification(this)
    }

    /**
     * A null intent or no signed-in user skips the request; the notification is dismissed and nothing is posted.
     */
    override fun onHandleIntent(intent: Intent?) {
        QuickPointLevelGetIntentService.Companion.TAG
        // An exception thrown while building or subscribing to the request lands in the catch
        // block, which calls startWorker and sends the error through CrashLogger.
        try {
            if (intent != null) {
                val user = UserModel.currentUser
                if (user != null) {
                    // The request is keyed by the current user's id. A successful response yields
                    // its level through quickPointLevel.level.
                    getQuickPointLevel(user.id)
                            .onNext {
                                this.onSuccessAction(it.quickPointLevel.level)
                            }
                            .onError { this.onErrorAction(it) }
                            .onCompleted {}
                            .subscribe()
                } else {
                    notificationSender.startWorker()
                }
            } else {
                notificationSender.startWorker()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            notificationSender.startWorker()
            CrashLogger.getInstance().send(e)
        }
    }

    private fun getQuickPointLevel(id: Long): Observable<QuickPointLevelResponse> {
        return Session.getApi().getQuickPointLevel(id)
    }

    /**
     * The text goes in the "msg" extra under the action "showMsg", and a receiver must match both
     * strings to read it.
     */
    private fun sendToastMessage(msg: String) {
        // toast message when network error
        val nIntent = Intent()
        nIntent.putExtra("msg", msg)
        nIntent.action = "showMsg"
        baseContext.sendBroadcast(nIntent)
    }

    /**
     * The steps run in this order: vibrate2, then startWorker, then the event with the received
     * level is posted.
     */
    private fun onSuccessAction(level: Long) {
        QuickPointLevelGetIntentService.Companion.TAG
        notificationSender.vibrate2()
        // cancel notification
        notificationSender.startWorker()
        EventBus.getDefault().post(QuickPointLevelUpEvent(level))
    }

    private fun onErrorAction(e: Throwable) {
        QuickPointLevelGetIntentService.Companion.TAG
        e.printStackTrace()
        // cancel notification
        notificationSender.startWorker()
        // The message text comes from the networkerror_alert_view_message string resource, so it
        // follows the device locale.
        sendToastMessage(getString(R.string.networkerror_alert_view_message))
    }

    companion object {

        private val TAG = QuickPointLevelGetIntentService::class.java.simpleName

        /**
         * The intent carries no extras. onHandleIntent only checks that it is non-null and reads
         * the user from UserModel.currentUser.
         */
        fun startQuickPointLevelGet(context: Context) {
            QuickPointLevelGetIntentService.Companion.TAG
            context.startService(Intent(context, QuickPointLevelGetIntentService::class.java))
        }
    }
}
