/*
 * Receives observed settings values for the fragment. Index 0 handles push settings and any other
 * index handles mail settings; each stores the value on the fragment's view and hides loading.
 * Rows are bound only once the view holds both values, so either arrival order works. The push
 * branch also stores its info flag in UserPref and sends it to OneSignal as a tag.
 */
package app.notification.settings

import com.bratetra.alrovio.data.entity.MailNotificationSettingsEntity
import com.bratetra.alrovio.data.entity.PushNotificationSettingsEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.onesignal.OneSignal

class NotificationSettingsResultHandler(
        val parameter: NotificationSettingsFragment,
        val i: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (i) {
            0 -> {
                // The cast throws ClassCastException if a null or other value arrives.
                val value: PushNotificationSettingsEntity = p1 as PushNotificationSettingsEntity
                with(parameter.notificationSettingView) {
                    pushSettings = value
                    val notificationsAccepted = value.info
                    UserPref.isNotificationsAccepted = notificationsAccepted
                    // Sync notification state to OneSignal as a tag
                    OneSignal.sendTag("accepts_notifications", notificationsAccepted.toString())
                    parameter.notificationSettingView.hideLoading()
                    if (hasBothSettings()) {
                        bindViews()
                    }
                }
            }
            else -> {
                val value: MailNotificationSettingsEntity = p1 as MailNotificationSettingsEntity
                with(parameter.notificationSettingView) {
                    mailSettings = value
                    parameter.notificationSettingView.hideLoading()
                    if (hasBothSettings()) {
                        bindViews()
                    }
                }
            }
        }
    }
}
