package com.bratetra.alrovio.ui.introducepremium

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.ui.introducepremium.domain.TrialPlanSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which products are offered and matched, and where the free trial is withheld. */
@RunWith(RobolectricTestRunner::class)
class PremiumPlanRulesTest {
    @Test
    fun trialIsWithheldWhenNetworkOrLocaleCountryIsListed() {
        assertTrue(TrialPlanSupport("ru", "jp").isNoTrialPlan())
        assertTrue(TrialPlanSupport("jp", "vn").isNoTrialPlan())
        assertFalse(TrialPlanSupport("jp", "jp").isNoTrialPlan())
    }

    @Test
    fun everyActiveProductIsMatchedAmongOldOnesToo() {
        val skus = SkuIdList(ApplicationProvider.getApplicationContext<Context>())
        assertTrue(skus.skuIdListWithOld.containsAll(skus.activeSkuIdList))
        assertEquals(skus.skuIdListWithOld.size, skus.skuIdListWithOld.toSet().size)
        assertTrue("premium_800_y" in skus.activeSkuIdList)
    }
}
