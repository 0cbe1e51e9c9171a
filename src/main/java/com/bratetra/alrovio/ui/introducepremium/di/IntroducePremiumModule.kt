/*
 * Builds the plan selector model, pairing the given SKU id list with trial support read from the
 * stored context's network and default locale.
 */
package com.bratetra.alrovio.ui.introducepremium.di

import android.content.Context

import com.bratetra.alrovio.ui.introducepremium.SkuIdList
import com.bratetra.alrovio.ui.introducepremium.domain.PlanSelectorModel
import com.bratetra.alrovio.ui.introducepremium.domain.TrialPlanSupport

class IntroducePremiumModule(val context: Context) {

    fun providePlanSelectorModel(skuIdList: SkuIdList): PlanSelectorModel = PlanSelectorModel(skuIdList, TrialPlanSupport.create(context))
}
