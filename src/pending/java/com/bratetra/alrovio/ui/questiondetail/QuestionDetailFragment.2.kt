package com.bratetra.alrovio.ui.questiondetail

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import ads.AdClickListener
import app.mapping.AnswerItemListener
import app.questiondetail.dialog.AttachmentListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import comment.CommentViewModelHolder
import app.answer2.QuestionDetailCallbacks
import app.answer2.ScreenState
import databinding.QuestionDetailBinding
import json.JsonParser
import kotlinx.coroutines.CoroutineScope
import app.languageselector.SelectorAdapter
import question.QuestionType
import permission.PermissionCallbacks
import app.menu.InstantProfileDialog
import app.util.DialogHelper
import executors.ViewUtils
import app.ui.widget.ProvideAnswerListener

class QuestionDetailFragment : Fragment(),
    QuestionDetailCallbacks,
    AnswerItemListener,
    ProvideAnswerListener,
    AdClickListener,
    PermissionCallbacks,
    AttachmentListener,
    CoroutineScope {

    private var displayState: DisplayState = DisplayState()

    private val openedFrom: Lazy<String>
    private val userPref: UserPrefEntity
    private val commentViewModelHolder: CommentViewModelHolder

    lateinit var mentionTargetAdapter: SelectorAdapter

    lateinit var binding: QuestionDetailBinding

    // Updates the options menu and the input controls for the given screen state.
    fun applyViewState(state: ScreenState) {
        activity?.invalidateOptionsMenu()
        // The branch is picked by the enum's ordinal, so reordering the ScreenState entries
        // changes which block runs. Any ordinal above 2 falls into the last branch.
        when (state.ordinal) {
            0 -> {
                disableCommentEditing()
                showCommentKeyboard()
                runOnFirstEntry { adShow() }
                ViewUtils.hideView(binding.keyboardSwitchButtonContainer)
                ViewUtils.hideView(binding.showKeyboardButton)
                ViewUtils.hideView(binding.showAttachmentButton)
                ViewUtils.hideView(binding.showCameraButton)
                ViewUtils.hideView(binding.showPhotoSelectorButton)
                ViewUtils.showView(binding.showMiceSelectorButton)
                ViewUtils.showView(binding.micButton)
                ViewUtils.hideView(binding.cameraButton)
                ViewUtils.hideView(binding.albumButton)

                (presenter as QuestionDetailPresenter).useCase.mCurrentImagePath = null

                ViewUtils.collapseView(binding.attachmentPreview.audioThumbnailView)
            }
            1 -> {
                disableCommentEditing()
                showCommentKeyboard()

                ViewUtils.showView(binding.commentEditText)

                runOnFirstEntry { showFullAds() }
                ViewUtils.showView(binding.keyboardSwitchButtonContainer)
                ViewUtils.showView(binding.showKeyboardButton)
                ViewUtils.showView(binding.showAttachmentButton)
                ViewUtils.showView(binding.showCameraButton)
                ViewUtils.showView(binding.showPhotoSelectorButton)
                ViewUtils.showView(binding.showMiceSelectorButton)
                ViewUtils.showView(binding.answerSendButton)
                ViewUtils.showView(binding.showStickerSelectorButton)
                ViewUtils.showView(binding.micButton)
                ViewUtils.showView(binding.cameraButton)
                ViewUtils.showView(binding.albumButton)
                ViewUtils.showView(binding.attachmentPreview.deleteImage)
                ViewUtils.showView(binding.attachmentPreview.deleteVideo)
                // Sending starts disabled in this state, even though the button is shown.
                setSendButtonEnabled(false)
            }
            // This state leaves the controls as they are.
            2 -> Unit
            else -> {
                runOnFirstEntry { hideAllAds() }
                ViewUtils.hideView(binding.keyboardSwitchButtonContainer)
                ViewUtils.hideView(binding.showKeyboardButton)
                ViewUtils.hideView(binding.showAttachmentButton)
                ViewUtils.hideView(binding.showCameraButton)
                ViewUtils.hideView(binding.showPhotoSelectorButton)
                ViewUtils.hideView(binding.showMiceSelectorButton)
                ViewUtils.hideView(binding.answerSendButton)
                ViewUtils.hideView(binding.showStickerSelectorButton)
                ViewUtils.hideView(binding.micButton)
                ViewUtils.hideView(binding.cameraButton)
                ViewUtils.hideView(binding.albumButton)
                ViewUtils.hideView(binding.attachmentPreview.deleteImage)
                ViewUtils.hideView(binding.attachmentPreview.deleteVideo)
                ViewUtils.hideView(binding.commentEditText)
                enableCommentEditing()
                // The send button is only updated while the audio thumbnail is visible. Then it is
                // enabled exactly when the comment text is non-empty. Otherwise its current state
                // is kept.
                if (!ViewUtils.isHidden(binding.attachmentPreview.audioThumbnailView)) {
                    setSendButtonEnabled(!TextUtils.isEmpty(binding.commentEditText.text))
                }
                updateInputButtons()
                ViewUtils.collapseView(binding.attachmentContainer)
            }
        }
    }

    fun sendAnswerRequest() {
        (presenter as QuestionDetailPresenter).loadAnswers(question.id, question, isOwnQuestion())
    }

    private fun setSendButtonEnabled(enable: Boolean) {
        binding.answerSendButton.isEnabled = enable
    }

    private val isNativeLanguageMatch: Boolean
        get() {
            // This is true only when the screen was opened from "feed" and the question type is
            // "WhatsayQuestion". For any other source or type it is false, whatever the user's
            // languages are.
            if (openedFrom.value == "feed" && question.type == "WhatsayQuestion") {
                return userPref.nativeLanguages.any { question.languageId == it.languageId }
            }
            return false
        }

    private fun refreshLevelHint() {
        // The hint state is recorded as 1 before the type check, so COUNTRY and ERROR questions
        // also get it, even though no hint is shown for them.
        displayState = displayState.copy(levelHintState = 1)
        when (QuestionType.fromName(question.type)) {
            QuestionType.COUNTRY,
            QuestionType.ERROR -> {
                return
            }
            else -> binding.levelHintView.showHint()
        }
    }

    // This shows selected user profile in InstantProfileDialog.
    override fun showUserProfile(user: UserEntity) {
        // TextUtils.isEmpty also accepts null, so a null or empty name gets the toast and no
        // dialog is opened.
        if (TextUtils.isEmpty(user.name)) {
            showToast(R.string.common_unsubscribed_user_message)
            return
        }
        // Owners of the question are reported with a different source label than other viewers.
        val openFrom = if (isOwnQuestion()) "QuestionDetailOwner" else "QuestionDetail"
        val instantProfileDialog = InstantProfileDialog()
        val bundle = Bundle()
        // The user is passed as a JSON string in the arguments Bundle, which the dialog gets back
        // when it is recreated.
        bundle.putString("user", JsonParser().toJson(user))
        bundle.putString("openFrom", openFrom)
        instantProfileDialog.arguments = bundle
        // 2140 is the request code under which the dialog reports back to this fragment.
        instantProfileDialog.setTargetFragment(this, 2140)
        DialogHelper.showDialog(instantProfileDialog, parentFragmentManager, InstantProfileDialog::class.java.simpleName)
        ViewUtils.collapseView(binding.attachmentContainer)
    }

    // This shows the mention candidates for the typed keyword.
    override fun showMentionCandidates(keyWord: String?, mentionCandidates: List<*>) {
        ViewUtils.showRecycler(binding.mentionTargetList)
        mentionTargetAdapter.items = mentionCandidates
        mentionTargetAdapter.keyword = keyWord
        // Items and keyword are set before the adapter is attached, so the list binds with the new
        // candidates.
        binding.mentionTargetList.adapter = mentionTargetAdapter
    }
}
