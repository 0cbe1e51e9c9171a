package app.callbacks2

import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnswerActionResult as ParamsType
import app.analytics.SubscriptionEvent
import app.campaign.ClickHandler as CampaignClickHandler
import app.changepassword.BlockUsersFragment
import app.changepassword.BlockUserAdapter
import app.profile.ItemSource
import app.util.AbstractAppHelper
import app.util5.AppUtils
import coin.CoinFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.UserPref
import databinding.FragmentCoinBinding
import executors.ViewUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import paycoin.PremiumClickListener
import app.purchase.RequiredCoinDialogFragment
import androidx.work.WorkInfo
import app.questionoption.QuestionOptionFragment
import userprofile.ProfileUpdater

/**
 * One function object serves many callbacks. `tag` picks the branch, and that branch casts
 * `target`, `argument` and `param` to the types it expects. A tag paired with the wrong objects
 * throws ClassCastException.
 */
class CallbackDispatcher(
    val target: Any?,
    val argument: Any?,
    val tag: Int
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (tag) {
            0 -> {
                val fragment = target as QuestionOptionFragment
                val question = argument as QuestionEntity
                val workInfo = param as WorkInfo
                if (workInfo.state.ordinal == 2) {
                    // This `return` leaves `invoke` itself, so when "result_data" is missing the
                    // `state.isFinished` check below is skipped and `finishWithResult` is not called on this
                    // update.
                    val resultData = workInfo.outputData.getString("result_data") ?: return Unit
                    val profile = AbstractAppHelper.getGson().fromJson(resultData, ProfileEntity::class.java) as ProfileEntity
                    val viewModel = fragment.viewModel
                    viewModel.launch(block = a6.d_2(viewModel, profile, null, 9) as suspend CoroutineScope.() -> Unit)
                }
                // This is checked separately from the ordinal test, so the fragment finishes on
                // any update where `state.isFinished` is true, even without a profile refresh.
                if (workInfo.state.isFinished) {
                    fragment.finishWithResult(question)
                }
                Unit
            }
            11 -> {
                val binding = target as FragmentCoinBinding
                val fragment = argument as CoinFragment
                val data = param as UserCoinEntity
                binding.coinCount.text = data.totalCoins.toString()
                val paid = fragment.getString(R.string.coinHistory_label_coinBreakdown_detailPaid) + " : " + data.paidCoins
                val free = fragment.getString(R.string.coinHistory_label_coinBreakdown_detailFree) + " : " + data.freeCoins
                // This gives, for example, "<paid label> : 3 / <free label> : 5".
                binding.coinDetailCount.text = "$paid / $free"
                ViewUtils.showView(binding.coinContentsGroup)
                Unit
            }
            18 -> {
                val owner = target as ProfileUpdater
                val profile = argument as ProfileEntity
                owner.update(profile)
                Unit
            }
            19 -> {
                val sessionId = target as Ref.BooleanRef
                val query = argument as ItemSource
                if (sessionId.element) {
                    // This runs only while the flag is set. A null `query` throws
                    // NullPointerException.
                    query.currentItem.query!!.invoke()
                }
                Unit
            }
            20 -> {
                val fragment = target as BlockUsersFragment
                val recyclerView = argument as RecyclerView
                val workInfo = param as WorkInfo
                if (workInfo.state.ordinal == 2) {
                    // The id falls back to 0 when the key is missing.
                    val userId = workInfo.outputData.getLong("userId", 0L)
                    val blockUserAdapter = fragment.binding.recyclerView.adapter as BlockUserAdapter
                    val users = blockUserAdapter.blockUserList
                    val unblocked = blockUserAdapter.blockUserList.firstOrNull { user -> user.id == userId }
                    (users as MutableCollection<UserEntity?>).remove(unblocked)
                    blockUserAdapter.notifyDataSetChanged()
                    AbstractAppHelper.showToastResId(R.string.flash_messages_unblocked_user, recyclerView.context)
                }
                Unit
            }
            22 -> {
                val params = target as RequiredCoinDialogFragment
                val paramsType = argument as ParamsType
                val myCoinTextView = params.binding.myCoinTextView
                val coinData = params.viewModel.coinData.value
                myCoinTextView.text = params.getString(R.string.pay_coin_my_coin_count, coinData?.totalCoins.toString())
                params.binding.dialogTitle.text = params.getString(if (params.hasEnoughCoins()) R.string.pay_coin_title else R.string.pay_coin_lack_title, (params.requiredCoins.value as Number).toInt().toString())
                params.binding.positiveButton.text = params.getString(if (params.hasEnoughCoins()) R.string.common_post else R.string.pay_coin_lack_let_charge)
                ViewUtils.showButton(params.binding.positiveButton)
                params.binding.positiveButton.setOnClickListener(CampaignClickHandler(params, 16))
                // The premium offer is hidden only when the user both has `premiumTrial` and is
                // eligible for premium features.
                if (!UserPref.user.premiumTrial || !UserPref.user.eligiblePremiumFeatures()) {
                    val templateName = params.requireArguments().getString("template_name") ?: ""
                    params.binding.tryPremiumButton.setOnClickListener(
                        PremiumClickListener(
                            paramsType,
                            params,
                            templateName,
                            1
                        )
                    )
                    params.binding.tryPremiumButton.text = if (UserPref.user.premiumTrial) {
                        params.getString(R.string.premium_ad_close_dialog_title)
                    } else {
                        params.getString(R.string.premium_ad_fullscreen_ok_button_title)
                    }
                    ViewUtils.showView(params.binding.tryPremiumButton)
                    ViewUtils.showView(params.binding.premiumDescriptionTextView)
                }
                AppUtils.postEvent(
                    SubscriptionEvent(
                        SubscriptionEvent.Params(
                            params.viewModel.coinData.value?.totalCoins ?: 0L,
                            8,
                            paramsType.value,
                            "imp"
                        )
                    )
                )
                Unit
            }
            else -> Unit
        }
    }
}
