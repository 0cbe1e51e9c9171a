package app.coroutines

import android.widget.Toast
import app.audio.AudioPlayerManager
import logging.ErrorReporter
import app.audio.UpdateProfileOnSubscribe
import billing.BillingRepository
import app.billing.PurchaseQueryTask
import app.billing2.PurchaseStore
import app.binding.CacheDirectory
import app.error.ErrorMessages
import app.io.FileCopier
import app.listeners.ProfileEditPresenter
import app.listeners.ProfileUpdateException
import app.notification.settings.MailSettingsHolder
import app.notification.settings.NotificationSettingsFunction0
import app.premium2.PremiumResponseHandler
import app.premium2.PremiumViewModel
import app.session.AcknowledgeCallback
import app.settings.NotificationSettingsUpdateTask
import app.text.StringFormat
import app.util.DialogHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.DeleteStripesParams
import com.bratetra.alrovio.data.entity.MailSettingResponseEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.PushSettingResponseEntity
import com.bratetra.alrovio.data.preference.ProfileCacheEntity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.File
import timber.log.Timber
import java.util.concurrent.CancellationException

class ProfileSyncTask {
    suspend fun downloadImage(url: String, audioPlayerManager: AudioPlayerManager): File {
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        val request = requestBuilder.build()
        val response = audioPlayerManager.okHttpClient.newCall(request).execute()
        val responseBody = response.body
        val cacheDir = CacheDirectory.path
        val legacyFile = File(cacheDir, AudioPlayerManager.cacheFileFor(audioPlayerManager, url).name)
        // With no response body nothing is written, yet the file path is still returned.
        responseBody?.byteStream()?.use { inputStream ->
            val parentFile = File(cacheDir)
            if (!parentFile.exists()) {
                // mkdir creates only this last directory, not missing parents.
                parentFile.mkdir()
            }
            FileCopier.write(legacyFile, inputStream)
        }
        responseBody?.close()
        withContext(Dispatchers.IO, DownloadCoroutine(2, null, 1))
        return legacyFile
    }

    suspend fun refreshProfile(newName: String, activity: ProfileEditPresenter, userInfo: ProfileCacheEntity, oldUsername: String) {
        try {
            val it = activity.view
            // Checking the tag first keeps repeated calls from stacking a second loading dialog.
            if (it.supportFragmentManager.findFragmentByTag("loadingDialog") == null) {
                val loadingDialog = it.loadingDialog.value
                val supportFragmentManager = it.supportFragmentManager
                DialogHelper.show(loadingDialog, supportFragmentManager, "loadingDialog")
            }
            if (newName != userInfo.user.name) {
                try {
                    withContext(activity.dispatchers.io, ProfileUpdateTask(activity, newName, null, 8)) as ResponseBody
                } catch (e2: Exception) {
                    val error = activity.errorHandler.getErrorMessage(httpException = e2 as? HttpException)
                    activity.view.loadingDialog.value.dismissAllowingStateLoss()
                    activity.view.showErrorMessage(error.first as String)
                    // A failed rename dismisses the dialog and stops before submitProfile runs.
                    return
                }
            }
            submitProfile(activity, newName, oldUsername)
        } catch (e: CancellationException) {
            // A cancelled update ends without any message.
        } catch (e: Exception) {
            // Cancellation never gets here, because the CancellationException branch above matches
            // first.
            fallbackError(activity, e)
        }
    }

    suspend fun submitProfile(editActivity: ProfileEditPresenter, newName: String, oldUserName: String) {
        val cacheEntity = Observable.create(UpdateProfileOnSubscribe(newName, oldUserName, 8)).awaitFirst() as ProfileCacheEntity
        val profile = withContext(editActivity.dispatchers.io, ProfileUpdateTask(editActivity, cacheEntity, null, 9)) as ProfileEntity
        // The profile is re-fetched by the returned user id, and that fetched copy is what gets
        // shown.
        val entity = editActivity.profileRepository.fetchProfile(profile.user.id) as ProfileEntity
        editActivity.view.showProfile(entity)
    }

    suspend fun fallbackError(activity: ProfileEditPresenter, exception: Exception) {
        val errorMessage = ErrorMessages.messageOf(exception)
        if (!errorMessage.isNullOrEmpty()) {
            val profileEditActivity = activity.view
            Toast.makeText(profileEditActivity, errorMessage, 0).show()
        } else {
            val profileEditActivity2 = activity.view
            Toast.makeText(profileEditActivity2, R.string.error_user_failToUpdateProfile_message, 0).show()
        }
        val httpException = exception as? HttpException
        // The reason is built from the HTTP status code for an HttpException, otherwise from the
        // exception's simple class name.
        val reason = httpException?.let { StringFormat.prefixed(it.code(), "HTTP ") } ?: exception.javaClass.simpleName
        ErrorReporter.instance!!
        ErrorReporter.report(ProfileUpdateException("profile update failed: ".plus(reason), exception))
        activity.view.loadingDialog.value.dismissAllowingStateLoss()
    }

    suspend fun updateMailSettings(usecase: MailSettingsHolder, mailSettings: MailSettingResponseEntity, onSuccess: NotificationSettingsFunction0, onFailed: NotificationSettingsFunction0) {
        val result_update_mail = runCatching {
            val repository = usecase.repository
            withContext(Dispatchers.IO, NotificationSettingsUpdateTask(repository, mailSettings, null, 5)) as ResponseBody
        }
        // runCatching catches every Throwable, so exactly one of the two callbacks runs.
        if (result_update_mail.isSuccess) {
            onSuccess.invoke()
        }
        if (result_update_mail.isFailure) {
            onFailed.invoke()
        }
    }

    suspend fun updatePushSettings(usecase: MailSettingsHolder, pushSettings: PushSettingResponseEntity, onSuccess: NotificationSettingsFunction0, onFailed: NotificationSettingsFunction0) {
        val result_update_push = runCatching {
            val repository = usecase.repository
            withContext(Dispatchers.IO, NotificationSettingsUpdateTask(repository, pushSettings, null, 6)) as ResponseBody
        }
        if (result_update_push.isSuccess) {
            onSuccess.invoke()
        }
        if (result_update_push.isFailure) {
            onFailed.invoke()
        }
    }

    suspend fun deletePremiumStripes(viewModel: PremiumViewModel, onSuccess: PremiumResponseHandler, callback: PremiumResponseHandler) {
        // runCatching catches every Throwable, so on failure the error is logged before callback
        // receives it.
        val result = runCatching {
            val repository = viewModel.userRepository
            val params = DeleteStripesParams("premium", null)
            val response = withContext(Dispatchers.IO, DeleteStripesTask(repository, params, null, 23)) as Response<*>
            // onSuccess runs inside runCatching, so an exception it throws also reaches callback.
            onSuccess.invoke(response.body())
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Timber.e(error)
            callback.invoke(error)
        }
    }

    suspend fun syncBillingPurchases(repository: BillingRepository, coroutineScope: CoroutineScope) {
        // Both queries start before either is awaited, so they run concurrently; the combined list
        // keeps the first query's results ahead of the second's.
        val purchaseAsync = coroutineScope.async(Dispatchers.IO, block = PurchaseQueryTask(repository, null, 3))
        val purchaseASync = coroutineScope.async(Dispatchers.IO, block = PurchaseQueryTask(repository, null, 4))
        val firstPurchases = purchaseAsync.await() as Collection<Purchase>
        PurchaseStore.purchases = firstPurchases + (purchaseASync.await() as Iterable<Purchase>)
        // A missing "acknowledged" flag counts as true, so only purchases explicitly marked false
        // qualify, and at most one is acknowledged per call.
        val purchase = PurchaseStore.purchases.firstOrNull { !it.isAcknowledged }
        if (purchase != null) {
            val billingManager = repository.billingManager
            val purchaseToken = purchase.purchaseToken
            // Acknowledge parameters require a purchase token.
            if (purchaseToken == null) {
                // Throwing here skips the update below, although PurchaseStore.purchases already
                // holds the new list.
                throw IllegalArgumentException("Purchase token must be set")
            }
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            billingManager.billingClient.acknowledgePurchase(params, AcknowledgeCallback(12))
        }
        // Published whether or not an acknowledge was sent; the acknowledge result arrives
        // separately through its callback.
        repository.purchaseUpdates.update(PurchaseStore.purchases)
    }

}
