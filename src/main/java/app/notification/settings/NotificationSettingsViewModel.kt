package app.notification.settings

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bratetra.alrovio.data.entity.MailNotificationSettingsEntity
import com.bratetra.alrovio.data.entity.MailSettingResponseEntity
import com.bratetra.alrovio.data.entity.PushNotificationSettingsEntity
import com.bratetra.alrovio.data.entity.PushSettingResponseEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import logging.ErrorReporter
import repository.AccountRepository
import retrofit2.await

/**
 * Exposes the push and mail settings for the screen to observe, loads them and saves changes.
 */
class NotificationSettingsViewModel(
    val notificationSettingRepository: AccountRepository
) : ViewModel() {

    val mutablePushSettings = MutableLiveData<PushNotificationSettingsEntity>()
    val mutableMailSettings = MutableLiveData<MailNotificationSettingsEntity>()
    /**
     * These are the same objects as the mutable fields, so writes to either are seen through both.
     */
    val pushSettings: MutableLiveData<PushNotificationSettingsEntity> = mutablePushSettings
    val mailSettings: MutableLiveData<MailNotificationSettingsEntity> = mutableMailSettings

    /** Loads the push settings into pushSettings; a failure is logged and posts nothing. */
    fun refreshPush() {
        viewModelScope.launch {
            runCatching { notificationSettingRepository.fetchPushSettings() }
                .onSuccess { mutablePushSettings.value = it.pushNotificationSettings }
                .onFailure { ErrorReporter.error(it) }
        }
    }

    /** Loads the mail settings into mailSettings; a failure is logged and posts nothing. */
    fun refreshMail() {
        viewModelScope.launch {
            runCatching { notificationSettingRepository.fetchMailSettings() }
                .onSuccess { mutableMailSettings.value = it.mailNotificationSettings }
                .onFailure { ErrorReporter.error(it) }
        }
    }

    /**
     * Saves the push settings, then calls onSuccess, or onError when the request fails. A save that ends with the
     * screen (its scope cancelled) calls neither.
     */
    fun updatePushNotification(params: PushSettingResponseEntity, onSuccess: () -> Any, onError: () -> Any) {
        viewModelScope.launch {
            runCatching { notificationSettingRepository.api.updatePushSettings(params).await() }
                .onSuccess { onSuccess() }
                .onFailure { if (it !is CancellationException) onError() }
        }
    }

    /** Saves the mail settings, then calls onSuccess, or onError when the request fails; one that ends with the screen calls neither. */
    fun updateMailNotification(params: MailSettingResponseEntity, onSuccess: () -> Any, onError: () -> Any) {
        viewModelScope.launch {
            runCatching { notificationSettingRepository.api.updateMailSettings(params).await() }
                .onSuccess { onSuccess() }
                .onFailure { if (it !is CancellationException) onError() }
        }
    }
}
