/*
 * Builds the ordered rows of a feed screen at construction time. The rows are a search header, an
 * optional campaign card, an optional premium campaign banner, an ad row, a spacing row and a
 * title section. Rows are appended through addItem, so the call order in setupItems is the order
 * of the list.
 */
package app.feed2

import android.content.Context
import app.feed.FeedFragment
import app.feed3.SpacingItem
import app.holder.HolderBinder
import app.question2.QuestionRowType
import app.signup.ActionDispatcher
import com.bratetra.alrovio.data.preference.PremiumPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.remoteconfig.SearchKonfig
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedInfo
import feed.rows.FeedCardRow
import feed.rows.FeedHeaderItem
import feed.rows.FooterItem
import feed.rows.PrioritySection
import feed.rows.WelroDorItem
import fj.FeedKind
import sa.ClickCallback
import vr.CampaignBanner

/**
 * 表示処理関係（今の所リストの定義）をまとめるクラス
 */
class FeedListSection(
        private val feedInfo: FeedInfo,
        private val searchEnabled: Boolean,
        context: Context,
        private val user: UserPrefEntity,
        private val userVisibleHint: FeedFragment,
) : HolderBinder() {
    private var listBuilder: WelroDorItem? = null
    private var presenter: FeedFragment? = null
    val pendingItems = ArrayList<Any>()
    val items = ArrayList<Any>()
    private val extraItems = ArrayList<Any>()
    private val titleItem = PrioritySection(presenter)

    private val bannerItem = FooterItem(null)

    private val adItem: QuestionRowType = QuestionRowType(1)

    val searchFormItem = FeedHeaderItem(feedInfo.kind, presenter)

    private val campaignItem = FeedCardRow(feedInfo.id.toInt(), ActionDispatcher(this, 26), userVisibleHint)

    /**
     * init runs after every property initializer above, so all row fields already exist when
     * setupItems adds them.
     */
    init {
        setupItems()
    }

    fun setupItems() {
        addItem(searchFormItem)

        // The campaign card is added only when remote config enables the search form, the feed
        // kind is not COUNTRY, and at least one study language has id 22.
        if (SearchKonfig.showSearchForm && feedInfo.kind != FeedKind.COUNTRY) {
            if (user.studyLanguages.any { it.languageId == 22 }) {
                addItem(campaignItem)
            }
        }


        // Holds at most one row, added only when the user is not eligible for premium features and
        // a premium campaign is available.
        val campaignRows = ArrayList<Any>().apply {

            if (!UserPref.eligiblePremiumFeatures() && PremiumPref.premiumCampaignAvailable) {
                val array=PremiumPref.campaignExtensionsCount;

                add(FeedCardRow(array, userVisibleHint, ClickCallback(this@FeedListSection, 11)))
            }
        }

        val value = campaignRows.w().firstOrNull() as CampaignBanner?
        if (value != null) {
            addItem(value)
        }

        addItem(adItem)
        addItem(SpacingItem())
        addItem(titleItem)
    }

}
