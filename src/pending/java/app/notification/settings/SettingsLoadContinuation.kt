/*
 * Fetches either the mail or the push notification settings from the holder's repository on the IO
 * dispatcher and publishes the result into the matching LiveData of MailSettingsHolder.
 */
package app.notification.settings

import com.bratetra.alrovio.data.entity.MailSettingResponseEntity
import com.bratetra.alrovio.data.entity.PushSettingResponseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsLoadContinuation(
    val type: Int, val viewModel: MailSettingsHolder
) {
    // Type 0 loads the mail settings, any other type the push settings; failures are ignored.
    suspend fun load() {
        when (type) {
            0 -> {
                runCatching {
                    // Only the fetch runs on Dispatchers.IO; the LiveData update on the following
                    // line runs back in the caller's coroutine context.
                    val data: MailSettingResponseEntity = withContext(Dispatchers.IO) {
                        viewModel.notificationSettingRepository.fetchMailSettings()
                    }
                    // This line is reached only after a successful fetch, so on failure observers
                    // keep their previous value.
                    viewModel.mailSettingsLiveData.i(data.mailNotificationSettings)
                }
            }
            else -> {
                runCatching {
                    val data: PushSettingResponseEntity = withContext(Dispatchers.IO) {
                        viewModel.notificationSettingRepository.fetchPushSettings()
                    }
                    viewModel.pushSettingsLiveData.i(data.pushNotificationSettings)
                }
            }
        }

    }
}
