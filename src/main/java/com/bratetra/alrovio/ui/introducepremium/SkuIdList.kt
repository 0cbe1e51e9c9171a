/*
 * Gathers the in-app billing product identifiers into two lists: activeSkuIdList with six current
 * identifiers, and skuIdListWithOld with all eighteen declared ones, including every active one.
 * Most identifiers are read from string resources through the given context, but only on first
 * access, so the context must still resolve resources when a list or public id is first read. The
 * rest are fixed literals set at construction. The private identifiers can only be reached through
 * skuIdListWithOld.
 */
package com.bratetra.alrovio.ui.introducepremium

import android.content.Context
import com.bratetra.alrovio.R

class SkuIdList(val context: Context) {
    /**
     * Lazy means the resource lookup runs once, on first read, and the result is cached for the
     * life of this instance.
     */
    val monthlyId by lazy { context.getString(R.string.in_app_billing_product_id) }
    private val monthlyId20180615 by lazy { context.getString(R.string.in_app_billing_product_id_20180615) }
    private val yearlyId201806 by lazy { context.getString(R.string.in_app_billing_product_yearly_id_201806) }
    private val yearlyId20180615 by lazy { context.getString(R.string.in_app_billing_product_yearly_id_20180615) }
    private val monthlyId20180713 by lazy { context.getString(R.string.in_app_billing_product_premium_1200_m_20180713) }
    private val monthlyId20180713NoTrial by lazy { context.getString(R.string.in_app_billing_product_premium_1200_m_20180713_no_trial) }
    private val oldMonthlyId by lazy { context.getString(R.string.in_app_billing_product_id_old_monthly) }
    private val sixMonthsId by lazy { context.getString(R.string.in_app_billing_product_6_month_id) }
    private val monthlyId20180814 by lazy { context.getString(R.string.in_app_billing_product_premium_1200_m_20180814) }
    private val monthlyId20180814NoTrial by lazy { context.getString(R.string.in_app_billing_product_premium_1200_m_20180814_no_trial) }
    private val yearlyId by lazy { context.getString(R.string.in_app_billing_product_yearly_id) }
    val monthlyNoTrialId by lazy { context.getString(R.string.in_app_billing_product_no_trial_id) }
    private val yearlyNoTrialId by lazy { context.getString(R.string.in_app_billing_product_yearly_no_trial_id) }
    /**
     * Literal identifiers are plain fields, so they exist before any lazy list is built and never
     * touch resources.
     */
    val monthlyId20180924 = "premium_1200_m_20180924"

    private val yearlyId20180924 = "premium_540_y_20180924"

    val yearly800="premium_800_y"
    val yearly8001Month="premium_800_y_1_month"
    val yearly800NoTrial="premium_800_y_no_trial"



    /**
     * Mixes two resource-backed ids with four literals, so building it triggers only the two
     * monthly resource lookups.
     */
    val activeSkuIdList by lazy { listOf(monthlyId, monthlyNoTrialId,  monthlyId20180924, yearly800, yearly8001Month,yearly800NoTrial) }
    /**
     * A superset of activeSkuIdList; reading it forces every lazy resource lookup above, thirteen
     * in all.
     */
    val skuIdListWithOld by lazy {
        listOf(
                monthlyId,
                sixMonthsId,
                yearlyId,
                yearlyId201806,
                oldMonthlyId,
                monthlyId20180615,
                yearlyId20180615,
                monthlyId20180713,
                monthlyId20180814,
                monthlyId20180814NoTrial,
                monthlyId20180713NoTrial,
                yearlyId20180924,
                monthlyId20180924,
                monthlyNoTrialId,
                yearlyNoTrialId,
                yearly800,
                yearly8001Month,
                yearly800NoTrial
        )
    }
}
