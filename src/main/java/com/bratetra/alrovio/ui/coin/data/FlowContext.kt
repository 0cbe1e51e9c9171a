package com.bratetra.alrovio.ui.coin.data

import android.os.Parcelable
import app.viewmodel2.PurchaseSource
import kotlinx.parcelize.Parcelize

/**
 * What led to the coin screen: a plain coin purchase, or buying coins to send a gift (to an answer,
 * a question or a live stream). It travels to the coin screen in the intent and on to its fragment
 * in the arguments; every field but the flow type is optional.
 */
@Parcelize
data class FlowContext(
    val flowType: FlowType = FlowType.COIN_PURCHASE,
    val answerId: Long? = null,
    val questionId: Long? = null,
    val liveId: Long? = null,
    val buyToUserId: Long? = null,
    val purchaseCompleted: Boolean? = null,
    val fromPresentButton: Boolean? = null,
    val redirect: Boolean? = null,
    val purchaseSource: PurchaseSource? = null,
) : Parcelable {

    /** The ordinals pick the log: 0 the coin purchase log, 1 the gift sending log. */
    enum class FlowType {
        COIN_PURCHASE,
        GIFT_SENDING,
    }

    companion object {
        /** The coin screen's intent extra. */
        const val KEY = "KEY_FLOW_CONTEXT"
        const val EXTRA_FLOW_CONTEXT = KEY

        /** The coin fragment's argument. */
        const val BUNDLE_KEY = "args_flow_context"
    }
}
