/*
 * Fills the subscription detail panel of the premium settings screen with the registration, expiry
 * and cancellation dates of the current premium. The outer instance hands the network call to a
 * nested instance of kind 0, so the fetch runs on the IO dispatcher. The view writes that follow
 * run in the caller's context.
 */
package premium.setting

import android.view.View
import com.bratetra.alrovio.data.entity.CurrentPremiumResponseEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.async2.AsyncUtils

/**
 * Loads the current premium state: kind 0 fetches it from the API,
 * any other kind fetches it on the IO dispatcher and shows the dates.
 */
class PremiumSettingLoadLambda : suspend (CoroutineScope) -> Any? {
    val fragment: PremiumSettingFragment

    val kind: Int

    constructor(fragment: PremiumSettingFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val call = fragment.newApiClient.getCurrentPremium()
                return AsyncUtils.await(call)
            }
            else -> {
                // A null result makes the cast throw, so the panel stays hidden and the error goes
                // to the caller.
                val entity =
                        withContext(Dispatchers.IO, PremiumSettingLoadLambda(fragment, 0)) as
                                CurrentPremiumResponseEntity
                val registeredAt = entity.registeredAt
                // A missing date leaves its text as it was. Each present date goes through
                // formatDate, so an unparsable one shows as empty.
                if (registeredAt != null) {
                    fragment.binding.subscriptionDetail.registeredAtText.text =
                            PremiumSettingFragment.formatDate(fragment, registeredAt)
                }
                val expiredAt = entity.expiredAt
                if (expiredAt != null) {
                    fragment.binding.subscriptionDetail.expiredAtText.text =
                            PremiumSettingFragment.formatDate(fragment, expiredAt)
                }
                val canceledAt = entity.canceledAt
                if (canceledAt != null) {
                    fragment.binding.subscriptionDetail.canceledAtText.text =
                            PremiumSettingFragment.formatDate(fragment, canceledAt)
                }
                fragment.binding.subscriptionDetail.container.visibility = View.VISIBLE
                return Unit
            }
        }
    }
}
