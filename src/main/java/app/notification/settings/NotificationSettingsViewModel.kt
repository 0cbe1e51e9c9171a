package app.notification.settings

import androidx.lifecycle.MutableLiveData as k0_2
import androidx.lifecycle.ViewModel as l1_2
import com.bratetra.alrovio.data.entity.MailNotificationSettingsEntity
import com.bratetra.alrovio.data.entity.PushNotificationSettingsEntity
import repository.AccountRepository

/**
 * Exposes the push and mail settings for the screen to observe.
 */
class NotificationSettingsViewModel(
    val notificationSettingRepository: AccountRepository
) : l1_2() {

    val mutablePushSettings = k0_2<PushNotificationSettingsEntity>()
    val mutableMailSettings = k0_2<MailNotificationSettingsEntity>()
    /**
     * These are the same objects as the mutable fields, so writes to either are seen through both.
     */
    val pushSettings: k0_2<PushNotificationSettingsEntity> = mutablePushSettings
    val mailSettings: k0_2<MailNotificationSettingsEntity> = mutableMailSettings
}
