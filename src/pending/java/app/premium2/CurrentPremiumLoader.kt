/*
 * Loads the current premium subscription and fills the screen's subscription period fields.
 * PremiumResponseHandler case 2 launches case 1, which runs a case-0 instance on Dispatchers.IO to
 * await the Retrofit call. It then writes the dates back on the calling context.
 */
package app.premium2

import android.view.View
import retrofit2.await
import com.bratetra.alrovio.data.entity.CurrentPremiumResponseEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Case 0 fetches the current premium on the calling context; any other case fetches it on IO and shows its dates.
internal class CurrentPremiumLoader(private val fragment: PremiumSettingFragment, private val caseIndex: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        0 -> fragment.apiClient.getCurrentPremium().await()
        else -> {
            // The class is itself a suspend (CoroutineScope) -> Any? function, so a case-0
            // instance serves as the withContext block. Its result is cast, so a result of any
            // other type throws ClassCastException.
            val entity = withContext(Dispatchers.IO, CurrentPremiumLoader(fragment, 0)) as CurrentPremiumResponseEntity
            // The fragment may have been detached while the request ran, so the binding is not
            // touched then.
            if (!fragment.isAdded) {
                Unit
            } else {
                // Each date is written only when present, so a null date leaves the view's
                // existing text.
                entity.registeredAt?.let { value ->
                    fragment.binding.subscriptionPeriod.registeredAtText.text = PremiumSettingFragment.formatDate(fragment, value)
                }
                entity.expiredAt?.let { value2 ->
                    fragment.binding.subscriptionPeriod.expiredAtText.text = PremiumSettingFragment.formatDate(fragment, value2)
                }
                entity.canceledAt?.let { value3 ->
                    fragment.binding.subscriptionPeriod.canceledAtText.text = PremiumSettingFragment.formatDate(fragment, value3)
                }
                // The period layout is shown even when all three dates are null.
                fragment.binding.subscriptionPeriod.periodLayout.visibility = View.VISIBLE
                Unit
            }
        }
    }
}
