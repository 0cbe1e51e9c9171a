/*
 * Checks that PremiumParams.resetFeature returns params equal to the input except for two fields:
 * feature becomes EmptyAiFeature.EMPTY and screenName becomes null.
 */
package billing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class PremiumParamsTest {
    @Test
    fun resetFeatureEmptiesTheFeatureAndDropsTheScreenName() {
        val params = PremiumParams(AiAnswerFeature.AI_ANSWER, "detail", LandingFooter.INSTANCE, "tpl", null, "ab", "screen")
        val reset = PremiumParams.resetFeature(params)
        assertSame(EmptyAiFeature.EMPTY, reset.feature)
        // Comparing against copy shows every other field passes through unchanged.
        assertEquals(params.copy(feature = EmptyAiFeature.EMPTY, screenName = null), reset)
        assertNull(reset.screenName)
    }
}
