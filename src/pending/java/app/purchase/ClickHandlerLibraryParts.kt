package app.purchase

import android.os.Bundle
import app.analytics.ShowLoginEvent
import app.mapping.QuestionDetailItem
import app.premium2.PremiumNoOpConsumer
import app.questiondetail.dialog.QuestionDetailOptionDialog
import app.util5.AppUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import countryselector.CompositeDelegate
import app.binding.QuestionDetailBinding

// Parts of app.purchase.ClickHandler that no own file passes (R8 merge): kind 3 (question detail option menu), moved as it stood (kind 1, the required-coin dialog's premium button, went back into ClickHandler in session 13 with that dialog). Stays out of the build.
class ClickHandlerLibraryParts(
    val fragment: Any?,
    val presenter: Any?,
    val editText: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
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
