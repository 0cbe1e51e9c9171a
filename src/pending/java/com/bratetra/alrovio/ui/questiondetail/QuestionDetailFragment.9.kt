package com.bratetra.alrovio.ui.questiondetail

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import ad.AdClickListener
import ad.AdItem
import analytics.AnalyticsTracker
import app.mapping.AnswerItemListener
import app.questiondetail.dialog.AttachmentListener
import app.audio.AudioRecorder
import com.bratetra.alrovio.presentation.view.fragment.AttachmentReplaceConfirmationDialog
import databinding.QuestionDetailBinding
import app.answer2.QuestionDetailCallbacks
import app.answer2.QuestionDetailViewModel
import detail.QuestionPresenter
import app.util.DialogHelper
import holder.LazyHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import permission.PermissionCallbacks
import app.ui.widget.ProvideAnswerListener
import viewutil.closeView
import viewutil.disableView
import viewutil.enableView
import executors.hideView
import viewutil.isViewVisible
import executors.showView

class QuestionDetailFragment : Fragment(), QuestionDetailCallbacks, AnswerItemListener, ProvideAnswerListener,
    AdClickListener, PermissionCallbacks, AttachmentListener, CoroutineScope {
	lateinit var presenter: QuestionDetailPresenter
	var load_answer_job: Job? = null
	lateinit var question: QuestionEntity
	lateinit var binding: QuestionDetailBinding

	lateinit var answerViewModel: LazyHolder<QuestionDetailViewModel>

	lateinit var viewModelHolder: LazyHolder<*>

	lateinit var lazyAudioRecorder: Lazy<AudioRecorder>

	lateinit var lazyFeedbackType: Lazy<FeedbackType>

	lateinit var lazyFeatureEnabled: Lazy<Boolean>

    var displayState = DisplayState(
        answerFeedbackDialogDisplayed = false,
        hasHintBalloonDisplayed = false
    )

	val getPresenter: QuestionPresenter get() = presenter
	val getQuestion: QuestionEntity get() = question
	val getAttachmentViewModel: AudioRecorder get() = lazyAudioRecorder.value
	val isFeatureEnabled: Boolean get() = lazyFeatureEnabled.value
	val getDetailViewModel: QuestionDetailViewModel get() = answerViewModel.value


	fun handleBackPress(): Boolean {
		// only while the feedback dialog hasn't been shown yet
		if (!displayState.answerFeedbackDialogDisplayed) {
			// when load_answer_job is processing
			if (load_answer_job?.isActive == true) {
				// Back pressed again while the feedback answer is still loading: cancel the load
				// and mark the dialog handled, so the next press skips the feedback check
				// entirely.
				load_answer_job?.cancel()
				displayState = displayState.copy(answerFeedbackDialogDisplayed = true)
				// False leaves the back press unconsumed, so normal back handling goes ahead.
				return false
			}
			// Process for displaying feedback popups.
			// Only when there is the feedback which fits the following conditions, feedback dialog will be displayed.
			// - the first item belongs to the login user
			// - the answers are not from Bot and not from the login user
			// - the answers don't contain login user's gift
			val presenterImpl = getPresenter as QuestionDetailPresenter
			val feedbackType = lazyFeedbackType.value
			val loginUser: UserPrefEntity = UserPref.user
			val answerListState = presenterImpl.getAnswerListState
			val thanksAnswer = answerListState.answers.firstOrNull()?.answerId
			// if the first item belongs to the login user...
			if (thanksAnswer != null && loginUser.id == thanksAnswer) {
				// exclude bot's answers and login user's own answers
				val filteredAnswers = answerListState.answers.filter { !it.answer.isBot && (it.userId == null || loginUser.id != it.userId) }
				// A null gift list counts as empty, so answers with no gifts never block the
				// dialog.
				if (filteredAnswers.isNotEmpty() &&
					// if the answers don't contain my gift
					filteredAnswers.flatMap { it.answer.gifts ?: emptyList() }.let { gifts ->
						gifts.isEmpty() || gifts.none { it.gifter.id == loginUser.id }
					}
				)
					(
						// when question feedback
					if (feedbackType == FeedbackType.QuestionFeedback.instance) {
							// Question feedback takes the last remaining answer; answer feedback
							// instead takes the first answer by the matching answerer, and no
							// match shows nothing.
							filteredAnswers.lastOrNull()
						} else {
							// when answer feedback
							(feedbackType as? FeedbackType.AnswerFeedback)?.let { answerFeedback ->
								filteredAnswers.firstOrNull { answer -> answer.userId != null && answer.userId == answerFeedback.answererId }
							}
						}

						)?.let { feedbackAnswer ->
						load_answer_job = viewLifecycleOwner.lifecycleScope.launch {
							loadAnswer(feedbackAnswer)
						}
						// Consumes the back press while the answer loads; the job is kept so a
						// second press can cancel it.
						return true
					}
			}
		}

		// With the input layout open, back runs the recording button's click if it is visible,
		// otherwise send if enabled; the press is consumed either way.
		if (isViewVisible(binding.inputLayout.root)) {
			if (isViewVisible(binding.inputLayout.recordingButton)) {
				binding.inputLayout.recordingButton.callOnClick()
			} else if (binding.inputLayout.sendButton.isEnabled) {
				binding.inputLayout.sendButton.callOnClick()
			}
			return true
		}
		if (isViewVisible(binding.attachmentContainer)) {
			// Default buttons are restored before closing, so the input row does not keep the
			// alternate buttons.
			showDefaultInputButtons()
			closeView(binding.attachmentContainer)
			return true
		}
		// Nothing was open, so the back press is left to the caller.
		return false
	}

	fun showStickerPicker() {
		showAlternateInputButtons()
		showView(binding.attachmentContainer)
		showView(binding.attachmentSelectContainer)
		hideView(binding.stickerContainer)
		hideView(binding.inputLayout.root)
		showView(binding.pickerContainer)
	}

	/**
	 * A question with no user counts as not premium.
	 */
	fun isPremiumEligible() = (UserPref.eligiblePremiumFeatures() || getQuestion.user?.premium == true)

	/**
	 * Returns true whenever the input layout is visible; send is clicked only when the recording
	 * button is hidden and the toggle is disabled.
	 */
	fun tryClickRecordingButton(): Boolean {
		if (isViewVisible(binding.inputLayout.root)) {
			if (isViewVisible(binding.inputLayout.recordingButton)) {
				return true
			}
			else if (binding.inputLayout.toggleButton.isEnabled) {
				return true
			} else {
				binding.inputLayout.sendButton.callOnClick()
				return true
			}
		}
		return false
	}


	override fun presetListItemClicked(item: AdItem) {
		AnalyticsTracker.track(item.type.name)
	}

	fun showAttachmentReplaceDialog(requestCode: Int) {
		DialogHelper.showDialog(AttachmentReplaceConfirmationDialog().apply {
			// The dialog's result comes back to this fragment with requestCode.
			setTargetFragment(this@QuestionDetailFragment, requestCode)
		}, parentFragmentManager, "AttachmentReplaceConfirmationDialog")
	}

	fun disableCommentEditing() {
		binding.commentEditText.apply {
			isFocusable = false
			isFocusableInTouchMode = false
		}
		disableView(binding.showAttachmentButton)
		disableView(binding.showStickerSelectorButton)
	}

	fun enableCommentEditing() {
		binding.commentEditText.apply {
			isFocusable = true
			// Touch focus comes back only while the field is visible, so a hidden field cannot
			// take focus from a tap.
			if (isViewVisible(this)) {
				isFocusableInTouchMode = true
			}
		}
		enableView(binding.showAttachmentButton)
		enableView(binding.showStickerSelectorButton)
	}

	@Parcelize
    data class DisplayState(
        /**
         * Whether the answer feedback dialog has already been handled.
         * This flag prevents to display dialog many times.
         */
        val answerFeedbackDialogDisplayed: Boolean,
        val hasHintBalloonDisplayed: Boolean
    ) : Parcelable
}
