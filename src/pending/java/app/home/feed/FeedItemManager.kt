package app.home.feed

import android.content.Context
import app.campaign.RowTypeItem
import app.campaign.SpacingRowItem
import app.compose.node.LambdaDispatcher
import app.feed.FeedFragment
import app.feed2.DividerRowItem
import app.feed2.EmptyStateRowItem
import app.feed2.FeedRowItem
import app.feed2.FormPresenterHolder
import app.feed2.FormPresenterHolder2
import app.alrovio.dispatch.CaseFunction
import app.holder.ItemHolderBinder
import com.bratetra.alrovio.data.preference.PremiumPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.remoteconfig.SearchKonfig
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedInfo
import contentpaste.ContentPasteItem
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedKindModel as FeedKind

/**
 * Builds the rows of a feed (`init { setupItems() }`).
 *
 * Row order (top → bottom):
 *  1) feed header
 *  2) row shown when [SearchKonfig.showSearchForm] is on, the feed is not a
 *     [FeedKind.COUNTRY] feed and the user studies the language with id 22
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

    val items: MutableList<Any> = mutableListOf()
    val headerItems: MutableList<Any> = mutableListOf()
    val footerItems: MutableList<Any> = mutableListOf()

    var callback: FormPresenterHolder? = null
    var pendingHint: FeedFragment? = null

    /**
     * Property initializers run top to bottom, so pendingHint is still null here. Assigning
     * pendingHint later does not reach divider or feedHeader.
     */
    val divider = DividerRowItem(pendingHint)
    val emptyState = EmptyStateRowItem(null)

    val spacer = RowTypeItem(2)
    val feedHeader = FormPresenterHolder2(feedInfo.kind, pendingHint)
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

        if (SearchKonfig.showSearchForm && feedInfo.kind != FeedKind.COUNTRY) {
            // This row needs three things: the flag on, a non-COUNTRY feed, and at least one study
            // language with id 22.
            val canAskTeacher = user.studyLanguages.any { it.languageId == 22 }
            if (canAskTeacher) {
                addItem(campaignBanner)
            }
        }
        // This list gets at most one entry, so the block below adds zero or one campaign row.
        val pasteCtas: MutableList<ContentPasteItem> = mutableListOf()
        if (!UserPref.eligiblePremiumFeatures() &&
            PremiumPref.premiumCampaignAvailable
        ) {
            pasteCtas.add(
                FeedRowItem(
                    PremiumPref.campaignExtensionsCount,
                    fragment,
                    CaseFunction(this, 9),
                ),
            )
        }
        pasteCtas.firstOrNull()?.let { addItem(it) }

        addItem(spacer)
        addItem(SpacingRowItem())

        addItem(divider)
    }
}
