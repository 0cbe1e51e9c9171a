package app.notification.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as j0_2
import app.profile3.ProfileRepository
import com.bratetra.alrovio.data.entity.MailNotificationSettingsEntity
import com.bratetra.alrovio.data.entity.PushNotificationSettingsEntity

class MailSettingsHolder(
    val notificationSettingRepository: ProfileRepository
) : ViewModel() {
    val pushSettingsLiveData = j0_2<PushNotificationSettingsEntity>()
    val mailSettingsLiveData = j0_2<MailNotificationSettingsEntity>()
    /**
     * These are the same objects as the fields above, so values published through either name are
     * seen through both.
     */
    val pushSettingsState: j0_2<PushNotificationSettingsEntity> = pushSettingsLiveData
    val mailSettingsState: j0_2<MailNotificationSettingsEntity> = mailSettingsLiveData
}
