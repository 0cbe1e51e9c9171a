/*
 * Handles the three tappable controls of the premium settings screen, picked by kind. Kind 0 opens
 * the AI credit dialog, kind 1 opens billing for the AI answer feature, and any other kind opens
 * the Play subscriptions deep link. Each branch reads the fragment at click time.
 */
package premium.setting

import action.SwitchingListener
import android.view.View
import billing.AiAnswerFeature
import billing.PremiumParams
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.billing.BillingActivity
import app.dialog2.AboutAiCreditDialog

/** Click listener of [PremiumSettingFragment]; [kind] selects the action to run. */
class PremiumSettingClickListener : View.OnClickListener {
    val fragment: PremiumSettingFragment

    val kind: Int

    constructor(fragment: PremiumSettingFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Uses the parent fragment manager, so the dialog is added beside this fragment
                // rather than as its child.
                val parentFragmentManager = fragment.parentFragmentManager
                AboutAiCreditDialog().show(
                        parentFragmentManager,
                        AboutAiCreditDialog::class.java.simpleName
                )
            }
            1 -> {
                fragment.startActivity(
                        BillingActivity.createIntent(
                                fragment.requireContext(),
                                PremiumParams(
                                        AiAnswerFeature.AI_ANSWER,
                                        "show_landing_page_from_premium_setting"
                                ),
                                false
                        )
                )
            }
            else -> {
                val activity = fragment.activity
                // A detached fragment has no activity, so the tap is then ignored instead of
                // throwing.
                if (activity != null) {
                    SwitchingListener.openDeepLink(
                            activity,
                            fragment.getString(R.string.google_play_subscriptions_screen_deeplink)
                    )
                }
            }
        }
    }
}
