/*
 * Routes one untyped value to one of seventeen handlers for the question detail screen, chosen by
 * the fixed `branch` number, and applies the result to the host fragment's presenter, views,
 * recorder, answer items and feedback view model. Each branch casts the value to the one payload
 * type it expects: dialog outcomes, recording results, like and disagree states, reaction events,
 * load and refresh results, preference changes, translation results, report actions, recorded
 * seconds. Branch 2 builds the ticket-boost confirmation dialog, and its bundle keys and tag match
 * those that branch 0 reads back. Any branch value outside 0 to 16 falls into the last
 * disagree-feedback handler.
 */
package questiondetail

import activityext.contentView
import activityext.setLoading
import analytics.Analytics
import animation.ReactionAnimator
import android.os.Bundle
import android.view.ViewGroup
import app.questiondetail2.QuestionDetailAnswerItem
import billing.LandingFeatures
import billing.PremiumParams
import callback.DialogBackCallback
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerTranslationResultEntity
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.preference.Translation
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import app.async.ClickHandler
import app.ui.misc.DialogEvent
import app.feedback.FeedbackStep
import helper.AttachmentHelper
import loadstate.LoadState
import app.analytics.CylaVanNotificationLogs
import app.analytics.TicketBoostLogs
import app.dialog.DialogKeyListener
import app.dialog.DialogParams
import app.dialog.MessageDialogFragment
import question.update.QuestionUpdateScheduler
import reaction.ReactionType
import block.ErrorState
import result.NoneState
import result.RefreshState
import block.ResultState
import block.ResultSuccess
import app.country.TranslationStatus
import viewext.gone
import viewext.hide
import viewext.isVisible

/**
 * An instance keeps only the host fragment and its branch number, so it can handle only the
 * payload type that branch casts to. Any other payload type throws a ClassCastException at the
 * cast.
 */
class DetailClickListener(
    val fragment: QuestionDetailFragment,
    val branch: Int,
) : (Any?) -> Unit {

    /**
     * Only branches 3 and 4 accept null. Every other branch casts to a non-null type and throws on
     * null.
     */
    override fun invoke(it: Any?) {
                if (branch == 0) {
                    // The tag names the dialog that produced the event and the type is the button
                    // outcome. Tags other than the two below are ignored.
                    val result = it as DialogEvent
                    val tag = result.tag
                    val type = result.type
                    val params = result.data
                    when (tag) {
                        "featured_answer_confirm" -> {
                            val adapter = fragment.answerAdapter
                            // Without a bundle nothing happens, not even the list refresh for
                            // outcomes 1 and 3.
                            params?.let { param ->
                                val questionId = param.getLong("question_id")
                                val answerId = param.getLong("answer_id")
                                // dialog result types are matched by their declaration order
                                when (type.ordinal) {
                                    0 -> {
                                        // Only the analytics event depends on this flag. The like
                                        // request below is sent in every outcome-0 case.
                                        if (fragment.isFeaturedLogEnabled) {
                                            Analytics.track(
                                                CylaVanNotificationLogs(
                                                    CylaVanNotificationLogs.CylaVanNotificationParams("featured")
                                                )
                                            )
                                        }
                                        // The fragment's current question type and the user's
                                        // eligible premium features go with the request, along
                                        // with the ids from the bundle.
                                        fragment.presenter.setLikeStatusForCylaVan(
                                            questionId,
                                            answerId,
                                            fragment.question.type,
                                            UserPref.eligiblePremiumFeatures()
                                        )
                                    }
                                    // Outcomes 1 and 3 redraw the whole list. Outcome 2 leaves the
                                    // list as it is.
                                    1 -> adapter.notifyDataSetChanged()
                                    2 -> {
                                    }
                                    3 -> adapter.notifyDataSetChanged()
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                        "ticket_use_selected" -> {
                            params?.let { param ->
                                val disabledForTicketBoost = param.getBoolean("disabled_for_ticket_boost")
                                val userId = param.getLong("user_id")
                                val questionId = param.getLong("question_id")
                                when (type.ordinal) {
                                    0 -> {
                                        // The analytics label depends on the flag, while the
                                        // enqueued update is the same in both cases.
                                        if (disabledForTicketBoost) {
                                            Analytics.track(
                                                TicketBoostLogs(
                                                    TicketBoostLogs.TicketBoostParams("use_ticket_by_notification")
                                                )
                                            )
                                        } else {
                                            Analytics.track(
                                                TicketBoostLogs(
                                                    TicketBoostLogs.TicketBoostParams("use_ticket")
                                                )
                                            )
                                        }
                                        // Only the nested question's prior field is set to 1.
                                        // Every other field keeps the value its constructor gives.
                                        val newQuestion = QuestionEditParamsEntity().apply {
                                            this.question = QuestionEditParamsEntity.QuestionForPost().apply {
                                                this.prior = 1
                                            }
                                        }
                                        // The update is handed to the scheduler with the user and
                                        // question ids from the dialog bundle, rather than run
                                        // here.
                                        QuestionUpdateScheduler.enqueueQuestionUpdate(
                                            userId,
                                            questionId,
                                            newQuestion
                                        )
                                    }
                                    1 -> {
                                        Analytics.track(
                                            TicketBoostLogs(
                                                TicketBoostLogs.TicketBoostParams("cancel_confirm")
                                            )
                                        )
                                    }
                                    // Outcomes 2 and 3 neither log nor update anything.
                                    2, 3 -> {
                                    }
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                    }
                } else if (branch == 1) {
                    // The loading indicator is cleared first, whatever the result.
                    val result = it as Boolean
                    fragment.activity?.setLoading(false)

                    // On false, the record and recording buttons are swapped back and any finished
                    // recording is discarded before the file checks below.
                    if (!result) {
                        fragment.audioRecorder
                            .switchButtons(
                                fragment.binding.recordLayout.recordButton,
                                fragment.binding.recordLayout.recordingButton
                            )

                        if (fragment.audioRecorder.isRecorded) {
                            fragment.audioRecorder.reset()
                        }
                    }

                    // The cleanup runs only when the recorder still holds files. An invalid file
                    // shows the common error instead, and a valid but unrecorded file changes
                    // nothing.
                    if (fragment.audioRecorder.files.isNotEmpty()) {
                        if (fragment.audioRecorder.isRecordFileValid()) {
                            if (fragment.audioRecorder.isRecorded) {
                                // The presenter drops the audio at the current path, then the
                                // progress bar, timer texts and all three thumbnails are reset.
                                fragment.presenter.clearAudio(fragment.audioRecorder.filePath)
                                fragment.binding.recordLayout.progressTimeText.setText("0:10")
                                fragment.binding.recordLayout.recordProgressBar.progress = 0
                                fragment.binding.recordLayout.progressTimeText.setProgressMillis(0)
                                fragment.binding.recordLayout.progressTimeText.setText("0:00")
                                fragment.binding.recordLayout.maxTimeText.setText("0:10")
                                fragment.binding.attachmentLayout.audioThumbnailView.hide()
                                fragment.binding.attachmentLayout.imageThumbnailContainer.gone()
                                fragment.binding.attachmentLayout.videoThumbnailContainer.gone()
                                // The send button and attachment preview are refreshed only after
                                // the views above are reset.
                                fragment.updateSendButton()
                                fragment.setAttachmentPreview(true)
                            }
                        } else {
                            val message = fragment.getString(R.string.error_common_message)
                            AttachmentHelper.showMessage(fragment, message)
                        }
                    }
                } else if (branch == 2) {
                    // Builds the ticket-boost confirmation dialog. The three bundle keys and the
                    // "ticket_use_selected" tag are the ones branch 0 reads when handling that
                    // dialog's outcome.
                    val event = it as TicketUseRequest
                    val message = fragment.getString(R.string.ticketboost_dialog_areyousure)
                    val commonYes = fragment.getString(R.string.common_yes)
                    val commonNo = fragment.getString(R.string.common_no)
                    val parameter = Bundle()
                    parameter.putBoolean(
                        "disabled_for_ticket_boost",
                        event.isDisabledForBoost
                    )
                    parameter.putLong("user_id", event.userId)
                    parameter.putLong("question_id", event.questionId)
                    val params = DialogParams(
                        "ticket_use_selected",
                        message = message,
                        positive = commonYes,
                        negative = commonNo,
                        bundle = parameter
                    )
                    // This local `fragment` shadows the property, so from here `this.fragment` is
                    // the host and `fragment` is the new dialog.
                    val fragment = MessageDialogFragment().apply {
                        val agrs = Bundle()
                        // The dialog gets its parameters through a serialized argument under
                        // "params" instead of a constructor argument.
                        agrs.putSerializable("params", params)
                        arguments = agrs
                    }

                    val callback = DialogBackCallback(1)
                    // "show_confirm" is logged before the dialog is shown.
                    Analytics.track(TicketBoostLogs(TicketBoostLogs.TicketBoostParams("show_confirm")))
                    // showNow commits the transaction synchronously, so the dialog is normally
                    // created by the time the key listener is attached. If it is still null, the
                    // safe call skips the listener.
                    fragment.showNow(
                        this.fragment.childFragmentManager,
                        MessageDialogFragment::class.java.simpleName
                    )
                    // Key events on the dialog are passed through the callback built above.
                    fragment.dialog?.setOnKeyListener(DialogKeyListener(callback))
                } else if (branch == 3) {
                    // Null and any value other than 3 are ignored. For example, 2 and 4 do nothing
                    // and only 3 calls onCountReachedThree.
                    it as Long?
                    if (it?.toLong() == 3L) {
                        fragment.onCountReachedThree()
                    }
                } else if (branch == 4) {
                    // Only FAILURE shows the common error. Null throws, and every other state is
                    // ignored.
                    val result = it as LoadState?
                    when (result) {
                        LoadState.FAILURE -> {
                            val message = fragment.getString(R.string.error_common_message)
                            AttachmentHelper.showMessage(fragment, message)
                        }
                        null -> throw NoWhenBranchMatchedException()
                        else -> {
                        }
                    }
                } else if (branch == 5) {
                    val result = it as ViewStateHolder
                    // Every answer item is checked against the result id, so the matching item, or
                    // each of them if several share the id, gets the status handling below.
                    for (item in fragment.items) {
                        if (item is QuestionDetailAnswerItem) {
                            val status = result.status
                            val id = result.id
                            // request statuses are matched by their declaration order
                            when (status.ordinal) {
                                0 -> {
                                    // Status 0 only refreshes the list, and only for the matching
                                    // item.
                                    if (id == item.viewModel.answer.id) {
                                        fragment.refreshAnswers()
                                    }
                                }
                                1 -> {
                                    val viewModel = item.viewModel
                                    if (id == viewModel.answer.id) {
                                        // A null liked value changes nothing, and the list is not
                                        // refreshed either.
                                        result.liked?.let { liked ->
                                            viewModel.isLiked = liked
                                            // The flag is set on both the view model and its
                                            // answer entity, and each view model change is
                                            // announced with notifyPropertyChanged.
                                            viewModel.notifyPropertyChanged(60)
                                            viewModel.answer.isLiked = liked
                                            if (liked) {
                                                // The like count and the entity's unlikedCount move
                                                // by one in opposite directions. For example, with
                                                // likeCount 4, unlikedCount 10 and liked true, they
                                                // become 5 and 9.
                                                viewModel.likeCount++
                                                viewModel.notifyPropertyChanged(65)
                                                val answer = viewModel.answer
                                                answer.unlikedCount = answer.unlikedCount - 1L
                                            } else {
                                                // Removing a like does the reverse. With likeCount 5
                                                // and unlikedCount 9, they become 4 and 10.
                                                viewModel.likeCount--
                                                viewModel.notifyPropertyChanged(65)
                                                val answer = viewModel.answer
                                                answer.unlikedCount = answer.unlikedCount + 1L
                                            }
                                            fragment.refreshAnswers()
                                        }
                                    }
                                }
                                2 -> {
                                    if (id == item.viewModel.answer.id) {
                                        // On failure the error is shown first, then the list is
                                        // refreshed.
                                        fragment.showErrorMessage(R.string.error_answer_failToLike_message)
                                        fragment.refreshAnswers()
                                    }
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                } else if (branch == 6) {
                    // Mirrors branch 5 for disagree state, using the disagreed flag and counts
                    // instead of the like ones.
                    val result = it as ViewStateHolder
                    for (item in fragment.items) {
                        if (item is QuestionDetailAnswerItem) {
                            val status = result.status
                            val id = result.id
                            // request statuses are matched by their declaration order
                            when (status.ordinal) {
                                0 -> {
                                    if (id == item.viewModel.answer.id) {
                                        fragment.refreshAnswers()
                                    }
                                }
                                1 -> {
                                    val viewModel = item.viewModel
                                    if (id == viewModel.answer.id) {
                                        // A null disagreed value leaves the item and list
                                        // untouched.
                                        result.disagreed?.let { disagreed ->
                                            viewModel.isDisagreed = disagreed
                                            viewModel.notifyPropertyChanged(22)
                                            viewModel.answer.isDisagreed = disagreed
                                            if (disagreed) {
                                                // With disagreeCount 2, undisagreedCount 7 and
                                                // disagreed true, the counts become 3 and 6. Undoing
                                                // the disagree brings them back.
                                                viewModel.disagreeCount++
                                                viewModel.notifyPropertyChanged(64)
                                                val answer = viewModel.answer
                                                answer.undisagreedCount = answer.undisagreedCount - 1L
                                            } else {
                                                viewModel.disagreeCount--
                                                viewModel.notifyPropertyChanged(64)
                                                val answer = viewModel.answer
                                                answer.undisagreedCount = answer.undisagreedCount + 1L
                                            }
                                            fragment.refreshAnswers()
                                        }
                                    }
                                }
                                2 -> {
                                    if (id == item.viewModel.answer.id) {
                                        // The disagree-specific error text is shown before the
                                        // refresh.
                                        fragment.showErrorMessage(R.string.error_answer_fail_to_disagree_message)
                                        fragment.refreshAnswers()
                                    }
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                } else if (branch == 7) {
                    // liked true takes precedence. Only when liked is not true is disagreed
                    // checked: liked false with disagreed true gives DISAGREE, and both null
                    // return with no animation.
                    val result = it as DialogButton
                    val type = when (result.liked) {
                        true -> {
                            ReactionType.LIKE
                        }
                        else -> {
                            if (result.disagreed == true) {
                                ReactionType.DISAGREE
                            } else {
                                // This leaves invoke entirely, which is safe here because no later
                                // code in this branch has to run.
                                return
                            }
                        }
                    }

                    // The animation runs only while the fragment has an activity whose content
                    // view is a ViewGroup. Otherwise the event is dropped.
                    val group = fragment.activity?.contentView() as? ViewGroup
                    if (group != null) {
                        // The payload's count is passed to the animator along with the chosen
                        // reaction type.
                        ReactionAnimator.create(
                            group,
                            type,
                            result.count
                        ).start()
                    }
                } else if (branch == 8) {
                    // ResultState is matched exhaustively, so a new subtype would need its own
                    // case here.
                    it as ResultState
                    when (it) {
                        is ResultSuccess -> {
                            // The result is stored on the fragment before the answer list update
                            // is started with it.
                            fragment.successResult = it.result
                            fragment.updateAnswerList(ClickHandler(it, 19))
                        }

                        is RefreshState -> {
                            // A refresh reprocesses the question the fragment already holds, with
                            // no new data from the payload.
                            fragment.presenter.processQuestion(
                                fragment.question.id,
                                fragment.question,
                                fragment.isMyQuestion()
                            )
                        }

                        is ErrorState -> {
                            fragment.showErrorMessage(R.string.error_common_message)
                        }

                        // NoneState is an object and needs no handling.
                        NoneState -> {}
                    }
                } else if (branch == 9) {
                    // The preference payload is only checked by the cast. Its contents are not
                    // read, and any change simply triggers reprocessing.
                    it as UserPrefEntity
                    if (fragment.isMyQuestion()) {
                        // The premium flag is copied only for the user's own question, and a null
                        // question user skips it.
                        fragment.question.user?.isPremium = UserPref.isPremium()
                    }
                    fragment.presenter
                        .processQuestion(
                            fragment.question.id,
                            fragment.question,
                            fragment.isMyQuestion()
                        )

                    // The send button is recomputed only while the record layout is visible.
                    if (fragment.binding.recordLayout.root.isVisible()) {
                        fragment.updateSendButton()
                    }
                } else if (branch == 10) {
                    val result = it as Translation
                    // The translation is passed to the list update through TranslationHandler,
                    // with mode 0. Branch 13 does the same with mode 1.
                    fragment.updateAnswerList(TranslationHandler(result, fragment, 0))
                } else if (branch == 11) {
                    val result = it as Translation
                    for (item in fragment.items) {
                        if (item is QuestionDetailAnswerItem) {
                            // The inner result is cast on every loop pass, so a result of another
                            // entity type throws on the first answer item.
                            val answerId = (result.result as AnswerTranslationResultEntity).answerId
                            if (answerId == item.viewModel.answerId) {
                                // The translation result is stored on the matching item even when
                                // its status is COUNT_OVER.
                                item.setTranslationResult(result)
                                if (result.status == TranslationStatus.COUNT_OVER) {
                                    // On COUNT_OVER the billing screen opens with the translation
                                    // landing feature, but only while an activity is attached.
                                    fragment.activity?.let { activity ->
                                        val intent = BillingActivity.createIntent(
                                            fragment.requireContext(),
                                            premiumParams = PremiumParams(LandingFeatures.GOOGLE_TRANSLATE, "google_translate"),
                                            isVisibleHeaderBottomSheetPremiumAds = false
                                        )
                                        activity.startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                } else if (branch == 12) {
                    val result = it as ItemAction
                    for (item in fragment.items) {
                        if (item is QuestionDetailAnswerItem) {
                            if (result.answerId == item.viewModel.answerId) {
                                // Each item whose answer id matches gets its report count raised
                                // by one.
                                item.reportCount += 1L
                            }
                        }
                    }
                } else if (branch == 13) {
                    val result = it as Translation
                    // Same as branch 10 except for the handler mode.
                    fragment.updateAnswerList(TranslationHandler(result, fragment, 1))
                } else if (branch == 14) {
                    // The pair holds the answer id as any Number plus a Translation. For example,
                    // an Int 42 becomes 42L for the comparison.
                    val result = it as Pair<*, *>
                    for (item in fragment.items) {
                        if (item is QuestionDetailAnswerItem) {
                            val answerId = (result.first as Number).toLong()
                            val translation = result.second as Translation
                            if (answerId == item.viewModel.answerId) {
                                // The transliteration result is stored before the COUNT_OVER
                                // check, which opens billing with the transliteration landing
                                // feature.
                                item.setTransliterationResult(translation)
                                if (translation.status == TranslationStatus.COUNT_OVER) {
                                    fragment.activity?.let { activity ->
                                        val intent = BillingActivity.createIntent(
                                            fragment.requireContext(),
                                            premiumParams = PremiumParams(LandingFeatures.TRANSLITERATION, "transliteration"),
                                            isVisibleHeaderBottomSheetPremiumAds = false
                                        )
                                        activity.startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                } else if (branch == 15) {
                    val result = it as Long
                    // The seconds arrive as a Long and are narrowed with toInt. For example, 7L
                    // shows as 7.
                    fragment.binding.recordLayout.setRecordedSeconds(result.toInt())
                } else if (branch == 16) {
                    val result = it as ViewStateHolder
                    // On success, liked true sets LIKED, false sets UNLIKED, and null leaves the
                    // step unchanged. Any other status resets the step to NONE.
                    if (result.status == RequestStatus.SUCCESS) {
                        result.liked?.let { didYouLike ->
                            val changedStep = if (didYouLike) {
                                FeedbackStep.LIKED
                            } else {
                                FeedbackStep.UNLIKED
                            }
                            fragment.feedbackViewModel.setStep(changedStep)
                        }
                    } else {
                        fragment.feedbackViewModel.setStep(FeedbackStep.NONE)
                    }
                } else {
                    // This branch also catches every branch number not matched above. It maps
                    // disagreed true to DISAGREED, false to UNDISAGREED, and null to no change,
                    // while a non-success status resets the step to NONE.
                    val result = it as ViewStateHolder
                    if (result.status == RequestStatus.SUCCESS) {
                        result.disagreed?.let { isDisagreed ->
                            val changedStep = if (isDisagreed) {
                                FeedbackStep.DISAGREED
                            } else {
                                FeedbackStep.UNDISAGREED
                            }
                            fragment.feedbackViewModel.setStep(changedStep)
                        }
                    } else {
                        fragment.feedbackViewModel.setStep(FeedbackStep.NONE)
                    }
                }
    }
}
