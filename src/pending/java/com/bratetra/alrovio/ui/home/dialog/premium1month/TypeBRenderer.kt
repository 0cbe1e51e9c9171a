/*
 * Renders one variant of a premium offer dialog: it inflates its binding, labels the trial line
 * and shows a struck-through monthly price. The price comes from the default monthly Sku unless a
 * billing service exists and the repository's SKU details contain the target monthly trial plan,
 * in which case that Sku replaces monthly.
 */
package com.bratetra.alrovio.ui.home.dialog.premium1month

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.source.inappbilling.InAppBillingRepository
import com.bratetra.alrovio.databinding.DialogPremium1MonthAdBBinding
import com.bratetra.alrovio.ui.introducepremium.Sku
import com.bratetra.alrovio.ui.introducepremium.domain.PlanSelectorModel

class TypeBRenderer(
    val planSelectorModel: PlanSelectorModel,
    val inAppBillingRepository: InAppBillingRepository
) : Renderer {
    lateinit var binding: DialogPremium1MonthAdBBinding
    /**
     * Starts with a default Sku priced "$9.99" and keeps whichever Sku was last matched, as
     * onCreateView may reassign it.
     */
    var monthly =
        Sku(planSelectorModel.skuIdList.monthlyId, "subs", "$9.99", "USD", 9990000L, "P7D")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPremium1MonthAdBBinding.inflate(inflater, container, false)

        val context = binding.root.context
        binding.title2.text = "→" + context.getString(R.string.premium_campaign_trial_freetrial)

        // When billingService is null the block is skipped, so title1 keeps the layout's text and
        // gets no strike-through.
        AppController.instance.billingService?.let {
            val skusDetails =
                inAppBillingRepository.getSkuDetails(planSelectorModel.skuIdList.activeSkuIdList)
                    .map { Sku.fromEntity(it) }

            val monthlyPrice = skusDetails.find {
                it.productId == planSelectorModel.getTargetMonthlyPlanName(isTrial = true)
            }
            // If no SKU's productId matches the target plan, monthly keeps its earlier value, at
            // first the default.
            monthly = monthlyPrice ?: monthly

            // OR-ing keeps the existing paint flags while adding strike-through.
            binding.title1.paint.flags =
                binding.title1.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG // strike thru
            binding.title1.paint.isAntiAlias = true

            binding.title1.text =
                context.getString(R.string.landing_label_pricePerMonth_format, monthly.price)
        }

        return binding.root
    }
}
