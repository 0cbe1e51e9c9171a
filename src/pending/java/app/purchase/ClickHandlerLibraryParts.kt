package app.purchase

import android.os.Bundle
import app.analytics.AnswerActionResult as ParamsType
import app.analytics.PremiumLpEvent
import app.analytics.ShowLoginEvent
import app.analytics.SubscriptionEvent
import app.funnel.PremiumFunnelLogs
import app.mapping.QuestionDetailItem
import app.premium2.PremiumNoOpConsumer
import app.questiondetail.dialog.QuestionDetailOptionDialog
import app.util5.AppUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.data.remoteconfig.PremiumLPKonfig
import countryselector.CompositeDelegate
import app.binding.QuestionDetailBinding

// Parts of app.purchase.ClickHandler that no own file passes (R8 merge): kinds 1 (required-coin dialog's premium button) and 3 (question detail option menu), moved as they stood. Stays out of the build.
class ClickHandlerLibraryParts(
    val fragment: Any?,
    val presenter: Any?,
    val editText: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val dialog = fragment as ParamsType
                val optionDialog = presenter as RequiredCoinDialogFragment
                val source = editText as String

                // A missing coin entity is reported as 0 coins.
                val totalCoins =
                    (optionDialog.viewModel.userCoins.value as UserCoinEntity?)?.totalCoins ?: 0L

                val params = SubscriptionEvent.Params(
                    totalCoins,
                    8,
                    dialog.value,
                    "premiumLP"
                )
                AppUtils.postEvent(SubscriptionEvent(params))
                AppUtils.postEvent(
                    PremiumFunnelLogs(
                        "2",
                        "post_question_with_coin",
                        source
                    )
                )

                AppUtils.postEvent(
                    PremiumLpEvent(
                        PremiumLpEvent.PremiumLpEventParams(
                            "2",
                            "post_question_with_coin",
                            source,
                            PremiumLPKonfig.abTest,
                        ),
                    ),
                )

                // dismissResult is set before dismissing so the dismiss handling reads PREMIUM.
                // Allowing state loss lets the dismiss go through after state is saved.
                optionDialog.dismissResult = CoinDialogResult.PREMIUM
                optionDialog.dismissAllowingStateLoss()
            }

            3 -> {
                val listener = fragment as QuestionDetailItem
                val binding = presenter as QuestionDetailBinding
                val profile = editText as ProfileEntity?
                listener.question.id
                listener.question.subscribed
                val imageView =
                    binding.contentLayout.findViewById<ShimmerFrameLayout?>(R.id.shimmer_image_view_container)

                // The dialog opens only when the shimmer container is absent or its tag is not
                // Boolean true (a null tag counts as not true), and the balloon is not selected.
                val shouldShowOptionDialog =
                    (imageView == null || imageView.tag != true) && !binding.balloonView.isSelected

                if (shouldShowOptionDialog) {
                    if (listener.showHint) {
                        AppUtils.postEvent(
                            ShowLoginEvent(ShowLoginEvent.Params("click_balloon")),
                        )
                    }

                    val detailListener = listener.detailListener
                    val qShowAsAnswer = listener.showAsAnswer
                    val qPrior = listener.question.prior > 0L
                    val qClose = listener.question.close
                    val subscribed = listener.question.subscribed
                    val question = listener.question
                    val disabledForTicketBoost = listener.showHint
                    val userId = listener.currentUser.id
                    // A null profile or ticket count becomes 0. The Long count is narrowed to Int.
                    val ticketCount = profile?.numOfTickets?.toInt() ?: 0
                    val hasAnswer = listener.allowMention
                    val isBlock = listener.audioEnabled

                    val optionDialog = QuestionDetailOptionDialog().apply {
                        // Values go through arguments, so they survive the dialog being recreated
                        // by the fragment manager.
                        arguments = Bundle().apply {
                            putBoolean("owner", qShowAsAnswer)
                            putBoolean("prior", qPrior)
                            putBoolean("close", qClose)
                            putLong("subscribed", subscribed)
                            putParcelable("question", question)
                            putBoolean("disabledForTicketBoost", disabledForTicketBoost)
                            putLong("userId", userId)
                            putInt("ticketCount", ticketCount)
                            putBoolean("hasAnswer", hasAnswer)
                            putBoolean("isBlock", isBlock)
                        }
                    }
                    val showTicketBoost = listener.showHint
                    // Request code 600 is how the target fragment recognises this dialog's result.
                    optionDialog.setTargetFragment(detailListener, 600)
                    optionDialog.viewModelFactory = CompositeDelegate(detailListener, 16)
                    optionDialog.show(
                        detailListener.parentFragmentManager,
                        QuestionDetailOptionDialog::class.java.simpleName,
                    )

                    // showHint controls the login event, the disabledForTicketBoost argument and
                    // this first-entry consumer together.
                    if (showTicketBoost) {
                        detailListener.runOnFirstEntry(
                            PremiumNoOpConsumer(6),
                        )
                    }
                }
            }

    }
}
