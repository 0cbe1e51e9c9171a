/*
 * Fills the membership section of the settings screen from one current trek entity, run as a
 * Runnable against the activity's view binding. It maps plan codes to a course name and billing
 * cycle and maps the platform code to a label. It formats the registration, renewal and cancel
 * dates, and switches the cancel and credit-card rows between active and inactive depending on the
 * cancel time and payment state. It then hands the trek to the activity's language selectors and
 * shows the learning language. An exception at any step is logged, sent to the crash logger and
 * shown as a generic error, leaving views already set as they are.
 */
package com.bratetra.alrovio.ui.setting

import android.text.TextUtils
import timber.log.Timber
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.data.entity.CurrentTrekEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.stripe.StripeActivity
import com.bratetra.alrovio.util.CrashLogger
import com.bratetra.alrovio.util.HelpShiftUtil
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.visible
import java.text.SimpleDateFormat
import java.util.Locale

class TrekSettingActivitySetCurrentTrekClosure(private val activity: TrekSettingActivity, private val trek: CurrentTrekEntity) : Runnable {

    override fun run() {
        try {
            // These listeners capture this trek, so running again with a new entity replaces them
            // with ones that use the new values.
            activity.binding.helpRow.setOnClickListener { HelpShiftUtil.showFAQs(activity, UserPref.user, "TrekSettings") }
            activity.binding.trekIntroductionRow.setOnClickListener { activity.startActivity(TrekLPActivity.createIntent(activity, trek.lang, TrekLPActivity.FROM_SETTING)) }

            // Monthly and yearly codes of the same tier share one name string, both business codes
            // share one string, and an unknown code leaves the course name unchanged.
            when (trek.plan) {
                "hn_monthly_trek_it1" -> activity.binding.textMembershipCourseName.setText(R.string.stripePlan_fullname_hn_trek_it1)
                "hn_monthly_trek_it2" -> activity.binding.textMembershipCourseName.setText(R.string.stripePlan_fullname_hn_trek_it2)
                "hn_monthly_trek_business" -> activity.binding.textMembershipCourseName.setText(R.string.stripe_plan_fullname_hn_monthly_trek_business)
                "hn_yearly_trek_it1" -> activity.binding.textMembershipCourseName.setText(R.string.stripePlan_fullname_hn_trek_it1)
                "hn_yearly_trek_it2" -> activity.binding.textMembershipCourseName.setText(R.string.stripePlan_fullname_hn_trek_it2)
                "hn_yearly_trek_business" -> activity.binding.textMembershipCourseName.setText(R.string.stripe_plan_fullname_hn_monthly_trek_business)
                else -> {
                }
            }

            // A null or unrecognized platform leaves the platform label unchanged.
            if (trek.platform != null) {
                when (trek.platform) {
                    "android" -> activity.binding.textMembershipRegisteredPlatform.text = "Android"
                    "ios" -> activity.binding.textMembershipRegisteredPlatform.text = "iOS"
                    "web" -> activity.binding.textMembershipRegisteredPlatform.text = "Web"
                    else -> {
                    }
                }
            }

            // Only the three monthly codes get the monthly cycle; every other value, including
            // unknown codes, shows yearly, so "hn_yearly_trek_it2" and an unrecognized plan both
            // land in the else branch.
            when (trek.plan) {
                "hn_monthly_trek_it1", "hn_monthly_trek_it2", "hn_monthly_trek_business" ->
                    activity.binding.textMembershipBillingCycle.setText(R.string.settings_membership_billingCycle_monthly)

                else ->
                    activity.binding.textMembershipBillingCycle.setText(R.string.settings_membership_billingCycle_yearly)
            }

            // Server timestamps are parsed with a fixed pattern and reformatted in the device's
            // long date style; if no long format is returned, the date and cancel rows are not
            // touched at all.
            android.text.format.DateFormat.getLongDateFormat(activity)?.let { longDateFormat ->
                val longDateFormat2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // A string whose start does not match the pattern makes parse throw, jumping to
                // the catch block and skipping every later step, including the payment rows and
                // language selectors.
                activity.binding.textMembershipRegisteredDate.text = longDateFormat.format(longDateFormat2.parse(trek.registeredAt))
                activity.binding.textMembershipRenewalDate.text = longDateFormat.format(longDateFormat2.parse(trek.expiredAt))

                // TextUtils.isEmpty treats both null and an empty string as not canceled: the
                // title reads as a renewal date, the cancel button is shown and enabled, and the
                // cancel-date row is hidden.
                if (TextUtils.isEmpty(trek.canceledAt)) {
                    activity.binding.textMembershipRenewalTitle.setText(R.string.settings_membership_renewalDate)
                    activity.binding.cancelDateRow.gone()
                    activity.binding.cancelLayout.visible()
                    activity.binding.cancelLayout.setOnClickListener { activity.cancelConfirm() }
                    activity.binding.cancelLayout.isEnabled = true

                } else {
                    activity.binding.textMembershipRenewalTitle.setText(R.string.settings_membership_completionDate)
                    // Cancel times use a date-only pattern, unlike the two timestamps above; parse
                    // reads only from the start of the string, so text after the date is ignored.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    activity.binding.textMembershipCancelDate.text = longDateFormat.format(dateFormat.parse(trek.canceledAt))
                    activity.binding.cancelDateRow.visible()
                    activity.binding.cancelLayout.gone()
                    activity.binding.cancelLayout.isEnabled = false
                }
            }

            activity.binding.textMembershipCreditCardLast4.text = activity.LAST4_ADD_STRING + trek.last4

            // Suspended and paid both open the Stripe screen for a result under
            // REQUEST_CODE_STRIPE and differ only in the update marker, which only suspended
            // shows; any other state disables the row without setting a listener.
            when (trek.paymentState) {
                "suspended" -> {
                    activity.binding.textMembershipCreditCardTitle.setText(R.string.settings_membership_changePaymentInfo)
                    activity.binding.creditCardUpdate.visible()
                    activity.binding.creditCardRow.setOnClickListener {
                        activity.startActivityForResult(
                            StripeActivity.createIntent(activity, trek.lang, trek.plan, false, true),
                            activity.REQUEST_CODE_STRIPE
                        )
                    }
                    activity.binding.creditCardRow.isEnabled = true
                }
                "paid" -> {
                    activity.binding.textMembershipCreditCardTitle.setText(R.string.settings_membership_changePaymentInfo)
                    activity.binding.creditCardUpdate.gone()
                    activity.binding.creditCardRow.setOnClickListener {
                        activity.startActivityForResult(
                            StripeActivity.createIntent(activity, trek.lang, trek.plan, false, true),
                            activity.REQUEST_CODE_STRIPE
                        )
                    }
                    activity.binding.creditCardRow.isEnabled = true
                }
                else -> {
                    activity.binding.textMembershipCreditCardTitle.setText(R.string.settings_membership_creditCard)
                    activity.binding.creditCardUpdate.gone()
                    activity.binding.creditCardRow.isEnabled = false
                }
            }

            activity.commitLanguageSelectors(trek)

            // The learning-language label comes from a fixed lookup key, and a null result leaves
            // the label unchanged.
            val targetLang = LanguageInfoManager.get(22)
            if (targetLang != null) {
                activity.binding.textMembershipLearningLanguage.setText(targetLang.resourceId)
            }

        } catch (e: Exception) {
            Timber.e(e)
            CrashLogger.getInstance().send(e)
            activity.showMessage(R.string.error_common_message)
        }
    }
}
