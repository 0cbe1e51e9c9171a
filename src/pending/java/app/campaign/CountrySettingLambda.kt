/*
 * Runs one of two campaign flows for a presenter, chosen by variant. Variant 0 syncs through
 * SyncLambda on the default dispatcher and then through SyncUseCase. Every other value shows a
 * loading dialog, loads the user on the presenter's io dispatcher, broadcasts the user's id, opens
 * the country setting dialog and dismisses the loader. Failures in that second flow end with an
 * error toast.
 */
package app.campaign

import android.os.Bundle
import app.dialog.CountrySettingDialog
import app.event.UserIdEvent
import app.loading.LoadingDialogs
import app.sync.SyncLambda
import app.sync.SyncUseCase
import app.toast.ToastHelper
import app.util.DialogHelper
import com.bratetra.alrovio.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class CountrySettingLambda (
    private val presenter: CampaignPresenter,
    private val variant: Int,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val apiService = presenter.apiService

        when (variant) {
            0 -> {
                // SyncUseCase.sync starts only after the SyncLambda block returns, because
                // withContext suspends until its block completes.
                withContext(
                    Dispatchers.Default,
                    SyncLambda(apiService, null, 1) as suspend CoroutineScope.() -> Any?
                )
                SyncUseCase.sync(apiService)
            }
            else -> {
                try {
                    val loadingDialog = LoadingDialogs.newInstance(6, "Loading...")
                    // Stored on the presenter so both catch branches can dismiss it.
                    presenter.loadingDialog = loadingDialog
                    DialogHelper.show(loadingDialog, presenter.fragment().parentFragmentManager, "CommonLoadingDialog")

                    val user = withContext(presenter.dispatchers.io) { presenter.loadUser() }
                    // The event is posted before the presenter handles the user. If loadUser
                    // throws, both steps are skipped and control lands in the generic catch.
                    EventBus.getDefault().post(UserIdEvent(user.id))
                    presenter.onUserLoaded(user)

                    val fragment = presenter.fragment()
                    val dialog = CountrySettingDialog()
                    val bundle = Bundle()
                    dialog.setTargetFragment(fragment, 0)
                    dialog.arguments = bundle
                    dialog.show(fragment.parentFragmentManager, "CountrySettingFinishDialog")
                    presenter.loadingDialog?.let {
                        // The host fragment is resolved before the loading dialog is dismissed
                        presenter.fragment()
                        it.dismissAllowingStateLoss()
                    }
                } catch (e: CancellationException) {
                    presenter.loadingDialog?.dismissAllowingStateLoss()
                    // Rethrown after the loader is dismissed, so cancellation still reaches the
                    // caller instead of showing the error toast.
                    throw e
                } catch (e: Exception) {
                    val fragment = presenter.fragment()
                    ToastHelper.show(fragment, fragment.getString(R.string.error_common_message))
                    presenter.loadingDialog?.let {
                        presenter.fragment()
                        it.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

}
