/*
 * Shows a yearly and a monthly subscription plan side by side and reports which one the user picks
 * or buys. setup fills prices, the discount label and the purchase button text from a
 * SubscriptionConfig and stores its callbacks; the click listeners then flip yearlySelected in the
 * binding and pass the matching ProductDetails to those callbacks. setup must run before any plan
 * or purchase tap, since the plan getters force-unwrap the products it stores.
 */
package com.bratetra.alrovio.ui.billing

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import billing.LandingDivider
import billing.SubscriptionConfig
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.PremiumPref
import com.bratetra.alrovio.data.preference.UserPref
import databinding.SubsPlanBinding
import java.util.Currency
import java.util.Locale
import kotlin.math.ceil
import com.android.billingclient.api.ProductDetails
import app.util6.AppUtils
import androidx.databinding.DataBindingUtil

class SubsPlanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: SubsPlanBinding
    /**
     * Both callbacks start as no-ops and are replaced by setup.
     */
    private var onPlanConfirmed: (ProductDetails) -> Unit = { }
    private var onPlanSelected: (ProductDetails) -> Unit = { }
    private var yearlyPlan: ProductDetails? = null

    private var monthlyPlan: ProductDetails? = null

    /**
     * Throws if read before setup has stored the yearly product.
     */
    private val yearly: ProductDetails
        get() = yearlyPlan!!

    private val monthly: ProductDetails
        get() = monthlyPlan!!

    /**
     * Follows the yearlySelected flag held by the binding, so the binding, not a field here, is
     * the single source of the selection.
     */
    private val selectedPlan: ProductDetails
        get() = if (binding.yearlySelected) yearly else monthly

    /**
     * Skipped in the layout editor, where binding stays uninitialised. The end state is yearly
     * selected, no attention highlight, and the purchase button disabled for premium users or
     * users with a payment issue.
     */
    init {
        if (!isInEditMode) {
            binding = DataBindingUtil.inflate<SubsPlanBinding>(LayoutInflater.from(context), R.layout.view_subs_plan, this, true)
            binding.setYearlySelected(true)
            binding.setShouldShowAttention(true)
            binding.monthlyPlanLayout.setOnClickListener { selectMonthly() }
            binding.yearlyPlanLayout.setOnClickListener { selectYearly() }
            binding.purchaseButton.setOnClickListener { confirmSelectedPlan() }
            binding.setYearlySelected(true)
            binding.setShouldShowAttention(false)
            binding.purchaseButton.isEnabled = !(UserPref.isPremium() || UserPref.subscriptionState.hasPaymentIssue())
        }
    }

    @SuppressLint("SetTextI18n")
    fun setup(config: SubscriptionConfig) {
        val yearly = config.yearlyPremium
        val monthly = config.monthlyPremium
        val value = config.campaign
        context?.run {
            this@SubsPlanView.binding.bestPriceTextView.text = getString(R.string.landing_label_bestPrice)
            this@SubsPlanView.binding.yearlyPlanTitleTextView.text =
                getString(R.string.landing_label_yearly_plan) + getString(R.string.landing_label_yearly_plan_unit)
            this@SubsPlanView.binding.yearlyCurrencyTextView.text = AppUtils.currencySymbol(yearly)
            this@SubsPlanView.binding.yearlyPricePerMonthTextView.text = AppUtils.formattedMonthlyPrice(yearly)
            this@SubsPlanView.binding.yearlyPerMonthUnitTextView.text = getString(R.string.landing_label_pricePerMonth_format, "")

            // A missing price counts as zero micros.
            val yearlyMicros = AppUtils.priceAmountMicros(yearly) ?: 0L
            val monthlyMicros = AppUtils.priceAmountMicros(monthly) ?: 0L
            val country = Locale.getDefault().country.lowercase(Locale.ROOT)
            // Percent off is how much cheaper a month of the yearly plan is than the monthly plan,
            // truncated: monthly 10,000,000 micros and yearly 96,000,000 give (10,000,000 -
            // 8,000,000) / 10,000,000 * 100 = 20.
            this@SubsPlanView.binding.priceOffTextView.text = if (country != "tw" && country != "cn") {
                val monthlyPrice = monthlyMicros.toFloat()
                context.getString(
                    R.string.landing_label_priceOff_format,
                    ((monthlyPrice - yearlyMicros / 12.0F) / monthlyPrice * 100.0F).toInt()
                )
            } else {
                // Taiwan and China show the discount as the paid share in tenths, followed by "\u6298"
                val monthlyPrice = monthlyMicros.toFloat()
                // rate is the percent still paid, in the same example 100 - 20 = 80; a multiple of
                // ten prints as a whole number ("8"), anything else with one decimal, so 85 prints
                // "8.5".
                val rate = 100 - ((monthlyPrice - yearlyMicros / 12.0F) / monthlyPrice * 100.0F).toInt()
                if (rate % 10 == 0) {
                    "${(rate / 10.0F).toInt()}\u6298"
                } else {
                    "${rate / 10.0F}\u6298"
                }
            }
            this@SubsPlanView.binding.yearlyTotalPriceTextView.text =
                getString(R.string.landing_label_pricePerYear_format, AppUtils.formattedPrice(yearly))
            this@SubsPlanView.binding.yearlySumLabelTextView.text = getString(R.string.payment_year_sum)
            this@SubsPlanView.binding.monthlyPlanTitleTextView.text = getString(R.string.landing_label_monthly_plan) + getString(R.string.landing_label_monthly_plan_unit)
            this@SubsPlanView.binding.monthlyCurrencyTextView.text = AppUtils.currencySymbol(monthly)
            // Currencies with minor units print two decimals (9,990,000 micros gives 9.99); those
            // without round up to a whole number grouped by the default locale (1,234,500,000
            // micros gives 1,235).
            this@SubsPlanView.binding.monthlyPriceTextView.text = if (Currency.getInstance(AppUtils.currencyCode(monthly)).defaultFractionDigits > 0) {
                "%.2f".format(
                    (AppUtils.priceAmountMicros(monthly) ?: 0L).toDouble() /
                        1_000_000.00.toDouble()
                )
            } else {
                "%1\$,d".format(
                    ceil(
                        (AppUtils.priceAmountMicros(monthly) ?: 0L).toDouble() /
                            1_000_000.00.toDouble()
                    ).toInt()
                )
            }
            this@SubsPlanView.binding.monthlyPerMonthUnitTextView.text = getString(R.string.landing_label_pricePerMonth_format, "")
            // Stored only here, which is what makes the yearly, monthly and selectedPlan getters
            // usable.
            yearlyPlan = (yearly)
            monthlyPlan = monthly
            this@SubsPlanView.binding.purchaseButton.text = getString(
                when {
                    // Registered premium users get the plain title first. Otherwise a
                    // LandingDivider or an available campaign picks the campaign text, else the
                    // one-week trial text.
                    UserPref.user.isPremiumRegistered -> R.string.landing_button_goPremium_title
                    (value is LandingDivider) or
                        (PremiumPref.premiumCampaignAvailable) ->
                        R.string.premium_campaign_1_month_free_sign_up_30_days
                    else -> R.string.landing_button_goPremium_title_purchase_trial_oneWeek
                }
            )
            // Turns on the attention state that init left off.
            setShouldShowAttention(true)

            onPlanConfirmed = config.onBillingStartClicked
            setOnTermClicked { config.onTermClicked() }
            setOnPrivacyPolicyClicked { config.onPrivacyPolicyClicked() }
            // Sets the initial selection in the binding only; onPlanSelected is not called for it,
            // and is not yet assigned at this point.
            this@SubsPlanView.binding.setYearlySelected(config.isYearlySelected)

            onPlanSelected = config.onSelectedPlanChanged
            // The tutorial alert is shown only when the device language is Korean.
            this@SubsPlanView.binding.premiumTutorialAlertTextView.visibility =
                if (Locale.getDefault().language == "ko") View.VISIBLE else View.GONE
        }
    }

    /**
     * Both terms-and-policy views in the layout share the same handler.
     */
    private fun setOnTermClicked(onClicked: () -> Unit) {
        binding.termsAndPrivacyPolicyView1.onTermsClicked = onClicked
        binding.termsAndPrivacyPolicyView2.onTermsClicked = onClicked
    }

    private fun setOnPrivacyPolicyClicked(onClicked: () -> Unit) {
        binding.termsAndPrivacyPolicyView1.onPrivacyPolicyClicked = onClicked
        binding.termsAndPrivacyPolicyView2.onPrivacyPolicyClicked = onClicked
    }

    private fun setShouldShowAttention(shouldShowAttention: Boolean) {
        binding.setShouldShowAttention(shouldShowAttention)
    }

    private fun selectYearly() {
        binding.setYearlySelected(true)
        // The flag is set before reporting, so selectedPlan already agrees with the product passed
        // out.
        onPlanSelected(yearly)
    }

    private fun selectMonthly() {
        binding.setYearlySelected(false)
        onPlanSelected(monthly)
    }

    private fun confirmSelectedPlan() {
        // Hands over whichever plan the binding currently marks as selected.
        onPlanConfirmed(selectedPlan)
    }
}
