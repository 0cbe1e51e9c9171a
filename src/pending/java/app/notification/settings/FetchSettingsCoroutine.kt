/*
 * Wraps the account repository's mail and push settings API calls as suspend functions, each
 * returning the response entity that await yields for its call.
 */
package app.notification.settings

import com.bratetra.alrovio.data.entity.MailSettingResponseEntity
import com.bratetra.alrovio.data.entity.PushSettingResponseEntity
import network.await
import repository.AccountRepository

class FetchSettingsCoroutine(private val repository: AccountRepository) {
    suspend fun fetchMailSettings(): MailSettingResponseEntity {
        return repository.apiClient.getMailSettingsCall().await()
    }

    suspend fun fetchPushSettings(): PushSettingResponseEntity {
        return repository.apiClient.getPushSettingsCall().await()
    }
}
