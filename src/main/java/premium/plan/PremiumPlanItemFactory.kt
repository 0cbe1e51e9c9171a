/*
 * Builds the ordered row list for a premium landing screen in one of four layouts, fixed at
 * construction through kind and a matching source. Each buildItems call reads kind, casts source
 * back (Context for layouts 0 to 2, HeroFeatureItem otherwise) and returns a new list. Every
 * layout opens with a payment-issue alert row when UserPref reports one, and its click forwards to
 * the caller's callback. Each layout then lists the same fifteen PlanFeatures entries with one
 * moved to the front. Layouts 0 to 2 close with the same twelve comparison rows, and SubsPlanRow
 * entries repeat between sections.
 */
package premium.plan

import android.content.Context

import billing.FeatureItem
import billing.LandingEntry
import billing.Config
import billing.PlanFeatures
import billing.HeroFeatureItem
import app.bookmark2.SuggestionItem
import app.campaign.RowTypeItem
import app.ui.rows.MixedRowItem
import app.util6.AppUtils
import coin.CoinRowItem
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.MasterDataPref
import com.bratetra.alrovio.data.preference.UserPref
import java.time.Period
import app.ui.rows2.ComparisonTableRow
import app.ui.rows2.FeatureRow
import app.ui.rows2.HeroRow
import app.ui.rows2.SubsPlanRow
import ui.search.result.SearchCountItem

/**
 * The constructors are the only writers of kind and source, and both are read-only afterwards, so
 * a factory keeps one layout for its whole life.
 */
class PremiumPlanItemFactory : PlanItemFactory {
    // Selects the landing page layout; source is a Context, or the featured HeroFeatureItem for the last layout
    private val kind: Int
    /**
     * Read back by a cast in buildItems, so it must match kind: a HeroFeatureItem for the else
     * branch, a Context for kinds 0 to 2.
     */
    private val source: Any

    /**
     * Leads to the else branch of buildItems, since 3 matches none of the 0 to 2 cases; that
     * branch puts this feature first and builds its coin row from it.
     */
    constructor(feature: HeroFeatureItem) {
        kind = 3
        source = feature
    }

    /**
     * kind should be 0, 1 or 2. Any other value reaches the else branch, where casting the Context
     * to HeroFeatureItem throws ClassCastException.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        source = context
    }

    /**
     * Always selects layout 1 and stores the Context for the getString calls that layout makes.
     */
    constructor(context: Context, campaign: LandingEntry) {
        kind = 1
        source = context
    }

    /**
     * Rebuilds the list on every call from the current UserPref payment state and the given
     * Config, so a change in payment state shows up only on the next call.
     */
    override fun buildItems(
        subsPlanViewConfig: Config,
        onPaymentIssueAlertClick: () -> Unit
    ): List<Any> = when (kind) {
        // buildList makes a read-only list and toMutableList copies it into a mutable one; the
        // other branches fill an ArrayList directly, so every layout returns a mutable list.
        0 -> buildList<Any> {
            // Succeeds because only the Context constructors can yield kind 0, 1 or 2; the
            // HeroFeatureItem constructor always sets 3.
            val context = source as Context
            // Checked once per build; when true, the alert comes before every layout-specific row.
            if (UserPref.subscriptionState.hasPaymentIssue()) {
                add(MixedRowItem { onPaymentIssueAlertClick() })
            }
            add(RowTypeItem(5))
            // Every SubsPlanRow in this layout receives the same Config instance, four times in
            // all.
            add(SubsPlanRow(subsPlanViewConfig))
            // The title is resolved to a String here through the stored Context, while FeatureRow
            // and ComparisonTableRow receive resource ids.
            add(SuggestionItem(context.getString(R.string.premium_pro_lp_detail_title)))
            add(SubsPlanRow(subsPlanViewConfig))
            // The fourth argument is null here and in layout 1, while layout 2 passes a string
            // resource in that slot.
            add(
                FeatureRow(
                    R.string.premium_lp_correction_template_top_title,
                    R.string.premium_lp_correction_template_top_description,
                    R.drawable.img_feature_priority_ticket,
                    null
                )
            )
            add(RowTypeItem(8))
            add(SubsPlanRow(subsPlanViewConfig))
            add(RowTypeItem(7))
            // This context is shown ahead of the shared list, so the filter below drops
            // PlanFeatures.PRO to keep it from appearing twice: 15 entries become 14 rows.
            add(MixedRowItem(PlanFeatures.PRO))
            // The order of this list sets the order of the feature rows, and the same fifteen
            // entries appear in every layout.
            val workTypes = arrayListOf<FeatureItem>(
                PlanFeatures.PRO,
                PlanFeatures.AUDIO_PLAY,
                PlanFeatures.TRANSLITERATION,
                PlanFeatures.DIARY,
                PlanFeatures.AD,
                PlanFeatures.NOTIFICATION,
                PlanFeatures.CORRECTION,
                PlanFeatures.PRIORITY,
                PlanFeatures.BOOKMARK_SEARCH,
                PlanFeatures.AUDIO_SEARCH,
                PlanFeatures.BOOKMARK_SHOW,
                PlanFeatures.BOOKMARK,
                PlanFeatures.AUDIO_RECORD_EXTENSION,
                PlanFeatures.QUESTION_SEARCH,
                PlanFeatures.TRANSLATE
            )
            // filterNot keeps the remaining order, so the rows follow the list above minus the
            // entry already shown.
            addAll(
                workTypes.filterNot { it == PlanFeatures.PRO }
                    .map { MixedRowItem(it) }
            )
            add(RowTypeItem(9))
            add(RowTypeItem(6))
            // Comparison rows follow a fixed order: bookmark is highlighted, audio record extension
            // dimmed, the same in layouts 0, 1 and 2.
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_bookmark,
                    true
                )
            )
            // Rows that pass only a resource id rely on ComparisonTableRow's defaults; only the
            // first row passes a positional flag, and only the last sets dimmed.
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_priority
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_bookmark_search
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_question_search
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_audio_search
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_bookmark_show
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_ad
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_notification
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_translate
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_correction
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_audio_play
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_audio_record_extension,
                    dimmed = true
                )
            )
            // A closing SubsPlanRow follows the table, so this layout ends with a plan row, as
            // layouts 1 and 2 and the feature layout do.
            add(RowTypeItem(10))
            add(SubsPlanRow(subsPlanViewConfig))
        }.toMutableList()
        // Layout 1 opens with the diary highlight and puts PlanFeatures.DIARY first among the billing
        // contexts.
        1 -> ArrayList<Any>().apply {
            // The cast succeeds for the Context and LandingEntry constructors, and for the Int
            // constructor when it is given 1.
            val context = source as Context
            if (UserPref.subscriptionState.hasPaymentIssue()) {
                add(MixedRowItem { onPaymentIssueAlertClick() })
            }
            // A HeroRow takes the place of layout 0's leading RowTypeItem; its description is
            // resolved to a String now, while the title stays a resource id.
            add(
                HeroRow(
                    R.string.premium_lp_diary_top_highlight,
                    context.getString(R.string.premium_lp_diary_top_description),
                    R.drawable.img_hero_correction
                )
            )
            add(SubsPlanRow(subsPlanViewConfig))
            add(RowTypeItem(11))
            // The title resource differs from layout 0's, while the description and drawable are
            // the same.
            add(
                FeatureRow(
                    R.string.premiumshowfeaturespriorstrengthanswers_ratetitle1,
                    R.string.premium_lp_correction_template_top_description,
                    R.drawable.img_feature_priority_ticket,
                    null
                )
            )
            add(RowTypeItem(8))
            add(SubsPlanRow(subsPlanViewConfig))
            add(RowTypeItem(7))
            // PlanFeatures.DIARY is shown here first, so it is filtered out of the shared list below,
            // leaving 14 more rows.
            add(MixedRowItem(PlanFeatures.DIARY))
            val workTypes = arrayListOf<FeatureItem>(
                PlanFeatures.PRO,
                PlanFeatures.AUDIO_PLAY,
                PlanFeatures.TRANSLITERATION,
                PlanFeatures.DIARY,
                PlanFeatures.AD,
                PlanFeatures.NOTIFICATION,
                PlanFeatures.CORRECTION,
                PlanFeatures.PRIORITY,
                PlanFeatures.BOOKMARK_SEARCH,
                PlanFeatures.AUDIO_SEARCH,
                PlanFeatures.BOOKMARK_SHOW,
                PlanFeatures.BOOKMARK,
                PlanFeatures.AUDIO_RECORD_EXTENSION,
                PlanFeatures.QUESTION_SEARCH,
                PlanFeatures.TRANSLATE
            )
            addAll(
                workTypes.filterNot { it == PlanFeatures.DIARY }
                    .map { MixedRowItem(it) }
            )
            // Unlike layout 0, a SubsPlanRow sits between the feature rows and the comparison
            // header, still four SubsPlanRow entries in all.
            add(SubsPlanRow(subsPlanViewConfig))
            add(RowTypeItem(9))
            add(RowTypeItem(6))
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_bookmark,
                    true
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_priority
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_bookmark_search
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_question_search
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_audio_search
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_bookmark_show
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_ad
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_notification
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_translate
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_correction
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_audio_play
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_audio_record_extension,
                    dimmed = true
                )
            )
            add(RowTypeItem(10))
            add(SubsPlanRow(subsPlanViewConfig))
        }
        2 -> ArrayList<Any>().apply {
            val context = source as Context
            if (UserPref.subscriptionState.hasPaymentIssue()) {
                add(MixedRowItem { onPaymentIssueAlertClick() })
            }
            // The description is formatted with the monthly ticket count that MasterDataPref
            // returns at build time, so a later change appears only when the list is rebuilt.
            add(
                HeroRow(
                    R.string.premium_lp_priority_top_highlight,
                    context.getString(
                        R.string.premium_lp_priority_top_description,
                        MasterDataPref.getNormalTicketCountPerMonthForPremium()
                    ),
                    R.drawable.img_hero_priority_ticket
                )
            )
            // SubsPlanRow follows the hero and each of the next three sections, six entries in
            // all, more than in any other layout.
            add(SubsPlanRow(subsPlanViewConfig))
            add(RowTypeItem(8))
            add(SubsPlanRow(subsPlanViewConfig))
            add(RowTypeItem(11))
            add(SubsPlanRow(subsPlanViewConfig))
            // This is the only FeatureRow that fills the fourth argument, here with a footer
            // string resource.
            add(
                FeatureRow(
                    R.string.premiumshowfeaturescorrect_templatetitle,
                    R.string.premiumshowfeaturescorrect_templatedescription,
                    R.drawable.img_feature_correction,
                    R.string.premium_lp_priority_template_foot_description
                )
            )
            add(RowTypeItem(12))
            add(SubsPlanRow(subsPlanViewConfig))
            add(RowTypeItem(7))
            // PlanFeatures.DIARY is shown here first, so it is filtered out of the shared list below,
            // leaving 14 more rows.
            add(MixedRowItem(PlanFeatures.DIARY))
            val workTypes = arrayListOf<FeatureItem>(
                PlanFeatures.PRO,
                PlanFeatures.AUDIO_PLAY,
                PlanFeatures.TRANSLITERATION,
                PlanFeatures.DIARY,
                PlanFeatures.AD,
                PlanFeatures.NOTIFICATION,
                PlanFeatures.CORRECTION,
                PlanFeatures.PRIORITY,
                PlanFeatures.BOOKMARK_SEARCH,
                PlanFeatures.AUDIO_SEARCH,
                PlanFeatures.BOOKMARK_SHOW,
                PlanFeatures.BOOKMARK,
                PlanFeatures.AUDIO_RECORD_EXTENSION,
                PlanFeatures.QUESTION_SEARCH,
                PlanFeatures.TRANSLATE
            )
            addAll(
                workTypes.filterNot { it == PlanFeatures.DIARY }
                    .map { MixedRowItem(it) }
            )
            add(SubsPlanRow(subsPlanViewConfig))
            add(RowTypeItem(9))
            add(RowTypeItem(6))
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_bookmark,
                    true
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_priority
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_bookmark_search
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_question_search
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_audio_search
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_bookmark_show
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_ad
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_notification
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_translate
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_correction
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_audio_play
                )
            )
            add(
                ComparisonTableRow(
                    R.string.premium_lp_comparison_chart_audio_record_extension,
                    dimmed = true
                )
            )
            add(RowTypeItem(10))
            add(SubsPlanRow(subsPlanViewConfig))
        }
        else -> {
            // Only the HeroFeatureItem constructor stores a feature as source; a Context stored
            // here makes this cast throw ClassCastException.
            val feature = source as HeroFeatureItem
            ArrayList<Any>().apply {
                if (UserPref.subscriptionState.hasPaymentIssue()) {
                    add(MixedRowItem { onPaymentIssueAlertClick() })
                }
                // The coin row is built from both the featured item and the Config, and it comes
                // before the feature list header.
                add(CoinRowItem(feature, subsPlanViewConfig))
                add(RowTypeItem(7))
                // The featured item gets the first feature row, as PRO and DIARY do in the other
                // layouts.
                add(MixedRowItem(feature))
                val workTypes = arrayListOf<FeatureItem>(
                    PlanFeatures.PRO,
                    PlanFeatures.AUDIO_PLAY,
                    PlanFeatures.TRANSLITERATION,
                    PlanFeatures.DIARY,
                    PlanFeatures.AD,
                    PlanFeatures.NOTIFICATION,
                    PlanFeatures.CORRECTION,
                    PlanFeatures.PRIORITY,
                    PlanFeatures.BOOKMARK_SEARCH,
                    PlanFeatures.AUDIO_SEARCH,
                    PlanFeatures.BOOKMARK_SHOW,
                    PlanFeatures.BOOKMARK,
                    PlanFeatures.AUDIO_RECORD_EXTENSION,
                    PlanFeatures.QUESTION_SEARCH,
                    PlanFeatures.TRANSLATE
                )
                // The filter removes the featured item by equality, so if it is not one of the
                // fifteen entries, nothing is removed and fifteen more rows follow, sixteen
                // feature rows in all.
                addAll(
                    workTypes.filterNot { it == feature }
                        .map { MixedRowItem(it) }
                )
                add(SubsPlanRow(subsPlanViewConfig))
                // Looks up the latest subscription for the plan the Config has selected; its
                // billingPeriod string feeds the month count below.
                val subscription = AppUtils.findLatestSubscription(subsPlanViewConfig.getSelectedPlan())
                // Period.parse reads an ISO-8601 period such as P1Y or P3M and throws
                // DateTimeParseException on text in any other form.
                val receiptData = Period.parse(subscription?.billingPeriod)
                // toTotalMonths returns years times 12 plus months and ignores days: P1Y gives 12,
                // P1Y6M gives 18 and P3M gives 3.
                add(SearchCountItem(receiptData.toTotalMonths(), 1))
                // The two SubsPlanRow entries in this layout surround the month-count row.
                add(SubsPlanRow(subsPlanViewConfig))
            }
        }
    }
}
