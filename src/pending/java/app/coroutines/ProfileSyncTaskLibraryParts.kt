/*
 * Runs a list of preference migrations over a data value and collects a channel by launching work
 * for the items it keeps. A second class holds suspend bodies that download an image into the
 * cache directory, send mail or push notification settings, request a premium stripes deletion,
 * and merge and acknowledge billing purchases. The methods share no state except the global
 * PurchaseStore.purchases, which syncBillingPurchases writes and then reads back. The settings and
 * stripe calls catch failures with runCatching and report them through the callbacks they are
 * given, while downloadImage and syncBillingPurchases let exceptions reach the caller.
 */
package app.coroutines

import android.content.SharedPreferences
import android.widget.Toast
import app.audio.AudioPlayerManager
import logging.ErrorReporter
import app.audio.UpdateProfileOnSubscribe
import billing.BillingRepository
import app.billing.PurchaseQueryTask
import app.billing2.PurchaseStore
import app.binding.CacheDirectory
import app.dispatch.ChannelDispatchTask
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
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import okhttp3.Request
import okhttp3.ResponseBody
import kotlin.coroutines.Continuation
import timber.log.Timber
import java.io.File

/**
 * Library code that R8 merged into [ProfileSyncTask]: DataStore's SharedPreferences migration run
 * and a Compose channel collector. No own file calls these; they are moved here as they stand and
 * stay out of the build.
 */
internal class ProfileSyncTaskLibraryParts {
    /**
     * Migrations run in list order. Each one whose a(data) returns true adds a SuspendAction to
     * results and replaces data with what its b returns, so later migrations see earlier changes.
     * With an empty list, or when no check passes, initialData comes back unchanged.
     */
    suspend fun syncPreferences(migrations: List<c6.d_2>, results: ArrayList<Any>, initialData: Any?): Any? {
        var data: Any? = initialData
        for (migration in migrations) {
            if (migration.a(data)) {
                // The receipt is added before b runs, so it stays in results even if b throws.
                val actionReceipt = SuspendAction(migration, null, 0)
                results.add(actionReceipt)
                data = migration.b.invoke(c6.f_2(migration.e.value as SharedPreferences, migration.f), data)
            }
        }
        return data
    }

    suspend fun collectChannel(channel: Channel<Any>, coroutineScope: CoroutineScope, eventSource: z.c_2, state: b1.l1_2, secondState: b1.l1_2) {
        for (item in channel) {
            // Skip to the newest pending value if more have arrived.
            val latest = channel.tryReceive().getOrNull() ?: item
            // Launched without waiting, so dispatches can overlap. Example: with A, B and C
            // queued, the first pass takes A and then B and launches only B, and the second pass
            // takes C and launches it; A is never dispatched.
            coroutineScope.launch(block = ChannelDispatchTask(latest, eventSource, state, secondState, null, 13))
        }
    }
}

// ProfileSyncTask's other bodies, app code that no own file calls (the editor launches only
// kind 2, the profile save), moved as they stood.
internal class ProfileSyncTaskUnreachedParts {
    /**
     * execute() blocks on the caller's thread. A response outside 200-299 is closed and turned
     * into an IOException with its code.
     */
    suspend fun downloadImage(url: String, audioPlayerManager: AudioPlayerManager): File {
        val requestBuilder = Request.Builder()
        requestBuilder.url(url)
        val request = requestBuilder.build()
        val response = audioPlayerManager.okHttpClient.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("Unexpected response code ${response.code}")
        }
        val responseBody = response.body
        val cacheDir = CacheDirectory.path
        // Only the name from cacheFileFor is kept, and the file is placed directly under
        // CacheDirectory.path. That File is returned even when the body was null and nothing was
        // written.
        val legacyFile = File(cacheDir, AudioPlayerManager.cacheFileFor(audioPlayerManager, url).name)
        responseBody?.byteStream()?.use { inputStream ->
            val parentFile = File(cacheDir)
            if (!parentFile.exists()) {
                parentFile.mkdir()
            }
            FileCopier.write(legacyFile, inputStream)
        }
        responseBody?.close()
        // Runs after the copy and the stream close; its result is discarded.
        withContext(Dispatchers.IO, DownloadCoroutine(2, null, 1))
        return legacyFile
    }

    suspend fun updateMailSettings(usecase: MailSettingsHolder, mailSettings: MailSettingResponseEntity, onSuccess: NotificationSettingsFunction0, onFailed: NotificationSettingsFunction0) {
        // Both a failed request and a result that is not a ResponseBody land in the failure
        // branch, so exactly one of onSuccess and onFailed runs.
        val result_update_mail = runCatching {
            val repository = usecase.repository
            withContext(Dispatchers.IO, NotificationSettingsUpdateTask(repository, mailSettings, null, 5)) as ResponseBody
        }
        if (result_update_mail.isSuccess) {
            onSuccess.invoke()
        }
        if (result_update_mail.isFailure) {
            onFailed.invoke()
        }
    }

    /**
     * Same flow as updateMailSettings, with push settings and task kind 6.
     */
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
        val result = runCatching {
            val repository = viewModel.userRepository
            val params = DeleteStripesParams("premium", null)
            val response = withContext(Dispatchers.IO, DeleteStripesTask(repository, params, null, 23)) as Response<*>
            // onSuccess runs inside runCatching, so an exception it throws is logged and handed to
            // callback just like a failed request.
            onSuccess.invoke(response.body())
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Timber.e(error)
            callback.invoke(error)
        }
    }

    suspend fun syncBillingPurchases(repository: BillingRepository, coroutineScope: CoroutineScope) {
        // Both queries start at once on Dispatchers.IO; the merged list keeps the first query's
        // purchases ahead of the second's.
        val purchaseAsync = coroutineScope.async(Dispatchers.IO, block = PurchaseQueryTask(repository, null, 3))
        val purchaseASync = coroutineScope.async(Dispatchers.IO, block = PurchaseQueryTask(repository, null, 4))
        val firstPurchases = purchaseAsync.await() as Collection<Purchase>
        PurchaseStore.purchases = firstPurchases + (purchaseASync.await() as Iterable<Purchase>)
        // Only the first unacknowledged purchase is acknowledged in a call. The acknowledgement is
        // asynchronous, and its callback is not awaited before the list is published.
        val purchase = PurchaseStore.purchases.firstOrNull { !it.isAcknowledged }
        if (purchase != null) {
            val billingManager = repository.billingManager
            val purchaseToken = purchase.purchaseToken
            // Acknowledge parameters require a purchase token.
            if (purchaseToken == null) {
                throw IllegalArgumentException("Purchase token must be set")
            }
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            billingManager.billingClient.acknowledgePurchase(params, AcknowledgeCallback(12))
        }
        // Published whether or not an acknowledgement was started; if either await throws, nothing
        // is published.
        repository.purchaseUpdates.update(PurchaseStore.purchases)
    }

}
