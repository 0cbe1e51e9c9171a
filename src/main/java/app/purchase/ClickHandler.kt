package app.purchase

import android.os.Bundle
import android.view.View
import android.widget.EditText
import billing.FeatureItem as BillingContext
import billing.LandingFooter
import billing.PremiumParams
import app.funnel.FunnelTracker
import app.premium3.TrialCancelConfirmDialog
import app.pronounce.QuestionEditFragment
import app.support2.AppProvider
import databinding.AttachmentViewHolder
import app.analytics.AnswerActionResult as ParamsType
import app.analytics.PostQuestionWithCoinLogs
import app.analytics.PremiumLPABTestLogs
import app.funnel.PremiumFunnelLogs
import app.util5.AppUtils
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.data.remoteconfig.PremiumLPKonfig
import app.analytics.TicketBoostLogs as ShowLoginEvent
import app.binding.QuestionDetailBinding
import app.mapping.QuestionDetailItem
import app.premium2.PremiumNoOpConsumer
import app.questiondetail.dialog.QuestionDetailOptionDialog
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The three slots hold different types for each kind; for example, kind 4 keeps an
 * AttachmentViewHolder in presenter. A wrong pairing throws ClassCastException on click.
 */
class ClickHandler(
    val fragment: Any?,
    val presenter: Any?,
    val editText: Any?,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Puts the binding into the presenter slot and fixes kind to 4, which is handled by the else
     * branch.
     */
    constructor(
        fragment: QuestionEditFragment,
        editText: EditText,
        binding: AttachmentViewHolder,
    ) : this(fragment, binding, editText, 4)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val targetFragment = fragment as QuestionCreateFragment
                val closeButton = presenter as View
                val editTextView = editText as EditText

                val createPresenter = targetFragment.presenter
                // The check below sees the count after this decrement. For example, 4 becomes 3,
                // so the add button stays hidden and the close button stays in the container, only
                // set to GONE.
                createPresenter.attemptCount--
                val createView = createPresenter.view as QuestionCreateFragment
                editTextView.setText(null)
                closeButton.visibility = View.GONE
                // The field is cleared and dropped from the list before updateSubmitState, so the
                // recomputed submit state no longer counts it.
                createView.editTexts.remove(editTextView)
                createView.updateSubmitState()

                if (createPresenter.attemptCount != 3) {
                    val addView = createPresenter.view as QuestionCreateFragment
                    addView.binding.addButton.visibility = View.VISIBLE
                    addView.binding.questionContainer.removeView(closeButton)
                }
            }

            1 -> {
                val dialog = fragment as ParamsType
                val optionDialog = presenter as RequiredCoinDialogFragment
                val source = editText as String

                // A missing coin entity is reported as 0 coins.
                val totalCoins =
                    (optionDialog.userViewModel.text.value as UserCoinEntity?)?.totalCoins ?: 0L

                val params = PostQuestionWithCoinLogs.Params(
                    dialog.value,
                    "premiumLP",
                    totalCoins
                )
                AppUtils.postEvent(PostQuestionWithCoinLogs(params))
                AppUtils.postEvent(
                    PremiumFunnelLogs(
                        "2",
                        "post_question_with_coin",
                        label = source
                    )
                )

                AppUtils.postEvent(
                    PremiumLPABTestLogs(
                        PremiumLPABTestLogs.Params(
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

            2 -> {
                val source = fragment as String
                val dialog = presenter as TrialCancelConfirmDialog
                val billingContext = editText as BillingContext

                // The prompt is logged before the billing screen starts. The dialog closes only
                // after startActivity returns.
                FunnelTracker.logPremiumPrompt(source)

                val context = dialog.requireContext()

                val params = PremiumParams(
                    billingContext,
                    source,
                    LandingFooter.INSTANCE,
                )

                val intent = AppProvider.createBillingIntent(
                    context,
                    params,
                    false,
                )

                dialog.startActivity(intent)
                dialog.dismiss()
            }

            3 -> {
                val listener = fragment as QuestionDetailItem
                val binding = presenter as QuestionDetailBinding
                val profile = editText as ProfileEntity?
                listener.question.id
                listener.question.subscribed
                val imageView =
                    binding.rootLayout.findViewById<ShimmerFrameLayout?>(R.id.shimmer_image_view_container)

                // The dialog opens only when the shimmer container is absent or its tag is not
                // Boolean true (a null tag counts as not true), and the balloon is not selected.
                val shouldShowOptionDialog =
                    (imageView == null || imageView.tag != true) && !binding.questionDetailContainer.isSelected

                if (shouldShowOptionDialog) {
                    if (listener.showHint) {
                        AppUtils.postEvent(
                            ShowLoginEvent(ShowLoginEvent.Params("click_balloon")),
                        )
                    }

                    val detailListener = listener.listener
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
                    optionDialog.viewModelFactory = detailListener.viewModelFactory
                    optionDialog.show(
                        detailListener.parentFragmentManager,
                        QuestionDetailOptionDialog::class.java.simpleName,
                    )

                    // showHint controls the login event, the disabledForTicketBoost argument and
                    // this first-entry consumer together.
                    if (showTicketBoost) {
                        detailListener.runOnFirstEntry { PremiumNoOpConsumer(6)(this) }
                    }
                }
            }

            else -> {
                val targetFragment = fragment as QuestionEditFragment
                val editText = editText as EditText
                val attachedView = presenter as AttachmentViewHolder

                val presenter = targetFragment.presenter
                val editTexts = targetFragment.editTexts
                // The language index is set from the field's id before the field is removed.
                presenter.setLanguageIndex(editText.id)

                val binding = targetFragment.binding
                binding.questionContainer.removeView(attachedView.root)
                editTexts.remove(editText)
                targetFragment.presenter.showEmptyView()
                val hasEmpty = editTexts.any { it.text.toString().isBlank() }
                targetFragment.submitButton?.setEnabled(!hasEmpty)
            }
        }
    }
}
