package app.async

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

/** Coroutine bodies for several unrelated callers; [caseId] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class ProfileUpdateLambda(
    private val stateA: Any?,
    private val stateB: Any?,
    private val stateC: Any?,
    private val stateD: Any?,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Case 3 leaves stateA null. The holder, success callback and error callback fill stateB,
     * stateC and stateD.
     */
    constructor(holder: ProfileRepositoryHolder, onResult: StripesCallback, onError: StripesCallback) :
        this(null, holder, onResult, onError, 3)

    /**
     * Case 5 uses only stateC (the URL) and stateD (the manager).
     */
    constructor(url: String, manager: AudioPlaybackManager) : this(null, null, url, manager, 5)

    /**
     * Case 4 uses only stateD.
     */
    constructor(activity: BillingActivity) : this(null, null, null, activity, 4)

    private var scope: CoroutineScope? = null

    override suspend fun invoke(p1: CoroutineScope): Any? {
        // runChannelFlow and runPurchases start child coroutines in this scope, so it must be
        // stored before dispatching.
        scope = p1
        return when (caseId) {
            0 -> runChannelFlow()
            1 -> runMailSettings()
            2 -> runPushSettings()
            3 -> runDeleteStripes()
            4 -> runPurchases()
            5 -> runDownload()
            else -> runProfileUpdate()
        }
    }

    private suspend fun runChannelFlow() {
        val flow = stateA as ReceiveChannel<Any?>
        val coroutineScope = scope!!
        // The loop ends only when the channel is closed. Each element starts its own child, so
        // children may overlap.
        for (item in flow) {
            // Prefer an element that is already queued over the one just received.
            val result = flow.tryReceive().getOrNull() ?: item
            coroutineScope.launch(
                block = ChannelItemTask(result, stateB, stateC, stateD, null, 0) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    private suspend fun runMailSettings() {
        val showError = stateD as NotificationSettingsAction
        val viewModel = stateA as NotificationSettingsViewModel
        val settings = stateB as MailSettingResponseEntity
        // runCatching treats any throwable, cancellation included, as a failure, so exactly one of
        // the two actions runs.
        val response = runCatching {
            withContext(
                Dispatchers.IO,
                SettingsSaveTask(viewModel.repository, settings, null, 16) as suspend CoroutineScope.() -> Any?
            ) as ResponseBody
        }
        if (response.isSuccess) (stateC as NotificationSettingsAction).invoke()
        if (response.isFailure) showError.invoke()
    }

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
        val params = DeleteStripesParams("premium", null)
        runCatching {
            val response = withContext(
                Dispatchers.IO,
                DeleteStripesTask(repository, params, null) as suspend CoroutineScope.() -> Any?
            )
            // body() is null for a non-2xx response, and onResult then receives null. An exception
            // thrown inside onResult is also routed to the error callback.
            onResult((response as Response<*>).body())
        }.onFailure { e ->
            ErrorReporter.e(e)
            (stateD as StripesCallback).invoke(e)
        }
    }

    private suspend fun runPurchases() {
        val activity = stateD as BillingActivity
        val coroutineScope = scope!!
        // Both queries start before either is awaited, so they run concurrently on IO.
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
        // Owned purchases come first, then subscriptions, with duplicates kept. For example, 2
        // owned and 1 subscription give 3 plans.
        SubsPlans.plans = plans + billingSubscriptions
        // Only the first unacknowledged purchase is acknowledged per run. The completion callback
        // is ignored.
        val purchase = SubsPlans.plans.firstOrNull { !it.isAcknowledged }
        if (purchase != null) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            activity.billingLifecycle.billingClient.acknowledgePurchase(params) { }
        }
        // This is published as soon as the acknowledge request is sent, not when it completes.
        activity.consumablesState.value = SubsPlans.plans
    }

    private suspend fun runDownload(): File {
        val url = stateC as String
        val manager = stateD as AudioPlaybackManager
        val request = Request.Builder().url(url).build()
        // execute() blocks the calling thread. No dispatcher switch happens before this call.
        val body = manager.client.newCall(request).execute().body
        val cachePath = CacheDirs.PATH
        val file = File(cachePath, manager.getCacheFile(url).name)
        val input = body?.byteStream()
        // The cache directory is created and the file written only when there is a body. Otherwise
        // the returned File may not exist.
        if (input != null) input.use { stream ->
            val directory = File(cachePath)
            if (directory.exists().not()) directory.mkdir()
            ImageBinder.copy(file, stream)
        }
        body?.close()
        withContext(Dispatchers.IO, ArtworkLoader(2, null, 7) as suspend CoroutineScope.() -> Any?)
        return file
    }

    private suspend fun runProfileUpdate() {
        val presenter = stateA as ProfileEditPresenter
        val name = stateB as String
        val dispatchers = presenter.dispatchers
        try {
            val view = presenter.view
            // This check keeps a second loading dialog from being shown when one is already
            // attached.
            if (view.supportFragmentManager.findFragmentByTag("loadingDialog") == null) {
                DialogHelper.show(view.loadingDialog.value, view.supportFragmentManager, "loadingDialog")
            }
            // The name request is sent only when the name differs from the cached one.
            if (name != (stateC as ProfileCacheEntity).user.name) {
                try {
                    withContext(
                        dispatchers.io,
                        androidx.lifecycle.k_2(presenter, name, null, 17) as suspend CoroutineScope.() -> Any?
                    ) as ResponseBody
                } catch (exception: Exception) {
                    // A non-HTTP failure passes a null httpException to parseError.
                    val pair = presenter.context.parseError(httpException = exception as? HttpException)
                    presenter.view.loadingDialog.value.dismissAllowingStateLoss()
                    presenter.view.showErrorMessage(pair.first as String)
                    // Returning here skips the cache and profile steps, and the outer error
                    // handler never runs.
                    return
                }
            }
            val token = stateD as String
            // awaitFirst throws if the source completes without emitting. That exception reaches
            // handleUpdateError.
            val cache = Observable.create(UserNameUpdateSource(token, 6, name)).awaitFirst() as ProfileCacheEntity
            val profile = withContext(
                dispatchers.io,
                androidx.lifecycle.k_2(presenter, cache, null, 18) as suspend CoroutineScope.() -> Any?
            ) as ProfileEntity
            val model = presenter.useCase.fetchProfile(profile.user.id) as ProfileEntity
            presenter.view.finishWithResult(model)
        } catch (exception: CancellationException) {
            // Cancellation ends the update without any feedback.
        } catch (exception: Exception) {
            handleUpdateError(presenter.view, exception)
        }
    }

    private fun handleUpdateError(view: ProfileEditActivity, e: Exception) {
        val message = ErrorMessages.of(e)
        // A null or empty message falls back to the generic update-failure string.
        if (!message.isNullOrEmpty()) {
            Toast.makeText(view, message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(view, R.string.error_user_failToUpdateProfile_message, Toast.LENGTH_SHORT).show()
        }
        // This gives, for example, "HTTP 422" for an HttpException or "IOException" for other
        // failures.
        val type = (e as? HttpException)?.let { "HTTP ${it.code()}" } ?: e.javaClass.simpleName
        // ApiCaller.instance must be initialised here. Otherwise this throws before the exception
        // is recorded.
        ApiCaller.instance!!
        ApiCaller.recordException(ProfileUpdateException("profile update failed: $type", e))
        // The dismiss allows state loss, so it does not throw if the activity has already saved
        // its state.
        view.loadingDialog.value.dismissAllowingStateLoss()
    }
}
