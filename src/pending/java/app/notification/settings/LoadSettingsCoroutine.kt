/*
 * Loads one kind of notification settings on the IO dispatcher and stores the result in the view
 * model's LiveData, with the id choosing which kind.
 */
package app.notification.settings

import com.bratetra.alrovio.data.entity.MailSettingResponseEntity
import com.bratetra.alrovio.data.entity.PushSettingResponseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSettingsCoroutine(private val outerViewModel: NotificationSettingsViewModel, private val id: Int) {
    suspend operator fun invoke() {
        try {
            // Here id 0 loads mail and any other id loads push, the reverse of
            // NotificationSettingsAction2's subscribe.
            if (id == 0) {
                // The fetch result is cast after withContext returns; a wrong type throws
                // ClassCastException, which the catch below also takes.
                val resp = withContext(Dispatchers.IO) {
                    FetchSettingsCoroutine(outerViewModel.notificationSettingRepository).fetchMailSettings()
                } as MailSettingResponseEntity
                outerViewModel.mutableMailSettings.i(resp.mailNotificationSettings)
            } else {
                val resp = withContext(Dispatchers.IO) {
                    FetchSettingsCoroutine(outerViewModel.notificationSettingRepository).fetchPushSettings()
                } as PushSettingResponseEntity
                outerViewModel.mutablePushSettings.i(resp.pushNotificationSettings)
            }
        } catch (e: Throwable) {
            // Load failures are ignored; the previous settings stay in place
        }
    }
}
