package com.bratetra.alrovio.ui.introducepremium

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.data.entity.SkuEntity
import com.bratetra.alrovio.ui.introducepremium.domain.PlanSelectorModel
import com.bratetra.alrovio.ui.introducepremium.domain.TrialPlanSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The premium page picks the plan to offer and words the yearly saving. */
@RunWith(RobolectricTestRunner::class)
class PlanSelectorModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val skus = SkuIdList(context)
    private fun sku(micros: Long) = SkuEntity("id", "subs", "", "USD", micros, null)

    @Test
    fun noTrialCountryWinsOverCampaign() {
        val noTrial = PlanSelectorModel(skus, TrialPlanSupport("ru", "ru"))
        assertEquals(skus.monthlyNoTrialId, noTrial.getTargetMonthlyPlanName(true))
        assertEquals(skus.yearly800NoTrial, noTrial.getTargetYearlyPlanName(true))
        val elsewhere = PlanSelectorModel(skus, TrialPlanSupport("jp", "jp"))
        assertEquals(skus.monthlyId20180924, elsewhere.getTargetMonthlyPlanName(true))
        assertEquals(skus.yearly800, elsewhere.getTargetYearlyPlanName(false))
    }

    @Test
    fun yearlySavingIsPercentOffOrChineseZhe() {
        val monthly = sku(10_000_000)
        assertEquals("20% off", PlanSelectorModel(skus, TrialPlanSupport("jp", "jp")).getDiscountMessage(context, sku(96_000_000), monthly))
        val chinese = PlanSelectorModel(skus, TrialPlanSupport("cn", "cn"))
        assertEquals("8折", chinese.getDiscountMessage(context, sku(96_000_000), monthly))
        assertEquals("7.5折", chinese.getDiscountMessage(context, sku(90_000_000), monthly))
    }

}
