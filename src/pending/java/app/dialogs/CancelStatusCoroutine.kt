/*
 * Loads the user's current premium state for a CancelStatusDialogFragment while showing its
 * progress layout. If a cancellation is found, it hands off to the owner; otherwise it turns the
 * dialog into a single-OK notice.
 */
package app.dialogs

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.CurrentPremiumResponseEntity
import executors.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.CallAwaiter

class CancelStatusCoroutine(private val owner: CancelStatusDialogFragment) {
    private suspend fun fetchCurrentPremium(): CurrentPremiumResponseEntity {
        return CallAwaiter.await(owner.apiClient.getCurrentPremium())
    }

    suspend fun run() {
        ViewUtils.hide(owner.binding.contentLayout)
        ViewUtils.show(owner.binding.progressLayout)
        // Only the network wait moves to the IO dispatcher. The view calls before and after run on
        // the caller's dispatcher, so run must be started from the main thread.
        val response = withContext(Dispatchers.IO) { fetchCurrentPremium() }
        ViewUtils.show(owner.binding.contentLayout)
        ViewUtils.hide(owner.binding.progressLayout)

        if (owner.isCanceled.value) {
            // When the owner's local flag is set, a non-blank marker is written. This forces the
            // already-canceled path even if the server reported no cancellation.
            response.userCanceledAt = "canceled"
        }
        if (!response.userCanceledAt.isNullOrBlank()) {
            owner.onAlreadyCanceled()
            return
        }
        // Reached only when neither the server nor the local flag shows a cancellation.
        owner.binding.apply {
            messageText.setText(R.string.withdraw_alert_premium)
            ViewUtils.gone(buttonCancel)
            buttonOk.setText(R.string.common_ok)
            buttonOk.setOnClickListener(CancelClickListener(owner, 2))
        }
    }
}
