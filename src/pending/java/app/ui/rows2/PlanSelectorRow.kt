/*
 * Binds a plan picker with two cards, Pro and regular, to a shared SubscriptionConfig. bind()
 * fills the prices and discount labels, switching between default and in-review view groups on a
 * remote-config flag. It then calls updatePlanSelection, which outlines the chosen card and picks
 * the subscribe button text and state from the current user. Card clicks write the choice back
 * into config before restyling, so config holds the selection across rebinds and callbacks.
 */
package app.ui.rows2

import android.graphics.Paint
import androidx.core.view.isVisible
import billing.SubscriptionConfig
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.remoteconfig.PremiumLPKonfig
import app.binding.PlanBaseBinding
import java.util.Locale
import androidx.databinding.ViewDataBinding
import util.BillingUtils
import com.xwray.groupie.databinding.BindableItem

class PlanSelectorRow(
    val config: SubscriptionConfig,
    private val showTopSpacing: Boolean = true,
    private val showTitleTag: Boolean = true
): BindableItem<ViewDataBinding>() {

    /**
     * Read once when the row is built; a later change to the remote flag only shows in a newly
     * created row.
     */
    private val inReview = PremiumLPKonfig.inReview

    override fun getLayout(): Int = R.layout.row_lp_plan_selector

    override fun bind(viewDataBinding: ViewDataBinding, pos: Int) {
        val binding = viewDataBinding as PlanBaseBinding

        val saleLabelText = binding.premiumPriceOffRate
        val normalLabelText = binding.featureText8
        val price_cardPurchase = binding.premiumPriceOffRateInReview
        val priceIntro = binding.premiumPricePerMonthBeforeDiscountInReview
        val previous_bypl = binding.premiumProPriceBeforeDiscountInReview

        // topSpacing follows showTitleTag here, while subtitleText below follows showTopSpacing.
        binding.topSpacing.isVisible = showTitleTag


        // region Plans
        binding.primaryCard.setOnClickListener {
            config.isPremiumProSelected = true
            updatePlanSelection(binding, true, config.isYearlySelected)
        }
        binding.secondaryCard.setOnClickListener {
            config.isPremiumProSelected = false
            updatePlanSelection(binding, false, config.isYearlySelected)
        }
        // endregion

        binding.subtitleText.apply {
            isVisible = showTopSpacing
            // OR-ing the flag keeps existing paint flags, and repeated binds leave it set once.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                config.onLearnMoreClicked()
            }
        }

        binding.termsView.apply {
            setOnTermsClicked(config.onTermClicked)
            setOnPrivacyPolicyClicked(config.onPrivacyPolicyClicked)
        }

        val yearly = config.isYearlySelected

        binding.premiumProPriceDefaultGroup.isVisible = !inReview
        binding.premiumPriceDefaultGroup.isVisible = !inReview
        binding.premiumProPriceInReviewGroup.isVisible = inReview
        binding.premiumPriceInReviewGroup.isVisible = inReview

        priceIntro.isVisible = inReview

        previous_bypl.isVisible = inReview

        // The tutorial alert is shown only when the device language is Korean.
        val isKor = Locale.getDefault().language == "ko"
        binding.premiumTutorialAlertTextView.isVisible = isKor

        val context = binding.e.context

        val regularMonthly = config.monthlyPremium
        val regularYearly = config.yearlyPremium
        val premiumProMonthly = config.monthlyPremiumPro
        val premiumProYearly = config.yearlyPremiumPro
        // Each unit is the yearly product when yearly is selected, otherwise the monthly one.
        val premiumProUnit = if (yearly) premiumProYearly else premiumProMonthly
        val regularUnit = if (yearly) regularYearly else regularMonthly

        // region Plan prices (Pro vs Regular)
        premiumProUnit.let {
            // The formatted number and the currency code are joined with no separator.
            binding.footerText1.text = BillingUtils.formatPriceNumber(it) + BillingUtils.getCurrencyCode(it)
            binding.footerText3.text = context.getString(R.string.landing_label_pricePerMonth_format, "")

            binding.premiumProOffRate.isVisible = !inReview && yearly
            binding.premiumProOffRateInReview.isVisible = inReview && yearly
            binding.premiumProPrice.isVisible = !inReview && yearly
            binding.premiumProPriceInReview.isVisible = !inReview && yearly
            binding.premiumProPriceBeforeDiscountInReview.isVisible = inReview && yearly

            if (yearly) {
                // Discount is 100 minus yearly over monthly times 100, truncated by toInt; for
                // example, amounts 8.0 and 10.0 give 100 - 80 = 20.
                val discount = (100 - BillingUtils.getPriceAmount(premiumProYearly) / BillingUtils.getPriceAmount(premiumProMonthly) * 100).toInt()
                binding.premiumProOffRate.text = context.getString(
                    R.string.lp_discount_percentage,
                    discount
                )

                val priceText = "${context.getString(R.string.landing_label_pricePerYear_format, BillingUtils.formatYearlyPrice(premiumProYearly))}"
                val yearSum = " (${context.getString(R.string.payment_year_sum)})"

                binding.premiumProPrice.text = priceText + yearSum
            }
        }

        // Mirrors the Pro block for the regular plan, writing into trialBadgeText, featureText3
        // and the premiumPrice views.
        regularUnit.let {
            binding.trialBadgeText.text = BillingUtils.formatPriceNumber(it) + BillingUtils.getCurrencyCode(it)
            binding.featureText3.text = context.getString(R.string.landing_label_pricePerMonth_format, "")

            binding.premiumPriceOffRate.isVisible = !inReview && yearly
            binding.premiumPriceOffRateInReview.isVisible = inReview && yearly
            binding.premiumPrice.isVisible = !inReview && yearly
            binding.premiumPriceInReview.isVisible = inReview && yearly
            binding.premiumPricePerMonthBeforeDiscountInReview.isVisible = inReview && yearly

            if (yearly) {
                val discount = (100 - BillingUtils.getPriceAmount(regularYearly) / BillingUtils.getPriceAmount(regularMonthly) * 100).toInt()
                binding.premiumPriceOffRate.text = context.getString(
                    R.string.lp_discount_percentage,
                    discount
                )

                val priceText = "${context.getString(R.string.landing_label_pricePerYear_format, BillingUtils.formatYearlyPrice(regularYearly))}"
                val yearSum = " (${context.getString(R.string.payment_year_sum)})"

                binding.premiumPrice.text = priceText + yearSum
            }

        }
        // endregion

        // region Plan Footer
        binding.footerText2.text = if (yearly) "(${context.getString(R.string.landing_label_pricePerMonth_format, binding.footerText1.text)})" else ""
        // Copies the off-rate label set above; when yearly is false, premiumProOffRate is not
        // rewritten in this bind, so the copy carries whatever text it already held.
        binding.premiumProOffRateInReview.text = binding.premiumProOffRate.text

        // The monthly branch reads footerText1, so it must run after footerText1 is filled above.
        binding.premiumProPriceInReview.text = if (yearly)
                context.getString(R.string.landing_label_pricePerYear_format, BillingUtils.formatYearlyPrice(premiumProYearly)) else
                context.getString(R.string.landing_label_pricePerMonth_format, binding.footerText1.text)

        // The struck-through figure is the Pro monthly amount times twelve, truncated and grouped
        // in US style; for example, 980 becomes "11,760".
        previous_bypl.text = "${"%,d".format(Locale.US, (BillingUtils.getPriceAmount(premiumProMonthly) * 12).toInt())}"
        previous_bypl.paintFlags = previous_bypl.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.premiumPriceInReview.text = if (yearly) "(${context.getString(R.string.landing_label_pricePerMonth_format, binding.trialBadgeText.text)})" else ""
        // Reuses the regular off-rate text written into premiumPriceOffRate during the yearly
        // branch above.
        price_cardPurchase.text = saleLabelText.text
        normalLabelText.text = if (yearly)
                context.getString(R.string.landing_label_pricePerYear_format, BillingUtils.formatYearlyPrice(regularYearly)) else
                context.getString(R.string.landing_label_pricePerMonth_format, binding.trialBadgeText.text)
        // Same struck-through yearly figure as for Pro, built from the regular monthly amount.
        priceIntro.text = "${"%,d".format(Locale.US, (BillingUtils.getPriceAmount(regularMonthly) * 12).toInt())}"
        priceIntro.paintFlags = priceIntro.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // endregion

        // region Bottom text
        binding.titleText.text = context.getString(R.string.premium_pro_trail_terms, "100", "10")
        // endregion

        updatePlanSelection(binding, config.isPremiumProSelected, yearly)
    }

    /**
     * Outlines the selected card, toggles the tags and checks for both cards, and sets the
     * subscribe button from the current user. Both callers set config.isPremiumProSelected before
     * calling, so it always matches isPremiumPro.
     */
    fun updatePlanSelection(binding: PlanBaseBinding, isPremiumPro: Boolean, isYearly: Boolean) {
        val context = binding.e.context
        binding.primaryCard.strokeColor = context.getColor(if (isPremiumPro) R.color.primary else android.R.color.transparent)
        binding.premiumProPopularTag.isVisible = isPremiumPro
        binding.premiumProSelectedCheck.isVisible = isPremiumPro
        binding.premiumProTitleTag.isVisible = isYearly

        binding.secondaryCard.strokeColor = context.getColor(if (!isPremiumPro) R.color.premium_sale_yellow else android.R.color.transparent)
        binding.premiumSelectedCheck.isVisible = !isPremiumPro

        val user = UserPref.currentUser
        // Checked in order: a Pro subscriber is SUBSCRIBED; a Premium user choosing Pro gets the
        // contact label, with CAN_UPGRADE only on the android platform; a Premium user on the
        // regular card sees a platform-specific purchased label; a registered user can upgrade;
        // anyone else gets trial wording while inReview.
        val (buttonTextRes, buttonState) = if (user.isPremiumPro) {
            R.string.landing_button_goPremium_title_purchased to PlanButtonState.SUBSCRIBED
        } else if (user.isPremium) {
            if (config.isPremiumProSelected) {
                R.string.settings_label_contact to
                    if (user.premiumPlatform == "android") PlanButtonState.CAN_UPGRADE else PlanButtonState.OTHER_PLATFORM
            } else {
                // Any platform other than web or ios falls back to the generic purchased label.
                val textRes = when (user.premiumPlatform) {
                    "web" -> R.string.landing_button_goPremium_title_purchasedOnWeb
                    "ios" -> R.string.landing_button_goPremium_title_purchasedOnIOS
                    else -> R.string.landing_button_goPremium_title_purchased
                }
                textRes to PlanButtonState.SUBSCRIBED
            }
        } else if (user.isPremiumRegistered) {
            (if (config.isPremiumProSelected) R.string.landing_button_goPremium_pro_title
            else R.string.landing_button_goPremium_title) to PlanButtonState.CAN_UPGRADE
        } else {
            (if (inReview) {
                if (isPremiumPro) R.string.premium_campaign_1_month_free_sign_up_3_days
                else R.string.landing_button_goPremium_title_purchase_trial_oneWeek
            } else {
                R.string.premium_pro_modal_ok_button_title
            }) to PlanButtonState.CAN_UPGRADE
        }

        val button = binding.subscribeButton
        button.text = context.getString(buttonTextRes)
        // Each call replaces the listener, so a tap reports the state chosen by the most recent
        // selection.
        button.setOnClickListener {
            config.onSubscribeClicked(buttonState)
        }
    }

}
