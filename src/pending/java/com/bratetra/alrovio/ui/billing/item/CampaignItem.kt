package com.bratetra.alrovio.ui.billing.item

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.RowLpCampaignBinding
import com.bratetra.alrovio.ui.billing.BillingFragment
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.util.newyearcampaign.ChecklistLoader

import xj.a_2

/***
 * キャンペーン
 */
class CampaignItem(val campaign: BillingFragment.Campaign) : a_2<RowLpCampaignBinding>() {
    /**
     * Row showing the campaign block on the billing screen; all copy comes from string resources,
     * only the deadline and extension line depend on the campaign.
     */
    override fun getLayout() = R.layout.row_lp_campaign

    override fun bind(binding: RowLpCampaignBinding, position: Int) {
        val context = AppController.instance

        // キャンペーン文言ローディング
        binding.titleTextView.text = context.getString(R.string.campaign_stay_at_home_title1)
        binding.subtitleTextView.text = context.getString(R.string.campaign_stay_at_home_title2)
        binding.descriptionTextView.text = context.getString(R.string.premium_newyear_campaigh_free)
        binding.termsTextView.text = context.getString(R.string.premium_campaign_1_month_free_days_text2)

        // The deadline text depends on how many times the campaign has been extended, so the same
        // count drives both this and the extension line below.
        val untilText = ChecklistLoader.campaignUntilText(context, campaign.campaignExtensionsCount())
        binding.deadlineTextView.text = untilText

        val extendCampaignText = context.getString(R.string.premium_newyear_campaign_extendcampaign)
        // Only counts 0, 1 and 2 are handled; any other count leaves the extension view in
        // whatever visibility state the recycled row last had.
        when (campaign.campaignExtensionsCount()) {
            0 -> {
                binding.extensionTextView.gone()
            }
            // One or two extensions show the same extension text.
            1, 2 -> {
                binding.extensionTextView.visible()
                binding.extensionTextView.text = extendCampaignText
            }
        }
    }
}
