/*
 * Picks which monthly and yearly SKU ids to offer and formats the label comparing yearly with
 * monthly pricing. Trial support drives both choices. No-trial countries always get the no-trial
 * SKUs, whatever the campaign flag says. The cn and tw locales get a tenths-style 折 label instead
 * of a percent-off string.
 */
package com.bratetra.alrovio.ui.introducepremium.domain

import android.content.Context

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SkuEntity
import com.bratetra.alrovio.ui.introducepremium.SkuIdList

class PlanSelectorModel(val skuIdList: SkuIdList, val trialSupport: TrialPlanSupport) {
    /**
     * The no-trial check comes before the campaign flag, so a campaign never offers a trial SKU in
     * a no-trial country.
     */
    fun getTargetMonthlyPlanName(showCampaign: Boolean): String = when {
        isNoTrialPlan() -> skuIdList.monthlyNoTrialId
        showCampaign -> skuIdList.monthlyId20180924
        else -> skuIdList.monthlyId
    }

    fun getTargetYearlyPlanName(showCampaign: Boolean): String = when {
        isNoTrialPlan() -> skuIdList.yearly800NoTrial
        showCampaign -> skuIdList.yearly8001Month
        else -> skuIdList.yearly800
    }

    private fun isChineseDiscountDisplay() = when (trialSupport.countryName) {
        "cn", "tw" -> true
        else -> false
    }

    /**
     * Percent saved per month by paying yearly. For example, yearly 96,000,000 micros with monthly
     * 10,000,000 gives 96e6/12/10e6*100 = 80, so the result is 20. toInt truncates toward zero.
     */
    private fun yearlyDicount(yearly: SkuEntity, monthly: SkuEntity): Int =
            100 - (yearly.priceAmountMicros / 12f / monthly.priceAmountMicros * 100).toInt()

    fun getDiscountMessage(context: Context, yearly: SkuEntity, monthly: SkuEntity): String =
            if (isChineseDiscountDisplay()) {
                // off is the share still paid, in percent. Saving 20 gives 80, shown as 8折. Saving
                // 25 gives 75, shown as 7.5折.
                val off = 100 - yearlyDicount(yearly, monthly)
                if (off % 10 == 0) {
                    "${(off / 10f).toInt()}折"
                } else {
                    "${off / 10f}折"
                }
            } else {
                context.getString(R.string.landing_label_priceOff_format, yearlyDicount(yearly, monthly))
            }

    fun isNoTrialPlan() = trialSupport.isNoTrialPlan()

}
