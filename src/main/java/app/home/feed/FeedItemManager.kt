package app.home.feed

import android.content.Context
import app.campaign.RowTypeItem
import app.campaign.SpacingRowItem
import app.compose.node.LambdaDispatcher
import app.feed.FeedFragment
import app.analytics.PremiumSeasonalCampaignLogs
import app.alrovio.support.SharedHelper
import app.feed2.BottomQuestionsItem
import app.feed2.DividerRowItem
import app.feed2.FeedRowItem
import app.feed2.TopQuestionsItem
import app.holder.ItemHolderBinder
import billing.LandingHeader
import billing.PremiumParams
import billing.PriorityFeature
import com.bratetra.alrovio.data.preference.PremiumPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.remoteconfig.SearchKonfig
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedInfo
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedKindModel
import feed.rows.FeedHeaderItem
import feed.rows.FooterItem
import feed.rows.WelroDorItem
import tracking.Analytics

/**
 * Builds the rows of a feed (`init { setupItems() }`).
 *
 * Row order (top → bottom):
 *  1) feed header
 *  2) row shown when [SearchKonfig.showSearchForm] is on, the feed is not a
 *     [FeedKindModel.COUNTRY] feed and the user studies the language with id 22
 *  3) premium campaign row — for users without premium features while a
 *     campaign is available
 *  4) spacer rows and the divider
 */
class FeedItemManager(
    val feedInfo: FeedInfo,
    val showHeader: Boolean,
    context: Context,
    val user: UserPrefEntity,
    val fragment: FeedFragment,
) : ItemHolderBinder() {

    val items: MutableList<BottomQuestionsItem> = mutableListOf()
    val headerItems: MutableList<TopQuestionsItem> = mutableListOf()
    val footerItems: MutableList<BottomQuestionsItem> = mutableListOf()

    var callback: WelroDorItem? = null
    var pendingHint: FeedFragment? = null

    /**
     * Property initializers run top to bottom, so pendingHint is still null here. Assigning
     * pendingHint later does not reach divider or feedHeader.
     */
    val divider = DividerRowItem(pendingHint)
    val emptyState = FooterItem(null)

    val spacer = RowTypeItem(2)
    val feedHeader = FeedHeaderItem(feedInfo.kind, pendingHint)
    val campaignBanner = FeedRowItem(
        feedInfo.id.toInt(),
        LambdaDispatcher(this, 9),
        fragment,
    )

    /**
     * This init must stay below the property initializers. Otherwise feedHeader, campaignBanner,
     * spacer and divider would still be null when setupItems adds them.
     */
    init {
        setupItems()
    }

    fun setupItems() {
        addItem(feedHeader)

        if (SearchKonfig.showSearchForm && feedInfo.kind != FeedKindModel.COUNTRY) {
            // This row needs three things: the flag on, a non-COUNTRY feed, and at least one study
            // language with id 22.
            val canAskTeacher = user.studyLanguages.any { it.languageId == 22 }
            if (canAskTeacher) {
                addItem(campaignBanner)
            }
        }
        // This list gets at most one entry, so the block below adds zero or one campaign row.
        val pasteCtas: MutableList<FeedRowItem> = mutableListOf()
        if (!UserPref.eligiblePremiumFeatures() &&
            PremiumPref.premiumCampaignAvailable
        ) {
            pasteCtas.add(
                FeedRowItem(
                    PremiumPref.campaignExtensionsCount,
                    fragment,
                ) { openCampaign(PremiumPref.campaignExtensionsCount) },
            )
        }
        pasteCtas.firstOrNull()?.let { addItem(it) }

        addItem(spacer)
        addItem(SpacingRowItem())

        addItem(divider)
    }

    /**
     * The campaign card's click: the premium landing page with the campaign header, as the
     * campaign dialog opens it with its footer.
     */
    private fun openCampaign(extensionCount: Int) {
        Analytics.log(PremiumSeasonalCampaignLogs(PremiumSeasonalCampaignLogs.PremiumSeasonalCampaignParams(extensionCount, "click", "feed_card", null)))
        fragment.startActivity(SharedHelper.createBillingIntent(fragment.requireContext(), PremiumParams(
            PriorityFeature.PRIORITY, "newyear_campaign_2020_feed_card_$extensionCount", LandingHeader.INSTANCE
        ), false))
    }

    /** Shows the footer's loading row at the end of the list, once. */
    fun addLoading() {
        if (getAdapterPosition(emptyState) < 0) {
            addItem(emptyState)
        }
    }

    fun removeLoading() {
        remove(emptyState)
    }

    /** Drops every row and the page's question lists, and adds the fixed rows again. */
    fun removeAll() {
        clear()
        items.clear()
        headerItems.clear()
        footerItems.clear()
        divider.spacer.clear()
        setupItems()
    }
}
