/*
 * Routes events from the question detail screen back into the fragment: dialog button results, the
 * end of a recording, ticket-boost prompts, load failures, like and disagree results, vote limits,
 * block and premium events, preference changes, translations, playback counts, timer ticks and
 * feedback votes. The single class is a function object, and its constructor argument kind fixes
 * which branch of invoke runs, so each instance expects one payload type. Branches mostly read or
 * change state owned by the fragment: its presenter and use case, answerList, binding views, and
 * attachment and comment view models. Kind 2 builds a confirm dialog tagged "ticket_use_selected"
 * with a bundle, and kind 0 reads those same bundle keys when a DialogEvent with that tag arrives.
 */
package app.answer2

import android.os.Bundle
import com.bratetra.alrovio.Constants
import app.analytics.CylaVanNotificationLogs
import app.analytics.TicketBoostLogs
import billing.LandingFeatures
import billing.PremiumParams
import app.callback.DialogCallback
import app.dialog.MessageDialogFragment
import app.dialog.DialogKeyListener
import app.dialog.Params
import app.mapping.AnswerItem
import state.LoadState
import question.update.QuestionUpdateScheduler
import billing.ToastHelper
import app.country.TranslationStatus
import app.ui.misc.DialogEvent
import app.ui.misc.DialogButton
import app.util5.AppUtils
import app.vote.VoteLimitSnackbar
import app.vote.VoteType
import app.blockuser.NotificationSettingViewModel
import blockuser.BlockEventIdle
import blockuser.BlockEventPremium
import blockuser.BlockEventRefresh
import app.blockuser.BlockStateError
import app.questiondetail.IndexedMapper
import app.questiondetail.ItemAction
import app.questiondetail.ItemPayload
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerTranslationResultEntity
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.preference.Translation
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import executors.ViewUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import feedback.FeedbackVote

/**
 * Implements (Any?) -> Unit so that an instance can be passed anywhere a one-argument callback is
 * expected. The payload must have the type that the chosen kind casts to, or invoke throws
 * ClassCastException before doing anything else.
 */
class QuestionDetailCallback2(val fragment: QuestionDetailFragment, val kind: Int) : (Any?) -> Unit {

    // kind selects which of the fragment's observers this callback acts as
    override fun invoke(p: Any?) {
        // Only one branch runs per call, chosen by kind. Kinds 0 to 16 have their own branches,
        // and every other value, 17 included, falls to the final else.
        when (kind) {
            0 -> {

            // Kind 0 handles dialog results. The tag tells which dialog sent the event, and data
            // is the bundle that was given to that dialog when it was built.
            val x = p as DialogEvent

            val m = x.tag
            val t = x.type
            val b = x.data
            // For the featured-answer confirm, nothing happens when the bundle is null, whichever
            // button was pressed.
            if (m == "featured_answer_confirm") {
                // The adapter is read up front so the negative branch can redraw the list.
                val a4 = fragment.answerAdapter2
                if (b != null) {
                    val questionId = b.getLong("question_id")
                    val answerId = b.getLong("answer_id")
                    when (t) {
                        DialogButton.OnPositiveButton -> {
                            // A log event is posted only while the fragment's isFirstVisitShown
                            // LiveData holds true. Both null and false skip it.
                            if (fragment.isFirstVisitShown.value == true) {
                                AppUtils.postEvent(CylaVanNotificationLogs(CylaVanNotificationLogs.Params("featured")))
                            }
                            val presenter = fragment.presenter
                            // This t shadows the button type read above. It holds the question
                            // type, which is passed to ChoiceHandler.
                            val t = fragment.question.type
                            UserPref.eligiblePremiumFeatures()
                            val interactor = presenter.useCase
                            val repository = interactor.repository
                            // A failure goes to QuestionDetailErrorHandler like any other error.
                            val single = repository.apiClient.setCylaVan(questionId, answerId, "")
                                .flatMap(ChoiceFlatMapper(repository, questionId, 1))
                                .map(IndexedMapper.QUESTION_OF_RESPONSE_0)
                            // QuestionDetailHandler2 runs on the io thread as a side effect of
                            // success, before the result moves to the main thread, where
                            // ChoiceHandler handles it.
                            val disposable = single.doOnSuccess(QuestionDetailHandler2(presenter, 1))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ChoiceHandler(presenter, t, 1), QuestionDetailErrorHandler(presenter, 2))
                            // The subscription is kept in the use case's subscriptions rather than
                            // dropped.
                            interactor.compositeSubscription.add(disposable)
                        }
                        DialogButton.OnNegativeButton -> {
                            // Cancelling redraws every row from the adapter's current data.
                            a4.notifyDataSetChanged()
                        }
                        // Dismissing the dialog without pressing a button does nothing.
                        DialogButton.OnDismiss -> {
                        }
                    }
                }

            } else if (m == "ticket_use_selected" && b != null) {
                // These keys match the ones written by the kind 2 branch. For example, an
                // IntervalState with flag true, start 42 and end 7 arrives here as d = true,
                // userId = 42 and questionId = 7.
                val d = b.getBoolean("disabled_for_ticket_boost")
                val userId = b.getLong("user_id")
                val questionId = b.getLong("question_id")

                when (t) {
                    DialogButton.OnPositiveButton -> {
                        // Which log label is posted depends only on the disabled_for_ticket_boost
                        // flag. The update that follows is the same in both cases.
                        if (d) {
                            AppUtils.postEvent(TicketBoostLogs(TicketBoostLogs.Params("use_ticket_by_notification")))
                        } else {
                            AppUtils.postEvent(TicketBoostLogs(TicketBoostLogs.Params("use_ticket")))
                        }

                        // The update carries only a question whose prior is 1. Its other fields
                        // are left at whatever QuestionEditParamsEntity and QuestionForPost set by
                        // default.
                        val params = QuestionEditParamsEntity()
                        val question2 = QuestionEditParamsEntity.QuestionForPost()
                        question2.prior = 1L
                        params.question = question2
                        // The change is handed to QuestionUpdateScheduler rather than sent from
                        // here, so this branch returns without waiting for any result.
                        QuestionUpdateScheduler.enqueueQuestionUpdate(userId, questionId, params)
                    }
                    // A negative answer only logs the cancel. No update is scheduled.
                    DialogButton.OnNegativeButton -> {
                        AppUtils.postEvent(TicketBoostLogs(TicketBoostLogs.Params("cancel_confirm")))
                    }
                    DialogButton.OnDismiss -> {
                    }
                }
            }

            } 
            1 -> {

            // Kind 1 handles the end of a recording. False means the recorder must still be
            // stopped here, and true skips that stop but still attempts the merge below.
            val x = p as Boolean

            val activity = fragment.activity
            if (activity != null) {
                // The screen is allowed to sleep again in both cases, as long as the fragment is
                // still attached to an activity.
                AppUtils.setKeepScreenOn(activity, false)
            }
            if (!x) {
                // Stopping uses both record buttons. A file is added to the list only if the view
                // model reports that a recording exists.
                fragment.getAttachmentViewModel().stopRecording2(
                    fragment.binding.audioRecorder.recordButton,
                    fragment.binding.audioRecorder.recordingButton
                )
                if (fragment.getAttachmentViewModel().hasRecording) {
                    fragment.getAttachmentViewModel().addRecordingFile2()
                }
            }
            // The merge is attempted only when at least one file is listed. With an empty list,
            // this branch changes nothing else.
            if (fragment.getAttachmentViewModel().recordingFiles.size > 0) {
                // A failed merge shows the common error toast. A successful merge with no
                // recording left changes nothing.
                if (fragment.getAttachmentViewModel().mergeRecordFiles()) {
                    if (fragment.getAttachmentViewModel().hasRecording) {
                        val presenter = fragment.presenter
                        // The use case receives the constant absolute path of the merged file, not
                        // a path taken from the view model.
                        val filePath = Constants.AUDIO_FILE_ABSOLUTE_PATH
                        val interactor = presenter.useCase
                        // An audio attachment replaces any image or video (the use case's image,
                        // video and audio slots).
                        interactor.keywordFilter = null
                        interactor.countryFilter = null
                        interactor.languageFilter = filePath
                        // The recorder ends at 0:00 elapsed and progress 0.
                        fragment.binding.audioRecorder.currentSec.setText("0:10")
                        fragment.binding.audioRecorder.recordingProgress.progress = 0
                        fragment.binding.audioRecorder.currentSec.progressMillis = 0
                        fragment.binding.audioRecorder.currentSec.setText("0:00")
                        // Each run block scopes a single view under the name this. The audio
                        // thumbnail is shown, and the image and video containers are hidden.
                        run {
                            val `this` = fragment.binding.attachmentPreview.audioThumbnailView
                            ViewUtils.show(`this`)
                        }
                        run {
                            val `this` = fragment.binding.attachmentPreview.imageThumbnailContainer
                            ViewUtils.hide(`this`)
                        }
                        run {
                            val `this` = fragment.binding.attachmentPreview.videoThumbnailContainer
                            ViewUtils.hide(`this`)
                        }
                        fragment.showContent()
                        // The send button is enabled only after an attachment path has been set.
                        fragment.setSendButtonEnabled(true)
                    }
                } else {
                    val string = fragment.getString(R.string.error_common_message)
                    ToastHelper.showMessage(fragment, string)
                }
            }

            } 
            2 -> {

            // Kind 2 builds the ticket-boost confirm dialog. flag, start and end go into the
            // bundle as disabled_for_ticket_boost, user_id and question_id.
            val x = p as IntervalState

            val s = fragment.getString(R.string.ticketboost_dialog_areyousure)
            val s1 = fragment.getString(R.string.common_yes)
            val s2 = fragment.getString(R.string.common_no)
            val b = Bundle()
            b.putBoolean("disabled_for_ticket_boost", x.flag)
            b.putLong("user_id", x.start)
            b.putLong("question_id", x.end)
            // Params pairs the "ticket_use_selected" tag and the message with yes and no labels.
            // The second argument is passed as null.
            val g = Params("ticket_use_selected", null, s, s1, s2, b)
            val a3 = MessageDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable("params", g)
            a3.arguments = bundle
            // The DialogCallback is created with argument 2 and is used only through the key
            // listener set below.
            val a1 = DialogCallback(2)
            AppUtils.postEvent(TicketBoostLogs(TicketBoostLogs.Params("show_confirm")))
            // Shown at once, so that its dialog exists for the key listener.
            a3.showNow(fragment.childFragmentManager, MessageDialogFragment::class.java.simpleName)
            // The dialog can still be null after showNow, and in that case no key listener is
            // attached.
            val d = a3.dialog
            if (d != null) {
                d.setOnKeyListener(DialogKeyListener(a1))
            }

            } 
            3 -> {

            // Kind 3 opens the review popup only for the value 3. Null and every other value do
            // nothing.
            val x = p as Long?

            if (x != null && x == 3L) {
                fragment.showReviewPopupIfNeeded()
            }

            } 
            4 -> {

            // Kind 4 shows the common error toast only for FAILED. The other four states are
            // ignored, and a null state throws NoWhenBranchMatchedException.
            val x = p as LoadState?
            when (x) {
                LoadState.FAILED -> {
                    val string = fragment.getString(R.string.error_common_message)
                    ToastHelper.showMessage(fragment, string)
                }
                LoadState.RUNNING, LoadState.SUCCESS, LoadState.EMPTY, LoadState.REFRESHING -> Unit
                null -> throw NoWhenBranchMatchedException()
            }

            } 
            5 -> {

            // Kind 5 applies a like result to every AnswerItem whose answer id equals the payload
            // id. The loop does not stop at the first match, so each duplicate id gets the same
            // change.
            val e = p as ItemPayload
            for (obj in fragment.answerList) {
                if (obj is AnswerItem) {
                    val x = e.itemState
                    val id = e.id
                    when (x) {
                        ItemAction.SUCCESS -> {
                            run {
                                val p = obj.answerViewObservable
                                val u = p.answer.id
                                if (id == u) {
                                    // A SUCCESS with a null favorite changes nothing and leaves
                                    // the subscriptions in place. After a set value,
                                    // notifyPropertyChanged tells bound views to redraw the field
                                    // that changed.
                                    val q = e.favorite
                                    if (q != null) {
                                        p.isDeleted = q
                                        p.notifyPropertyChanged(60)
                                        p.answer.liked = q
                                        // For example, with favorite true, commentCount 4 and
                                        // answer.unlikedCount 2, the counts become 5 and 1. With
                                        // favorite false, they become 3 and 3.
                                        if (q) {
                                            run {
                                                val t = p.commentCount
                                                p.commentCount = (t + 1)
                                            }
                                            p.notifyPropertyChanged(65)
                                            run {
                                                val t1 = p.answer.unlikedCount
                                                p.answer.unlikedCount = (t1 + -1L)
                                            }
                                        } else {
                                            run {
                                                val t = p.commentCount
                                                p.commentCount = (t - 1)
                                            }
                                            p.notifyPropertyChanged(65)
                                            run {
                                                val t1 = p.answer.unlikedCount
                                                p.answer.unlikedCount = (t1 + 1L)
                                            }
                                        }
                                        // Clearing the use case's compositeSubscription drops
                                        // every subscription it holds, not only the like request.
                                        fragment.presenter.useCase.compositeSubscription.clear()
                                    }
                                }
                            }
                        }
                        ItemAction.FAILED -> run {
                            val t = obj.answerViewObservable
                            val u = t.answer.id
                            if (id == u) {
                                // A failed like shows a toast for each matching item, and then
                                // clears the subscriptions.
                                fragment.showToast(R.string.error_answer_failToLike_message)
                                fragment.presenter.useCase.compositeSubscription.clear()
                            }
                        }
                        // CANCEL changes no item data. It only clears disposables for the
                        // matching answer.
                        ItemAction.CANCEL -> run {
                            val t = obj.answerViewObservable
                            val u = t.answer.id
                            if (id == u) {
                                fragment.presenter.useCase.compositeSubscription.clear()
                            }
                        }
                    }
                }
            }

            } 
            6 -> {

            // Kind 6 receives the same ItemPayload type as kind 5, but reads vote instead of
            // favorite.
            val e = p as ItemPayload
            // Branch 6 mirrors branch 5 for disagree. The fields are vote, isRead, viewCount and
            // undisagreedCount, with their own notifications.
            for (obj in fragment.answerList) {
                if (obj is AnswerItem) {
                    val x = e.itemState
                    val id = e.id
                    when (x) {
                        ItemAction.SUCCESS -> {
                            run {
                                val p = obj.answerViewObservable
                                val u = p.answer.id
                                if (id == u) {
                                    val q = e.vote
                                    if (q != null) {
                                        p.isRead = q
                                        p.notifyPropertyChanged(22)
                                        p.answer.disagreed = q
                                        // For example, with vote true, viewCount 10 and
                                        // undisagreedCount 3, the values become 11 and 2. With
                                        // vote false, they become 9 and 4.
                                        if (q) {
                                            run {
                                                val t = p.viewCount
                                                p.viewCount = (t + 1)
                                            }
                                            p.notifyPropertyChanged(64)
                                            run {
                                                val t1 = p.answer.undisagreedCount
                                                p.answer.undisagreedCount = (t1 + -1L)
                                            }
                                        } else {
                                            run {
                                                val t = p.viewCount
                                                p.viewCount = (t - 1)
                                            }
                                            p.notifyPropertyChanged(64)
                                            run {
                                                val t1 = p.answer.undisagreedCount
                                                p.answer.undisagreedCount = (t1 + 1L)
                                            }
                                        }
                                        fragment.presenter.useCase.compositeSubscription.clear()
                                    }
                                }
                            }
                        }
                        ItemAction.FAILED -> run {
                            val t = obj.answerViewObservable
                            val u = t.answer.id
                            if (id == u) {
                                fragment.showToast(R.string.error_answer_fail_to_disagree_message)
                                fragment.presenter.useCase.compositeSubscription.clear()
                            }
                        }
                        ItemAction.CANCEL -> run {
                            val t = obj.answerViewObservable
                            val u = t.answer.id
                            if (id == u) {
                                fragment.presenter.useCase.compositeSubscription.clear()
                            }
                        }
                    }
                }
            }

            } 
            7 -> {

            // Kind 7 shows the vote-limit snackbar. hoursUntilNextCountRefresh is passed to it
            // unchanged.
            val x = p as VoteLimited

            // The first true flag wins, so liked takes precedence over disagreed. If neither is
            // set, the method returns before any snackbar is built.
            val type = when (true) {
                (x.liked == true) -> VoteType.LIKE
                (x.disagreed == true) -> VoteType.DISAGREE
                else -> return Unit
            }
            val activity = fragment.activity
            val v = if (activity != null) AppUtils.getContentView(activity) else null
            // The snackbar is shown only when the fragment is attached and the content view is a
            // ViewGroup. Otherwise nothing happens.
            val container = v as? android.view.ViewGroup
            if (container != null) {
                VoteLimitSnackbar.make(
                    container,
                    type,
                    x.hoursUntilNextCountRefresh,
                ).show()
            }

            } 
            8 -> {

            // Kind 8 dispatches on the concrete event type. A premium event updates the fragment
            // flag and defers setting audioEnabled to runOnFirstEntry.
            val event = p as NotificationSettingViewModel
            when (event) {
                is BlockEventPremium -> {
                    fragment.hasPremiumFeatures = event.hasPremiumFeatures
                    fragment.runOnFirstEntry { audioEnabled = event.hasPremiumFeatures }
                }
                is BlockEventRefresh -> {
                    // A refresh reloads the answers with the current question and the ownership
                    // flag.
                    fragment.presenter.loadAnswers(
                        fragment.question.id,
                        fragment.question,
                        fragment.isOwnQuestion()
                    )
                }
                is BlockStateError -> {
                    fragment.showToast(R.string.error_common_message)
                }
                // Idle is compared as a single object. Any event type not listed here throws
                // NoWhenBranchMatchedException.
                BlockEventIdle -> {
                    // No-op
                }
                else -> throw NoWhenBranchMatchedException()
            }

            } 
            9 -> {

            // Kind 9 only checks the payload type. The values it uses come from UserPref and the
            // fragment, not from the entity.
            p as UserPrefEntity

            // The premium flag is copied to the question's user only for the viewer's own question
            // and only when that user is non-null.
            if (fragment.isOwnQuestion()) {
                val user2 = fragment.question.user
                if (user2 != null) {
                    user2.premium = UserPref.isPremium()
                }
            }
            // The answers are reloaded in every case, so they reflect the new preferences.
            fragment.presenter.loadAnswers(
                fragment.question.id,
                fragment.question,
                fragment.isOwnQuestion()
            )
            // If the audio recorder is still visible, the content view is shown again.
            if (ViewUtils.isVisible(fragment.binding.audioRecorder.root)) {
                fragment.showContent()
            }

            } 
            10 -> {

            // Kinds 10 and 13 both defer the translation to runOnFirstEntry. The last argument of
            // TranslationCallback, 0 here and 1 in kind 13, selects its mode.
            val translation = p as Translation<*>

            fragment.runOnFirstEntry(TranslationCallback(translation, fragment, 0))

            } 
            11 -> {

            // Kind 11 attaches a translation to every AnswerItem whose updatedAt equals the
            // result's answerId. The result must be an AnswerTranslationResultEntity, or the cast
            // throws. The cast is repeated for each item.
            val translation2 = p as Translation<*>

            for (obj in fragment.answerList) {
                if (obj !is AnswerItem) {
                    continue
                }
                if ((translation2.result as AnswerTranslationResultEntity).answerId == obj.answerViewObservable.updatedAt) {
                    obj.translation = translation2
                    obj.notifyChanged()

                    // When the status is COUNT_OVER, the translation is still stored, and then the
                    // billing screen opens with the free-translation feature. This needs an
                    // attached activity.
                    if (translation2.status === TranslationStatus.COUNT_OVER) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val context = fragment.requireContext()
                            activity.startActivity(
                                BillingActivity.createIntent(context, PremiumParams(LandingFeatures.FREE_TRANSLATION, "google_translate"), false)
                            )
                        }
                    }
                }
            }

            } 
            12 -> {

            // Kind 12 adds one to audioPlaybackCount on every AnswerItem whose updatedAt equals
            // the holder's value. For example, two rows that match each go from 0 to 1.
            val l = p as TimestampHolder

            for (obj in fragment.answerList) {
                if (!(obj is AnswerItem)) {
                    continue
                }
                val p4 = l.value
                val u = obj.answerViewObservable.updatedAt
                if (p4 == u) {
                    obj.audioPlaybackCount += 1L
                }
            }

            } 
            13 -> {

            val translation2 = p as Translation<*>

            fragment.runOnFirstEntry(TranslationCallback(translation2, fragment, 1))

            } 
            14 -> {

            // Kind 14 reads the pair as an answer key, of any Number type widened to Long,
            // together with a transliteration. A second value of any other type makes the cast
            // throw.
            val pair = p as Pair<*, *>

            for (obj in fragment.answerList) {
                if (obj !is AnswerItem) {
                    continue
                }
                val first = (pair.first as Number).toLong()
                val second = pair.second as Translation<*>
                if (first == obj.answerViewObservable.updatedAt) {
                    obj.transliteration = second
                    obj.notifyChanged()

                    // When the status is COUNT_OVER, the billing screen opens with the
                    // free-transliteration feature instead. The transliteration itself has already
                    // been stored.
                    if (second.status === TranslationStatus.COUNT_OVER) {
                        val activity = fragment.activity
                        if (activity != null) {
                            val context = fragment.requireContext()
                            activity.startActivity(
                                BillingActivity.createIntent(context, PremiumParams(LandingFeatures.FREE_TRANSLITERATION, "transliteration"), false)
                            )
                        }
                    }
                }
            }

            } 
            15 -> {

            // Kind 15 converts whole seconds to milliseconds for the elapsed-time view. For
            // example, 7 becomes 7000.
            val i = p as Long

            fragment.binding.audioRecorder.currentSec.progressMillis = i.toInt() * 1000

            } 
            16 -> {

            // Kind 16 passes a like result to the comment view model as a feedback vote. For
            // example, SUCCESS with favorite true submits YES_VOTE, and with favorite false it
            // submits NO_VOTE.
            val feedbackViewModel = fragment.commentViewModelHolder
            val x = p as ItemPayload
            // Any status other than SUCCESS, CANCEL included, submits FAILED. SUCCESS with a null
            // favorite submits nothing.
            if (x.itemState == ItemAction.SUCCESS) {
                x.favorite?.let {
                    val vote = if (it) FeedbackVote.YES_VOTE else FeedbackVote.NO_VOTE
                feedbackViewModel.submitVote(vote)
                }
            } else {
                feedbackViewModel.submitVote(FeedbackVote.FAILED)
            }

            } 
            else -> {

            // The final else handles kind 17 and every other unlisted kind. For example, SUCCESS
            // with vote false submits NO_DISAGREE.
            val feedbackViewModel = fragment.commentViewModelHolder
            val x = p as ItemPayload
            // The same rules apply here, using vote and the disagree votes.
            if (x.itemState == ItemAction.SUCCESS) {
                x.vote?.let {
                    val vote = if (it) FeedbackVote.YES_DISAGREE else FeedbackVote.NO_DISAGREE
                feedbackViewModel.submitVote(vote)
                }
            } else {
                feedbackViewModel.submitVote(FeedbackVote.FAILED)
            }

            } 
        }
        // Every branch that completes reaches this return. The only early exit is the one in kind
        // 7.
        return Unit
    }
}
