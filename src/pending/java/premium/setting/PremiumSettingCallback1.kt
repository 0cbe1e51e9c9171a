/*
 * One-argument steps of the premium settings flow, dispatched on kind. After a purchase returns,
 * kind 3 checks the stripes response and reloads the profile, passing kind 0 as the profile
 * handler, which then hands the profile to updateProfile. Kind 4 handles a failed stripes fetch.
 * On the first load, kind 1 wires the price click and kind 2 fills the membership texts and starts
 * loading the subscription dates, with kind 5 handed along for Throwables. Each branch casts value
 * to the type its caller delivers, so a mismatched kind and value throws ClassCastException.
 */
package premium.setting

import android.text.TextUtils
import android.view.View
import callback.ProfileCallback
import clicks.ProfileClickListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.StripesResponseEntity
import logging.ErrorReporter
import shared.SharedCallback
import app.async2.AsyncUtils
import util.AttachmentHelper

/** One-argument callback of [PremiumSettingFragment]; [kind] selects the action to run. */
class PremiumSettingCallback1 : (Any?) -> Unit {
    val fragment: PremiumSettingFragment

    val kind: Int

    constructor(fragment: PremiumSettingFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The update uses the profile's own user id, not the fragment's userId. Kinds 2
                // and 3 of the argument-less callback are passed for the outcomes of the update.
                val profile = value as ProfileEntity
                with(fragment) {
                    viewModel.updateProfile(
                            profile.user.id,
                            profile,
                            ProfileCallback(this, profile, 9),
                            PremiumSettingCallback0(this, 2),
                            PremiumSettingCallback0(this, 3)
                    )
                }
            }
            1 -> {
                val profile = value as ProfileEntity
                with(fragment) {
                    binding.headerPart.priceText.setOnClickListener(
                            ProfileClickListener(profile, this, 5)
                    )
                }
            }
            2 -> {
                // The cast is nullable: a null profile leaves expiryText empty and the credit
                // count at 0.
                val profile = value as ProfileEntity?
                with(fragment) {
                    binding.expiryText.text =
                            when {
                                // Pro is checked first, so a profile flagged as both pro and
                                // premium shows the pro label.
                                profile != null && profile.isPremiumPro -> {
                                    getString(R.string.common_premium_pro)
                                }
                                profile != null && profile.isPremium -> {
                                    getString(R.string.common_premium)
                                }
                                else -> {
                                    ""
                                }
                            }
                    binding.validText.text =
                            getString(
                                    R.string.settings_membership_ai_credit_remaning,
                                    profile?.aiRequest?.aiAnswerRemainingCount ?: 0
                            )
                    binding.ticketView.setRemainTicketCounter(profile)
                    // Runs the load lambda of kind 1 with this fragment as the scope; kind 5 is
                    // handed alongside and expects a Throwable.
                    AsyncUtils.launchWithErrorHandler(
                            this,
                            PremiumSettingLoadLambda(this, 1),
                            PremiumSettingCallback1(this, 5)
                    )
                    binding.ticketFrame.visibility = View.GONE
                }
            }
            3 -> {
                val response = value as StripesResponseEntity?
                with(fragment) {
                    if (response != null) {
                        val tree = ErrorReporter.tree
                        tree.debug("status=%s", response.status)
                        tree.debug("message=%s", response.errorMessage)
                        // Only a non-OK status with a non-empty message aborts: the toast is
                        // shown, the frame is hidden and the screen is left, and the profile is
                        // not reloaded. A non-OK status with an empty message, or a null response,
                        // still falls through to the reload.
                        if (response.status != "OK" && !TextUtils.isEmpty(response.errorMessage)) {
                            showToast(response.errorMessage!!)
                            binding.ticketFrame.visibility = View.GONE
                            requireActivity().onBackPressed()
                            return
                        }
                    } else {
                        ErrorReporter.tree.debug("レスポンスなし")
                    }
                    viewModel.loadProfile(
                            userId,
                            PremiumSettingCallback1(this, 0),
                            PremiumSettingCallback0(this, 1),
                            SharedCallback(26)
                    )
                }
            }
            4 -> {
                // Logs the message, the localized message and the string form at debug level, then
                // reports the throwable itself, before hiding the frame.
                val throwable = value as Throwable
                val tree = ErrorReporter.tree
                tree.debug("getMessage=%s", throwable.message)
                tree.debug("getLocalizedMessage=${throwable.localizedMessage}")
                tree.debug("toString=%s", throwable.toString())
                tree.error(throwable)
                with(fragment) {
                    binding.ticketFrame.visibility = View.GONE
                    showToast(getString(R.string.error_common_message))
                }
            }
            else -> {
                value as Throwable
                with(fragment) {
                    AttachmentHelper.showMessage(
                            this,
                            getString(R.string.error_common_message)
                    )
                }
            }
        }
    }
}
