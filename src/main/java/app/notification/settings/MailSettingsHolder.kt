/*
 * Holds the repository used to fetch notification settings and the two LiveData holders that
 * receive the push and mail settings entities.
 */
package app.notification.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.profile3.ProfileRepository
import com.bratetra.alrovio.data.entity.MailNotificationSettingsEntity
import com.bratetra.alrovio.data.entity.PushNotificationSettingsEntity

class MailSettingsHolder(
    val notificationSettingRepository: ProfileRepository
) : ViewModel() {
    val pushSettingsLiveData = MutableLiveData<PushNotificationSettingsEntity>()
    val mailSettingsLiveData = MutableLiveData<MailNotificationSettingsEntity>()
    /**
     * These state properties point at the same LiveData instances as the two above, so a value set
     * through either name reaches both.
     */
    val pushSettingsState: MutableLiveData<PushNotificationSettingsEntity> = pushSettingsLiveData
    val mailSettingsState: MutableLiveData<MailNotificationSettingsEntity> = mailSettingsLiveData
}
