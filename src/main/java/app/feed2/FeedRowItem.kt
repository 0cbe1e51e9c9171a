/*
 * A feed list row with two layouts, and the constructor used decides which one: variant 0 is a
 * search-form row, variant 1 is a campaign lead card. The two Any slots hold different types in
 * each variant, so bind casts them according to variant. The impressionLogged flag makes
 * impression handling happen at most once per item instance across rebinds, and only while the
 * fragment's user-visible hint is true.
 */
package app.feed2

import androidx.databinding.ViewDataBinding
import app.analytics.PremiumSeasonalCampaignLogs
import app.audio.UserVisibleHintOwner
import app.compose.node.LambdaDispatcher
import app.feed.FeedFragment
import app.premium.PremiumCampaign
import app.util5.AppUtils
import com.bratetra.alrovio.R
import databinding.CampaignLeadBinding
import databinding.RowSearchFormBinding
import executors.ViewUtils
import app.country.LanguageRegistry
import app.list.BaseListItem

class FeedRowItem : BaseListItem {
    // Each constructor fills the two object slots in its own order.
    val clickHandler: Any
    /**
     * Starts false and becomes true on the first bind made while the fragment is visible; nothing
     * resets it.
     */
    var impressionLogged: Boolean
    /**
     * Passed to the click dispatcher in variant 0. In variant 1 it chooses the campaign text and
     * is logged with the impression.
     */
    val leadType: Int
    val visibilityChecker: Any
    val variant: Int

    override fun getLayoutId(): Int = when (variant) {
        0 -> R.layout.row_search_form
        else -> R.layout.row_stay_at_home_campaign_lead
    }

    /**
     * In this variant visibilityChecker holds the click dispatcher and clickHandler holds the
     * fragment whose visibility is checked, the reverse of what the names say.
     */
    constructor(leadType: Int, onClick: LambdaDispatcher, feedFragment: FeedFragment) {
        variant = 0
        impressionLogged = false
        this.leadType = leadType
        visibilityChecker = onClick
        clickHandler = feedFragment
    }

    /**
     * In this variant the slots hold what their names say: the fragment checks visibility and the
     * lambda handles clicks.
     */
    constructor(leadType: Int, feedFragment: FeedFragment, onClick: () -> Unit) {
        variant = 1
        impressionLogged = false
        this.leadType = leadType
        visibilityChecker = feedFragment
        clickHandler = onClick
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        val s: String
        when (variant) {
            0 -> {
                (binding as RowSearchFormBinding)
                    .root
                    .setOnClickListener { (visibilityChecker as LambdaDispatcher).invoke(leadType) }
                val context = binding.root.context
                // The registry must return a language for this id, or !! throws.
                val languageInfo = LanguageRegistry.getLanguageByLong(22.toLong())!!
                // The placeholder is formatted with the language's localized name.
                s = context.getString(R.string.feed_search_placeholder_lang, *arrayOf(
                    context.getString(languageInfo.resourceId)))
                binding.placeholderText.setText(s)
                if ((clickHandler as FeedFragment)
                        .userVisibleHint && !impressionLogged
                ) {
                    // Variant 0 only sets the flag and posts no event.
                    impressionLogged = true
                }
            }
            else -> {
                val campaignLeadBinding = binding as CampaignLeadBinding
                val rootView = campaignLeadBinding.root
                val campaignExtension = campaignLeadBinding.campaignExtension
                rootView.setOnClickListener { (clickHandler as () -> Unit).invoke() }
                // The impression event goes out once, on the first bind while the fragment is
                // visible.
                if ((visibilityChecker as UserVisibleHintOwner).userVisibleHint && !impressionLogged) {
                    impressionLogged = true
                    AppUtils.postEvent(
                        PremiumSeasonalCampaignLogs(PremiumSeasonalCampaignLogs.PremiumSeasonalCampaignParams(leadType, "imp", "feed_card", null)),
                    )
                }
                val type = leadType
                // For example, leadType 0 hides the extension and 1 or 2 shows it with the
                // campaign's until-text. Any other value leaves the extension as the recycled
                // binding had it.
                if (type != 0) {
                    if (type == 1 || type == 2) {
                        s = PremiumCampaign.getCampaignUntilText(leadType, campaignLeadBinding.root.context)
                        ViewUtils.showView(campaignExtension)
                        campaignLeadBinding.campaignExtensionText.setText(s)
                    }
                } else {
                    ViewUtils.hideView(campaignExtension)
                }
            }
        }
    }
}
