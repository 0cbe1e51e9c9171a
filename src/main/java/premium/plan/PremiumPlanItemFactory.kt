package premium.plan

import android.content.Context

import billing.FeatureItem as BillingContext
import billing.LandingEntry as Campaign
import billing.Config as LpPlanConfig
import billing.PlanFeatures as PremiumFeature
import billing.HeroFeatureItem as PremiumFeature2
import billing.PlanFeatures.DIARY as PremiumLpEvent
import billing.PlanFeatures.TRANSLITERATION as PremiumPerk
import billing.PlanFeatures.PRO as PremiumSubscription2
import app.bookmark2.SuggestionItem
import app.campaign.RowTypeItem
import app.ui.rows.MixedRowItem as RowItem
import app.util6.AppUtils
import coin.CoinRowItem
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.MasterDataPref
import com.bratetra.alrovio.data.preference.UserPref
import java.time.Period
import app.ui.rows2.ComparisonTableRow as ComparisonItem
import app.ui.rows2.FeatureRow as FeatureItem
import app.ui.rows2.HeroRow as HighlightItem
import app.ui.rows2.SubsPlanRow as PlanItem
import ui.search.result.SearchCountItem

/**
 * Builds the ordered row list for a premium landing page. The layout is picked by kind, and every
 * layout starts with the payment-issue alert row when the stored subscription state reports one.
 */
class PremiumPlanItemFactory : PlanItemFactory {
    // Selects the landing page layout; source is a Context, or the featured PremiumFeature2 for the last layout
    private val kind: Int
    /**
     * Read back by a cast in buildItems, so it must match kind: a PremiumFeature2 for the else
     * branch, a Context for kinds 0 to 2.
     */
    private val source: Any

    /**
     * Kind 3 has no case of its own, so it falls into the else branch of buildItems, which expects
     * this feature as source.
     */
    constructor(feature: PremiumFeature2) {
        kind = 3
        source = feature
    }

    /**
     * kind should be 0, 1 or 2. Any other value reaches the else branch, where casting the Context
     * to PremiumFeature2 throws ClassCastException.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        source = context
    }

    /**
     * Always selects layout 1, the same rows the Context constructor gives with kind 1.
     */
    constructor(context: Context, campaign: Campaign) {
        kind = 1
        source = context
    }

    override fun buildItems(
        subsPlanViewConfig: LpPlanConfig,
        onPaymentIssueAlertClick: () -> Unit
    ): List<Any> = when (kind) {
        // Each call returns a new list. This branch and the free factory copy buildList output
        // into a mutable list, while the other branches return the ArrayList they fill.
        0 -> buildList<Any> {
            val context = source as Context
            // When added, the alert row is always at index 0, so every later row shifts down by
            // one position.
            if (UserPref.subscriptionState.hasPaymentIssue()) {
                add(RowItem { onPaymentIssueAlertClick() })
            }
            add(RowTypeItem(5))
            add(PlanItem(subsPlanViewConfig))
            add(SuggestionItem(context.getString(R.string.premium_pro_lp_detail_title)))
            add(PlanItem(subsPlanViewConfig))
            add(
                FeatureItem(
                    R.string.premium_lp_correction_template_top_title,
                    R.string.premium_lp_correction_template_top_description,
                    R.drawable.img_feature_priority_ticket,
                    null
                )
            )
            add(RowTypeItem(8))
            add(PlanItem(subsPlanViewConfig))
            add(RowTypeItem(7))
            // This context is shown ahead of the shared list, so the filter below drops
            // PremiumSubscription2 to keep it from appearing twice: 15 entries become 14 rows.
            add(RowItem(PremiumSubscription2))
            val workTypes = arrayListOf<BillingContext>(
                PremiumSubscription2,
                PremiumFeature.AUDIO_PLAY,
                PremiumPerk,
                PremiumLpEvent,
                PremiumFeature.AD,
                PremiumFeature.NOTIFICATION,
                PremiumFeature.CORRECTION,
                PremiumFeature.PRIORITY,
                PremiumFeature.BOOKMARK_SEARCH,
                PremiumFeature.AUDIO_SEARCH,
                PremiumFeature.BOOKMARK_SHOW,
                PremiumFeature.BOOKMARK,
                PremiumFeature.AUDIO_RECORD_EXTENSION,
                PremiumFeature.QUESTION_SEARCH,
                PremiumFeature.TRANSLATE
            )
            addAll(
                workTypes.filterNot { it == PremiumSubscription2 }
                    .map { RowItem(it) }
            )
            add(RowTypeItem(9))
            add(RowTypeItem(6))
            // Comparison rows follow a fixed order: bookmark is highlighted, audio record extension
            // dimmed, the same in layouts 0, 1 and 2.
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_bookmark,
                    true
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_priority
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_bookmark_search
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_question_search
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_audio_search
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_bookmark_show
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_ad
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_notification
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_translate
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_correction
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_audio_play
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_audio_record_extension,
                    dimmed = true
                )
            )
            add(RowTypeItem(10))
            add(PlanItem(subsPlanViewConfig))
        }.toMutableList()
        // Layout 1 opens with the diary highlight and puts PremiumLpEvent first among the billing
        // contexts.
        1 -> ArrayList<Any>().apply {
            val context = source as Context
            if (UserPref.subscriptionState.hasPaymentIssue()) {
                add(RowItem { onPaymentIssueAlertClick() })
            }
            add(
                HighlightItem(
                    R.string.premium_lp_diary_top_highlight,
                    context.getString(R.string.premium_lp_diary_top_description),
                    R.drawable.img_hero_correction
                )
            )
            add(PlanItem(subsPlanViewConfig))
            add(RowTypeItem(11))
            add(
                FeatureItem(
                    R.string.premiumshowfeaturespriorstrengthanswers_ratetitle1,
                    R.string.premium_lp_correction_template_top_description,
                    R.drawable.img_feature_priority_ticket,
                    null
                )
            )
            add(RowTypeItem(8))
            add(PlanItem(subsPlanViewConfig))
            add(RowTypeItem(7))
            // PremiumLpEvent is shown here first, so it is filtered out of the shared list below,
            // leaving 14 more rows.
            add(RowItem(PremiumLpEvent))
            val workTypes = arrayListOf<BillingContext>(
                PremiumSubscription2,
                PremiumFeature.AUDIO_PLAY,
                PremiumPerk,
                PremiumLpEvent,
                PremiumFeature.AD,
                PremiumFeature.NOTIFICATION,
                PremiumFeature.CORRECTION,
                PremiumFeature.PRIORITY,
                PremiumFeature.BOOKMARK_SEARCH,
                PremiumFeature.AUDIO_SEARCH,
                PremiumFeature.BOOKMARK_SHOW,
                PremiumFeature.BOOKMARK,
                PremiumFeature.AUDIO_RECORD_EXTENSION,
                PremiumFeature.QUESTION_SEARCH,
                PremiumFeature.TRANSLATE
            )
            addAll(
                workTypes.filterNot { it == PremiumLpEvent }
                    .map { RowItem(it) }
            )
            add(PlanItem(subsPlanViewConfig))
            add(RowTypeItem(9))
            add(RowTypeItem(6))
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_bookmark,
                    true
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_priority
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_bookmark_search
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_question_search
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_audio_search
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_bookmark_show
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_ad
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_notification
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_translate
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_correction
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_audio_play
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_audio_record_extension,
                    dimmed = true
                )
            )
            add(RowTypeItem(10))
            add(PlanItem(subsPlanViewConfig))
        }
        2 -> ArrayList<Any>().apply {
            val context = source as Context
            if (UserPref.subscriptionState.hasPaymentIssue()) {
                add(RowItem { onPaymentIssueAlertClick() })
            }
            // The description is formatted with the monthly ticket count from master data, read
            // each time the items are built.
            add(
                HighlightItem(
                    R.string.premium_lp_priority_top_highlight,
                    context.getString(
                        R.string.premium_lp_priority_top_description,
                        MasterDataPref.getNormalTicketCountPerMonthForPremium()
                    ),
                    R.drawable.img_hero_priority_ticket
                )
            )
            add(PlanItem(subsPlanViewConfig))
            add(RowTypeItem(8))
            add(PlanItem(subsPlanViewConfig))
            add(RowTypeItem(11))
            add(PlanItem(subsPlanViewConfig))
            add(
                FeatureItem(
                    R.string.premiumshowfeaturescorrect_templatetitle,
                    R.string.premiumshowfeaturescorrect_templatedescription,
                    R.drawable.img_feature_correction,
                    R.string.premium_lp_priority_template_foot_description
                )
            )
            add(RowTypeItem(12))
            add(PlanItem(subsPlanViewConfig))
            add(RowTypeItem(7))
            // PremiumLpEvent is shown here first, so it is filtered out of the shared list below,
            // leaving 14 more rows.
            add(RowItem(PremiumLpEvent))
            val workTypes = arrayListOf<BillingContext>(
                PremiumSubscription2,
                PremiumFeature.AUDIO_PLAY,
                PremiumPerk,
                PremiumLpEvent,
                PremiumFeature.AD,
                PremiumFeature.NOTIFICATION,
                PremiumFeature.CORRECTION,
                PremiumFeature.PRIORITY,
                PremiumFeature.BOOKMARK_SEARCH,
                PremiumFeature.AUDIO_SEARCH,
                PremiumFeature.BOOKMARK_SHOW,
                PremiumFeature.BOOKMARK,
                PremiumFeature.AUDIO_RECORD_EXTENSION,
                PremiumFeature.QUESTION_SEARCH,
                PremiumFeature.TRANSLATE
            )
            addAll(
                workTypes.filterNot { it == PremiumLpEvent }
                    .map { RowItem(it) }
            )
            add(PlanItem(subsPlanViewConfig))
            add(RowTypeItem(9))
            add(RowTypeItem(6))
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_bookmark,
                    true
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_priority
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_bookmark_search
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_question_search
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_audio_search
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_bookmark_show
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_ad
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_notification
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_translate
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_correction
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_audio_play
                )
            )
            add(
                ComparisonItem(
                    R.string.premium_lp_comparison_chart_audio_record_extension,
                    dimmed = true
                )
            )
            add(RowTypeItem(10))
            add(PlanItem(subsPlanViewConfig))
        }
        else -> {
            // Only the PremiumFeature2 constructor stores a feature as source; a Context stored
            // here makes this cast throw ClassCastException.
            val feature = source as PremiumFeature2
            ArrayList<Any>().apply {
                if (UserPref.subscriptionState.hasPaymentIssue()) {
                    add(RowItem { onPaymentIssueAlertClick() })
                }
                add(CoinRowItem(feature, subsPlanViewConfig))
                add(RowTypeItem(7))
                // The chosen feature gets the first row. Entries equal to it are dropped from the
                // shared list below; if none is equal, all 15 rows follow.
                add(RowItem(feature))
                val workTypes = arrayListOf<BillingContext>(
                    PremiumSubscription2,
                    PremiumFeature.AUDIO_PLAY,
                    PremiumPerk,
                    PremiumLpEvent,
                    PremiumFeature.AD,
                    PremiumFeature.NOTIFICATION,
                    PremiumFeature.CORRECTION,
                    PremiumFeature.PRIORITY,
                    PremiumFeature.BOOKMARK_SEARCH,
                    PremiumFeature.AUDIO_SEARCH,
                    PremiumFeature.BOOKMARK_SHOW,
                    PremiumFeature.BOOKMARK,
                    PremiumFeature.AUDIO_RECORD_EXTENSION,
                    PremiumFeature.QUESTION_SEARCH,
                    PremiumFeature.TRANSLATE
                )
                addAll(
                    workTypes.filterNot { it == feature }
                        .map { RowItem(it) }
                )
                add(PlanItem(subsPlanViewConfig))
                val subscription = AppUtils.findLatestSubscription(subsPlanViewConfig.getSelectedPlan())
                // Period.parse needs ISO-8601 period text. A null billingPeriod, including when no
                // subscription is found, throws NullPointerException, and malformed text throws
                // DateTimeParseException.
                val receiptData = Period.parse(subscription?.billingPeriod)
                // toTotalMonths is years times 12 plus months and ignores days: P1Y gives 12,
                // P1Y6M gives 18, P1W gives 0.
                add(SearchCountItem(receiptData.toTotalMonths(), 1))
                add(PlanItem(subsPlanViewConfig))
            }
        }
    }
}
