package app.ralnoza

import androidx.lifecycle.MediatorLiveData
import com.android.billingclient.api.Purchase
import com.bratetra.alrovio.data.entity.OneTimeProductUnit

/**
 * The coin screen's list source: the latest coin units on sale together with the latest pending
 * purchases, sent again whenever either changes (see CoinBillingViewModel.mediator). A side that
 * has sent nothing yet counts as an empty list.
 */
class DialogDecision(val kind: Int) :
    MediatorLiveData<Pair<List<OneTimeProductUnit>, List<Purchase>>>() {

    fun onBillingItems(items: List<OneTimeProductUnit>?) {
        value = Pair(items.orEmpty(), value?.second.orEmpty())
    }

    fun onPendingItems(items: List<Purchase>?) {
        value = Pair(value?.first.orEmpty(), items.orEmpty())
    }
}
