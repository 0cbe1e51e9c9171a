/*
 * Runs one of six suspend jobs, picked by an integer kind and fed by four untyped slots whose
 * meaning depends on that kind. The jobs are forwarding channel elements into new coroutines,
 * saving mail or push settings, deleting a premium record, loading and acknowledging billing
 * purchases, or downloading a file into the cache. invoke is the entry point, since it stores the
 * caller's scope that the channel and purchase jobs launch into. The secondary constructors fill
 * only the slots their kind reads. A slot of the wrong type surfaces as a ClassCastException once
 * the job starts.
 */
package app.async

// Library parts of the R8-merged ProfileUpdateLambda, moved here as they stood: the cases 0 to 5 of
// invoke, whose kind no own file passes (channel flow, mail and push settings, Stripe deletion,
// purchases, download), their bodies and the constructors that only they used. This file stays out
// of the build.

import android.widget.Toast
import apierror.parseError
import artwork.ArtworkLoader
import billing.BillingActivity
import billing.PurchaseQueryTask
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.DeleteStripesParams
import com.bratetra.alrovio.data.entity.MailSettingResponseEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.PushSettingResponseEntity
import com.bratetra.alrovio.data.preference.ProfileCacheEntity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import app.audio.ApiCaller
import app.audio.AudioPlaybackManager
import errors.ErrorMessages
import exceptions.ProfileUpdateException
import executor.DialogHelper
import images.ImageBinder
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withContext
import logging.ErrorReporter
import app.notification.settings.NotificationSettingsAction
import app.notification.settings.NotificationSettingsViewModel
import okhttp3.Request
import okhttp3.ResponseBody
import premium.ProfileRepositoryHolder
import premium.StripesCallback
import app.profileedit.ProfileEditPresenter
import billing.SubsPlans
import requests.SettingsSaveTask
import retrofit2.HttpException
import retrofit2.Response
import storage.CacheDirs
import app.util4.DeleteStripesTask
import userupdate.UserNameUpdateSource

/**
 * stateA to stateD are read by position, so each kind's slot layout must match the casts in its
 * run method; caseId picks the job, and any value other than 0 to 4 runs the download.
 */
internal class ProfileUpdateLambdaLibraryParts(
    private val stateA: Any?,
    private val stateB: Any?,
    private val stateC: Any?,
    private val stateD: Any?,
    private val caseId: Int,
) {

    /**
     * Set on every invoke and read with !! by the channel and purchase jobs, so those only work
     * when reached through invoke.
     */
    private var scope: CoroutineScope? = null

    suspend fun invoke(p1: CoroutineScope): Any? {
        scope = p1
        return when (caseId) {
            0 -> runChannelFlow()
            1 -> runMailSettings()
            2 -> runPushSettings()
            3 -> runDeleteStripes()
            4 -> runPurchases()
            else -> runDownload()
        }
    }

    /**
     * Kind 3 layout: holder in stateB, success callback in stateC, error callback in stateD, with
     * stateA left null.
     */
    constructor(holder: ProfileRepositoryHolder, onResult: StripesCallback, onError: StripesCallback) :
        this(null, holder, onResult, onError, 3)

    /**
     * Kind 5 layout: the URL goes in stateC and the manager in stateD.
     */
    constructor(url: String, manager: AudioPlaybackManager) : this(null, null, url, manager, 5)

    constructor(activity: BillingActivity) : this(null, null, null, activity, 4)

    private suspend fun runChannelFlow() {
        val flow = stateA as ReceiveChannel<Any?>
        val coroutineScope = scope!!
        // The loop suspends until the channel closes, so invoke returns only then; each element
        // goes to its own launched coroutine, so a slow item does not hold up receiving.
        for (item in flow) {
            // Prefer an element that is already queued over the one just received.
            val result = flow.tryReceive().getOrNull() ?: item
            // The chosen element is passed together with stateB to stateD into ChannelItemTask,
            // and the launched jobs are not awaited here.
            coroutineScope.launch(
                block = ChannelItemTask(result, stateB, stateC, stateD, null, 0) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    private suspend fun runMailSettings() {
        val showError = stateD as NotificationSettingsAction
        val viewModel = stateA as NotificationSettingsViewModel
        val settings = stateB as MailSettingResponseEntity
        // The cast to ResponseBody sits inside runCatching, so a result of another type also
        // counts as a failure; exactly one of stateC or stateD is then invoked.
        val response = runCatching {
            withContext(
                Dispatchers.IO,
                SettingsSaveTask(viewModel.repository, settings, null, 16) as suspend CoroutineScope.() -> Any?
            ) as ResponseBody
        }
        if (response.isSuccess) (stateC as NotificationSettingsAction).invoke()
        if (response.isFailure) showError.invoke()
    }

    /**
     * Same flow as the mail save, with the push entity and SettingsSaveTask kind 17 instead of 16.
     */
    private suspend fun runPushSettings() {
        val showError = stateD as NotificationSettingsAction
        val viewModel = stateA as NotificationSettingsViewModel
        val settings = stateB as PushSettingResponseEntity
        val response = runCatching {
            withContext(
                Dispatchers.IO,
                SettingsSaveTask(viewModel.repository, settings, null, 17) as suspend CoroutineScope.() -> Any?
            ) as ResponseBody
        }
        if (response.isSuccess) (stateC as NotificationSettingsAction).invoke()
        if (response.isFailure) showError.invoke()
    }

    private suspend fun runDeleteStripes() {
        val repository = (stateB as ProfileRepositoryHolder).repository
        val onResult = stateC as StripesCallback
        // The record type is fixed to "premium" and the second field is left null.
        val params = DeleteStripesParams("premium", null)
        runCatching {
            val response = withContext(
                Dispatchers.IO,
                DeleteStripesTask(repository, params, null) as suspend CoroutineScope.() -> Any?
            )
            // The success callback gets the response body, which may be null; an exception thrown
            // by that callback is caught too, logged and passed to the error callback.
            onResult((response as Response<*>).body())
        }.onFailure { e ->
            ErrorReporter.e(e)
            (stateD as StripesCallback).invoke(e)
        }
    }

    private suspend fun runPurchases() {
        val activity = stateD as BillingActivity
        val coroutineScope = scope!!
        // Both queries start on IO before either is awaited, so they run side by side and the wait
        // lasts about as long as the slower one.
        val owned = coroutineScope.async(
            Dispatchers.IO,
            block = PurchaseQueryTask(activity, null, 3) as suspend CoroutineScope.() -> Any?
        )
        val subscriptions = coroutineScope.async(
            Dispatchers.IO,
            block = PurchaseQueryTask(activity, null, 4) as suspend CoroutineScope.() -> Any?
        )
        val plans = owned.await() as Collection<Purchase>
        val billingSubscriptions = subscriptions.await() as Iterable<Purchase>
        // SubsPlans.plans is replaced, not appended to: kind 3 results come first, then kind 4, so
        // 2 and 1 purchases give a list of 3.
        SubsPlans.plans = plans + billingSubscriptions
        // Only the first unacknowledged purchase is acknowledged per run; any others wait for a
        // later call.
        val purchase = SubsPlans.plans.firstOrNull { !it.isAcknowledged }
        if (purchase != null) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // The empty callback ignores the acknowledge result, and this job does not wait for
            // it.
            activity.billingLifecycle.billingClient.acknowledgePurchase(params) { }
        }
        // Published right after the request is sent, so the list still shows that purchase as
        // unacknowledged.
        activity.consumablesState.value = SubsPlans.plans
    }

    /**
     * The blocking execute runs on the caller's dispatcher; the returned value is the cache file.
     */
    private suspend fun runDownload(): File {
        val url = stateC as String
        val manager = stateD as AudioPlaybackManager
        val request = Request.Builder().url(url).build()
        val response = manager.client.newCall(request).execute()
        // A non-2xx response is closed and turned into an IOException, for example "HTTP 404".
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code}")
        }
        val body = response.body
        val cachePath = CacheDirs.PATH
        // Only the name of manager.getCacheFile(url) is kept; the file is placed directly under
        // CacheDirs.PATH.
        val file = File(cachePath, manager.getCacheFile(url).name)
        val input = body?.byteStream()
        // With no body nothing is written, yet the file is still returned.
        if (input != null) input.use { stream ->
            val directory = File(cachePath)
            // mkdir creates only the last directory level, so the parent of CacheDirs.PATH must
            // already exist.
            if (directory.exists().not()) directory.mkdir()
            ImageBinder.copy(file, stream)
        }
        body?.close()
        // ArtworkLoader runs on IO only after the copy has finished and the body is closed.
        withContext(Dispatchers.IO, ArtworkLoader(2, null, 7) as suspend CoroutineScope.() -> Any?)
        return file
    }

}
