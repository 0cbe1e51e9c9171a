/*
 * Routes one callback entry point to one of two behaviours chosen by tag, casting target and
 * argument to the types that branch needs. Tag 20 reacts to a WorkInfo update by removing the
 * unblocked user from the blocked-users list and showing a toast. Tag 22 fills in the coin-payment
 * dialog's texts and buttons and logs an impression. Any other tag does nothing, and every branch
 * returns Unit.
 */
package app.callbacks2

import androidx.recyclerview.widget.RecyclerView
import app.changepassword.BlockUsersFragment
import app.changepassword.BlockUserAdapter
import app.util.AbstractAppHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserEntity
import androidx.work.WorkInfo
import app.analytics.AnswerActionResult
import app.analytics.PostQuestionWithCoinLogs
import app.campaign.ClickHandler as CampaignClickHandler
import app.purchase.ClickHandler as PurchaseClickHandler
import app.purchase.RequiredCoinDialogFragment
import app.util5.AppUtils
import com.bratetra.alrovio.data.preference.UserPref
import executors.ViewUtils

class CallbackDispatcher(
    val target: Any?,
    val argument: Any?,
    val tag: Int
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        // A target or argument of the wrong type for its tag throws ClassCastException on the
        // cast.
        return when (tag) {
            20 -> {
                val fragment = target as BlockUsersFragment
                val recyclerView = argument as RecyclerView
                // No WorkInfo once a later unblock request replaced the work.
                val workInfo = param as WorkInfo? ?: return Unit
                // Ordinal 2 is SUCCEEDED in WorkInfo.State's declared order, so the list changes
                // only after the work finished successfully; enqueued, running or failed updates
                // fall through untouched.
                if (workInfo.state.ordinal == 2) {
                    // A missing userId key reads as 0, which matches only a user whose id is 0.
                    val userId = workInfo.outputData.getLong("userId", 0L)
                    val blockUserAdapter = fragment.binding.recyclerView.adapter as BlockUserAdapter
                    val users = blockUserAdapter.blockUserList
                    // When no user matches, null is handed to remove, which then drops an element
                    // only if the list holds a null.
                    val unblocked = blockUserAdapter.blockUserList.firstOrNull { user -> user.id == userId }
                    (users as MutableCollection<UserEntity?>).remove(unblocked)
                    blockUserAdapter.notifyDataSetChanged()
                    AbstractAppHelper.showToastResId(R.string.flash_messages_unblocked_user, recyclerView.context)
                }
                Unit
            }
            22 -> {
                val params = target as RequiredCoinDialogFragment
                val paramsType = argument as AnswerActionResult
                val myCoinTextView = params.binding.coinCountText
                val coinData = params.userViewModel.text.value
                myCoinTextView.text = params.getString(R.string.pay_coin_my_coin_count, coinData?.totalCoins.toString())
                // The same hasEnoughCoins check picks both the title and the button label, so both
                // show either the pay text or the top-up text together.
                params.binding.inputText.text = params.getString(if (params.hasEnoughCoins()) R.string.pay_coin_title else R.string.pay_coin_lack_title, params.requiredCoin.toString())
                params.binding.positiveButton.text = params.getString(if (params.hasEnoughCoins()) R.string.common_post else R.string.pay_coin_lack_let_charge)
                ViewUtils.showView(params.binding.positiveButton)
                params.binding.positiveButton.setOnClickListener(CampaignClickHandler(params, 16))
                // Skipped only when the user is on a premium trial and also eligible for premium
                // features. Example: premiumTrial false shows the fullscreen OK label;
                // premiumTrial true with eligibility false shows the close-dialog label.
                if (!UserPref.user.premiumTrial || !UserPref.user.eligiblePremiumFeatures()) {
                    val templateName = params.requireArguments().getString("template_name") ?: ""
                    params.binding.submitButton.setOnClickListener(
                        PurchaseClickHandler(
                            paramsType,
                            params,
                            templateName,
                            1
                        )
                    )
                    params.binding.submitButton.text = if (UserPref.user.premiumTrial) {
                        params.getString(R.string.premium_ad_close_dialog_title)
                    } else {
                        params.getString(R.string.premium_ad_fullscreen_ok_button_title)
                    }
                    ViewUtils.showView(params.binding.submitButton)
                    ViewUtils.showView(params.binding.messageText)
                }
                // Logged every time this branch runs, with a coin total of 0 when the view model
                // holds no value yet.
                AppUtils.postEvent(
                    PostQuestionWithCoinLogs(
                        PostQuestionWithCoinLogs.Params(
                            paramsType.value,
                            "imp",
                            params.userViewModel.text.value?.totalCoins ?: 0L
                        )
                    )
                )
                Unit
            }
            else -> Unit
        }
    }
}
