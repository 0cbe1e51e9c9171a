/*
 * Builds the ordered rows of a premium landing screen, using one of four layouts chosen by a mode
 * fixed at construction. The constructors store the mode and a source object. buildItems switches
 * on the mode and casts the source to Context for modes 0 to 2, or to HeroFeatureItem otherwise.
 * Nothing is cached, so each call reads the payment state and LandingFeatures.getHomeFeatures()
 * again and returns a new list. The three Context layouts share the same twelve-row comparison
 * table; the feature layout has none and ends with a payment schedule row.
 */
package app.premium.items

import premium.plan.PlanItemFactory
import android.content.Context
import app.bookmark.SearchQueryItem
import app.bookmark.TitleRow
import app.premium.rows.ComparisonSectionRow
import app.premium.rows.FeatureFooterRow
import app.premium.rows.FeatureHeaderRow
import app.premium.rows.FeatureSectionRow
import app.premium.rows.HeadingRow
import app.premium.rows.HorizontalLineRow
import app.premium.rows.PremiumCaptionRow
import app.premium.rows.TableHeaderRow
import app.ui.rows.MixedRowItem
import app.ui.rows2.ComparisonTableRow
import app.ui.rows2.FeatureRow
import app.ui.rows2.HeroRow
import app.ui.rows2.PaymentScheduleRow
import app.ui.rows2.PlanSelectorRow
import app.ui.rows2.SubsPlanRow
import billing.HeroFeatureItem
import billing.LandingEntry
import billing.LandingFeatures
import billing.SubscriptionConfig
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.MasterDataPref
import com.bratetra.alrovio.data.preference.UserPref
import java.time.Period
import pricing.getPricingPhase

// Mode 0: top, 1: diary campaign, 2: priority guide, otherwise a single feature; source is the context or the feature.
class PremiumFeatureItems private constructor(private val mode: Int, private val source: Any) : PlanItemFactory {

    /**
     * Always mode 3, so buildItems takes the else branch and casts source to HeroFeatureItem.
     */
    constructor(feature: HeroFeatureItem) : this(3, feature)

    /**
     * Any mode besides 0, 1 or 2 falls to the else branch, whose cast of a Context to
     * HeroFeatureItem throws ClassCastException.
     */
    constructor(context: Context, mode: Int) : this(mode, context)

    /**
     * The campaign argument is not kept; every campaign gives the same mode 1 list built from the
     * context alone.
     */
    constructor(context: Context, campaign: LandingEntry) : this(1, context)

    /**
     * Returns a new list on every call, so the result reflects the subscription state at that
     * moment. Mode 0 yields the MutableList made in buildListForTop, and the other modes yield the
     * read-only lists from listOfNotNull.
     */
    override fun buildItems(
        subsPlanViewConfig: SubscriptionConfig,
        onPaymentIssueAlertClick: () -> Unit,
    ) = when (mode) {
        // Mode 0 can only come from the (context, mode) constructor called with 0.
        0 -> buildListForTop(subsPlanViewConfig, onPaymentIssueAlertClick, source as Context)
        // Mode 1 comes from the campaign constructor or from (context, 1), so both paths give the
        // same diary list.
        1 -> buildListForDiaryOverview(subsPlanViewConfig, onPaymentIssueAlertClick, source as Context)
        // Mode 2 can only come from the (context, 2) constructor.
        2 -> buildListForPriorityGuide(subsPlanViewConfig, onPaymentIssueAlertClick, source as Context)
        else -> buildListForFeatureOverview(subsPlanViewConfig, onPaymentIssueAlertClick, source as HeroFeatureItem)
    }

    /**
     * Unlike the other layouts, this one uses PlanSelectorRow instead of SubsPlanRow and a
     * HeadingRow instead of a HeroRow. Row count: 24 fixed rows, plus the first feature, plus
     * every home feature not equal to it, plus one alert row if a payment issue exists. For
     * example, five distinct home features give 29 rows, or 30 with the alert.
     */
    private fun buildListForTop(
        subsPlanViewConfig: SubscriptionConfig,
        onPaymentIssueAlertClick: () -> Unit,
        context: Context,
    ) = buildList {
        // The payment alert row is added only when a payment issue exists, and always comes first.
        if (UserPref.subscriptionState.hasPaymentIssue()) {
            // The click handler is wrapped in a lambda that calls onPaymentIssueAlertClick, so the
            // row holds the callback passed to this build.
            add(MixedRowItem { onPaymentIssueAlertClick() })
        }

        // No hero image or description string is read here, so this layout needs no MasterDataPref
        // lookup.
        add(HeadingRow())
        // Only this first plan row passes showTitleTag = false; the three later PlanSelectorRows
        // use the constructor defaults.
        add(PlanSelectorRow(subsPlanViewConfig, showTitleTag = false))
        // The title is resolved through the context while building, so the row holds a String
        // rather than a resource id.
        add(TitleRow(context.getString(R.string.premium_pro_lp_detail_title)))

        // This is the second of four plan selector rows that separate the sections of the top
        // list.
        add(PlanSelectorRow(subsPlanViewConfig))
        // The fourth argument is null here, whereas the priority guide passes a string resource in
        // the same position.
        add(FeatureRow(R.string.premium_lp_correction_template_top_title, R.string.premium_lp_correction_template_top_description, R.drawable.img_feature_priority_ticket, null))
        // The line closes the single-feature block before the next plan row.
        add(HorizontalLineRow())

        // This is the third plan selector row; it sits directly above the feature list header.
        add(PlanSelectorRow(subsPlanViewConfig))
        // The header is followed by one MixedRowItem for each distinct home feature.
        add(FeatureHeaderRow())

        // features.first() throws NoSuchElementException if getHomeFeatures returns an empty list.
        var features = LandingFeatures.getHomeFeatures()
        // The first home feature is pinned here, whereas the diary and priority lists pin
        // LandingFeatures.CORRECTION. The filter below calls features.first() again for each
        // element and keeps the remaining features in their original order. For example, [A, B, A,
        // C] gives rows A, B, C.
        add(MixedRowItem(features.first()))
        // Filtering by equality drops every element equal to the first, so a duplicated first
        // feature appears once.
        addAll(features.filter { it != features.first() }.map { MixedRowItem(it) })

        // The comparison section starts here and runs to the caption; the same sequence is
        // repeated in the diary and priority lists.
        add(ComparisonSectionRow())

        // The table header comes before exactly twelve ComparisonTableRow entries. The order of
        // the entries is the order in which the chart shows them.
        add(TableHeaderRow())
        // The bookmark row alone is highlighted and the audio record extension row dimmed, in all
        // three comparison tables.
        add(ComparisonTableRow(R.string.premium_lp_comparison_chart_bookmark, highlighted = true))
        // Rows that pass only a string id use ComparisonTableRow's default values for highlighted
        // and dimmed.
        add(ComparisonTableRow(R.string.premium_lp_comparison_chart_priority))
        add(ComparisonTableRow(R.string.premium_lp_comparison_chart_bookmark_search))
        add(ComparisonTableRow(R.string.premium_lp_comparison_chart_question_search))
        add(ComparisonTableRow(R.string.premium_lp_comparison_chart_audio_search))
        add(ComparisonTableRow(R.string.premium_lp_comparison_chart_bookmark_show))
        add(ComparisonTableRow(R.string.premium_lp_comparison_chart_ad))
        add(ComparisonTableRow(R.string.premium_lp_comparison_chart_notification))
        add(ComparisonTableRow(R.string.premium_lp_comparison_chart_translate))
        add(ComparisonTableRow(R.string.premium_lp_comparison_chart_correction))
        // The audio play row keeps the default styling; only the row after it is dimmed.
        add(ComparisonTableRow(R.string.premium_lp_comparison_chart_audio_play))
        add(ComparisonTableRow(R.string.premium_lp_comparison_chart_audio_record_extension, dimmed = true))


        // The caption sits between the table and the final plan row in all three Context layouts.
        add(PremiumCaptionRow())
        // The list ends with a plan selector, so a plan can be chosen after reading the comparison
        // without scrolling back up.
        add(PlanSelectorRow(subsPlanViewConfig))
    }.toMutableList()

    /**
     * Like the top list, but CORRECTION is pinned first in the feature rows instead of the first
     * home feature.
     */
    private fun buildListForPriorityGuide(
        subsPlanViewConfig: SubscriptionConfig,
        onPaymentIssueAlertClick: () -> Unit,
        context: Context,
    ) = listOfNotNull(
        if (UserPref.subscriptionState.hasPaymentIssue()) MixedRowItem { onPaymentIssueAlertClick() } else null,
        HeroRow(
            titleStringResId = R.string.premium_lp_priority_top_highlight,
            descriptionText = context.getString(R.string.premium_lp_priority_top_description, MasterDataPref.getNormalTicketCountPerMonthForPremium()),
            imageResId = R.drawable.img_hero_priority_ticket,
        ),
        SubsPlanRow(subsPlanViewConfig),
        HorizontalLineRow(),
        SubsPlanRow(subsPlanViewConfig),
        FeatureSectionRow(),
        SubsPlanRow(subsPlanViewConfig),
        FeatureRow(R.string.premiumshowfeaturescorrect_templatetitle, R.string.premiumshowfeaturescorrect_templatedescription, R.drawable.img_feature_correction, R.string.premium_lp_priority_template_foot_description),
        FeatureFooterRow(),
        SubsPlanRow(subsPlanViewConfig),
        FeatureHeaderRow(),
        MixedRowItem(LandingFeatures.CORRECTION),

        *LandingFeatures.getHomeFeatures()
            .filter { it != LandingFeatures.CORRECTION }
            .map { MixedRowItem(it) }.toTypedArray(),

        SubsPlanRow(subsPlanViewConfig),
        ComparisonSectionRow(),

        TableHeaderRow(),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_bookmark, highlighted = true),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_priority),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_bookmark_search),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_question_search),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_audio_search),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_bookmark_show),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_ad),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_notification),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_translate),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_correction),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_audio_play),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_audio_record_extension, dimmed = true),

        PremiumCaptionRow(),
        SubsPlanRow(subsPlanViewConfig),
    )

    /**
     * Same tail as the priority guide; only the hero row and the single feature row before the
     * list differ.
     */
    private fun buildListForDiaryOverview(
        subsPlanViewConfig: SubscriptionConfig,
        onPaymentIssueAlertClick: () -> Unit,
        context: Context,
    ) = listOfNotNull(
        if (UserPref.subscriptionState.hasPaymentIssue()) MixedRowItem { onPaymentIssueAlertClick() } else null,
        HeroRow(
            titleStringResId = R.string.premium_lp_diary_top_highlight,
            descriptionText = context.getString(R.string.premium_lp_diary_top_description),
            imageResId = R.drawable.img_hero_correction,
        ),
        SubsPlanRow(subsPlanViewConfig),
        FeatureSectionRow(),
        FeatureRow(R.string.premiumshowfeaturespriorstrengthanswers_ratetitle1, R.string.premium_lp_correction_template_top_description, R.drawable.img_feature_priority_ticket, null),
        HorizontalLineRow(),
        SubsPlanRow(subsPlanViewConfig),
        FeatureHeaderRow(),
        MixedRowItem(LandingFeatures.CORRECTION),

        *LandingFeatures.getHomeFeatures()
            .filter { it != LandingFeatures.CORRECTION }
            .map { MixedRowItem(it) }.toTypedArray(),

        SubsPlanRow(subsPlanViewConfig),
        ComparisonSectionRow(),

        TableHeaderRow(),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_bookmark, highlighted = true),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_priority),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_bookmark_search),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_question_search),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_audio_search),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_bookmark_show),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_ad),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_notification),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_translate),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_correction),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_audio_play),
        ComparisonTableRow(R.string.premium_lp_comparison_chart_audio_record_extension, dimmed = true),

        PremiumCaptionRow(),
        SubsPlanRow(subsPlanViewConfig),
    )

    /**
     * The given feature is shown first, and the home features equal to it are filtered out so it
     * is not listed twice.
     */
    private fun buildListForFeatureOverview(
        subsPlanViewConfig: SubscriptionConfig,
        onPaymentIssueAlertClick: () -> Unit,
        feature: HeroFeatureItem,
    ) = listOfNotNull(
        if (UserPref.subscriptionState.hasPaymentIssue()) MixedRowItem { onPaymentIssueAlertClick() } else null,
        SearchQueryItem(feature, subsPlanViewConfig),
        FeatureHeaderRow(),
        MixedRowItem(feature),

        *LandingFeatures.getHomeFeatures()
            .filter { it != feature }
            .map { MixedRowItem(it) }.toTypedArray(),

        SubsPlanRow(subsPlanViewConfig),
        PaymentScheduleRow(Period.parse(subsPlanViewConfig.getSelectedPlan().getPricingPhase()?.billingPeriod).toTotalMonths()),
        SubsPlanRow(subsPlanViewConfig),
    )
}
