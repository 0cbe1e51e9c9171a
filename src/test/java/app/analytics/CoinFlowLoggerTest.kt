package app.analytics

import coin2.CoinHistoryFrom
import com.bratetra.alrovio.ui.coin.data.FlowContext
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The flow type picks the log: the opening screen's coin purchase log, or the gift sending log. */
@RunWith(RobolectricTestRunner::class)
class CoinFlowLoggerTest {
    private fun sentLog(flowContext: FlowContext): com.google.gson.JsonObject {
        ShadowLog.clear()
        CoinFlowLogger.logCoinFlow(0L, GiftStepType.COIN_STORE_PURCHASE, flowContext, CoinHistoryFrom.PROFILE)
        // The app's event output logs "<output> <json>" (the stand-in's emit in place of the log server).
        return JsonParser.parseString(ShadowLog.getLogsForTag("Puree").last().msg.substringAfter(' ')).asJsonObject
    }

    @Test
    fun flowTypeNamesTheLog() {
        val purchase = sentLog(FlowContext())
        assertEquals("profile_coin_purchase", purchase["type"].asString)
        assertEquals("coin_store_purchase", purchase["params"].asJsonObject["step"].asString)

        val gift = sentLog(FlowContext(flowType = FlowContext.FlowType.GIFT_SENDING, answerId = 7L, redirect = true))
        assertEquals("gift_sending_question_detail", gift["type"].asString)
        val p = gift["params"].asJsonObject
        assertEquals("gift_icon", p["source"].asString)
        assertEquals(7L, p["answer_id"].asLong)
    }
}
