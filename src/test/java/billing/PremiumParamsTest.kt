package billing

import com.android.billingclient.api.BillingResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class PremiumParamsTest {
    @Test
    fun campaignDefaultsToTheBanner() {
        assertSame(LandingBanner.INSTANCE, PremiumParams(PriorityFeature.PRIORITY, "search").campaign)
    }

    @Test
    fun resetFeatureEmptiesTheFeatureAndDropsTheScreenName() {
        val params = PremiumParams(AiAnswerFeature.AI_ANSWER, "detail", LandingFooter.INSTANCE, "tpl", null, "ab", "screen")
        val reset = PremiumParams.resetFeature(params)
        assertSame(EmptyAiFeature.EMPTY, reset.feature)
        assertEquals(params.copy(feature = EmptyAiFeature.EMPTY, screenName = null), reset)
        assertNull(reset.screenName)
    }

    @Test
    fun billingExceptionMessageCarriesCodeAndDebugMessage() {
        val result = BillingResult.newBuilder().setResponseCode(7).setDebugMessage("owned").build()
        assertEquals("7 : owned", BillingException(result).message)
    }
}
