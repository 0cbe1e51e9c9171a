/*
 * Builds a CoinGiftLogs event for one coin-flow step and passes it to AppUtils.postEvent. The flow
 * type decides between a purchase log and a gift-sending log.
 */
package app.analytics

import app.util5.AppUtils
import coin2.CoinHistoryFrom
import com.bratetra.alrovio.ui.coin.data.FlowContext
import java.util.Locale

object CoinFlowLogger {

    @JvmStatic
    fun logCoinFlow(hasCoin: Long, stepType: GiftStepType, flowContext: FlowContext, from: CoinHistoryFrom) {
        // The flow type picks between the coin purchase log and the gift sending log
        val logs = when(flowContext.flowType.ordinal) {
            // Ordinal 0: a source constant named SHOP gives the type shop_coin_purchase, and
            // Locale.US keeps this lowercasing the same under any device locale.
            0 -> {
                CoinGiftLogs("${from.name.lowercase(Locale.US)}_coin_purchase",
                        CoinGiftLogs.Params(hasCoin, stepType.step))
            }
            // Ordinal 1 adds the gift_icon source, the answer id and the redirect flag. Matching
            // on ordinals ties each branch to the order in which the flow type's constants are
            // declared.
            1 -> {
                val answerId = flowContext.answerId
                val redirect = flowContext.redirect
                CoinGiftLogs("gift_sending_question_detail",
                        CoinGiftLogs.Params(hasCoin, stepType.step, "gift_icon", answerId, redirect))
            }
            else -> throw NoWhenBranchMatchedException()
        }
        AppUtils.postEvent(logs)
    }

}
