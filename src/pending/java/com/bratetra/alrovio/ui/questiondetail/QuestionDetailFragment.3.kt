package com.bratetra.alrovio.ui.questiondetail

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.c_2
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ad.AdClickListener
import app.ad.AdType
import app.answer2.QuestionDetailCallbacks
import app.answer2.QuestionDetailViewAnimator
import app.answer2.ScreenState
import app.audio.AppPreferences
import app.audio.CancelClickListener
import app.audio.CountdownTimer
import app.billing2.MediaPlayParams
import app.billing2.PremiumFeature
import billing.PremiumParams
import app.common.DialogUtils
import app.dialog.AnswerSelectListener
import executors.disable
import executors.enable
import executors.hide as hidden
import executors.show
import executors.visible
import app.funnel.FunnelTracker
import app.holder.ItemHolderBinder
import app.mapping.AiAnswerItem
import app.mapping.AnswerItem
import app.ui.widget.ProvideAnswerListener
import app.messaging.ServiceHolder
import app.questiondetail.dialog.AiAnswerOptionDialog
import app.questiondetail.dialog.AnswerActionDialog
import app.questiondetail.dialog.AttachmentListener
import app.questiondetail.dialog.InfoDialogFragment
import app.questiondetail.dialog.TargetLanguageDialog
import app.review.DialogHelper
import app.mapping.AnswerItemListener
import app.util6.AppUtils
import app.version.VersionUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.ReviewDescriptionPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.camera.CameraActivity
import databinding.QuestionDetailBinding
import databinding.ThankYouFeedbackBinding
import permission.AttachmentOption
import permission.PermissionCallbacks
import rr.w_2
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.Lazy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class QuestionDetailFragment : Fragment(), QuestionDetailCallbacks, ProvideAnswerListener,
    AnswerItemListener, AdClickListener, PermissionCallbacks, AttachmentListener, CoroutineScope {
    lateinit var userPref: UserPrefEntity
    lateinit var question: QuestionEntity
    /**
     * Each read builds a fresh Job, so coroutines launched from this scope share no parent job
     * with one another.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()
    lateinit var presenter: QuestionDetailPresenter

    var displayState: DisplayState? = null;

    lateinit var binding: QuestionDetailBinding

    var hasPremiumFeatures: Boolean = false

    lateinit var answerAdapter2: ItemHolderBinder

    lateinit var dialogHelperLazy: Lazy<DialogHelper>

    var isMentionEnabled = false

    fun showLanguageQualityDialog() {
        // Returns without a dialog when the question has no language id or the user has no native
        // language; only the first native language is used.
        val targetLanguageId = requireQuestion().languageId?.toInt() ?: return
        val user = userPref
        val nativeLanguage = user.nativeLanguages.firstOrNull() ?: return
        val nativeLanguageId = nativeLanguage.languageId
        val currentQualityPoint = nativeLanguage.qualityPoint
        val borderLine = user.canAnswerIxbeVoQuestionsRequiredPoints
        val d = TargetLanguageDialog()
        val args = Bundle()
        args.putInt("targetLanguageId", targetLanguageId)
        args.putInt("nativeLanguageId", nativeLanguageId)
        args.putInt("currentQualityPoint", currentQualityPoint)
        args.putInt("borderLine", borderLine)
        d.arguments = args
        d.show(
            childFragmentManager,
            TargetLanguageDialog::class.java.simpleName
        )
    }

    /**
     * Returns silently when the item at position is not the expected type or carries no answer.
     */
    fun showAnswerOptionDialog(position: Int, option: Int) {
        // Option 10 opens the dialog for an AI answer
        if (option == 10) {
            val answerItem = c_2.v(position, answerAdapter2.q) as? AiAnswerItem
            val answer = answerItem?.answer
                ?: return

            val question = requireQuestion()
            val args = Bundle()
            args.putParcelable("question", question)
            args.putParcelable("answer", answer)
            args.putInt("option", option)
            val answerOption = AiAnswerOptionDialog().apply {
                this.arguments = args
                viewModelFactory =
                    AnswerSelectListener(this@QuestionDetailFragment, this, 2)

            }

            answerOption.show(
                parentFragmentManager,
                AiAnswerOptionDialog::class.simpleName
            )
        } else {
            val answerItem = c_2.v(position, answerAdapter2.q) as? AnswerItem
            val answer = answerItem?.answerItem?.answer
            if (answer != null) {
                // The top-percentage flag is computed for the question's own language, not the
                // user's native one.
                val isTopPercentageUser = userPref.isTopPercentageUser(requireQuestion().languageId)
                val question = requireQuestion()
                val bundle = Bundle().apply {
                    putParcelable("question", question)
                    putParcelable("answer", answer)
                    putInt("option", option)
                    putInt("editedAnswerPosition", position)
                    putBoolean("top_percentage_user", isTopPercentageUser)
                    putBoolean("isBlock",hasPremiumFeatures)
                }
                AnswerActionDialog().apply {
                    arguments = bundle
                    onActionListener =
                        ServiceHolder(this@QuestionDetailFragment, this, answer, 21)
                }.show(
                    parentFragmentManager,
                    AnswerActionDialog::class.java.simpleName
                )
            }
        }
    }

    fun openSupportFlow(
        mediaParams: MediaPlayParams?,
        source: String?
    ) {
        // Skipped when detached, since requireContext would throw without an activity.
        if (activity != null) {
            val intent = BillingActivity.createIntent(
                requireContext(),
                PremiumParams(
                    PremiumFeature.QUESTION_DETAIL,
                    source,
                    mediaParams = mediaParams
                ),
                false
            )
            startActivity(intent)
        }
    }

    override fun onAdClicked(type: AdType) {
        val intent = BillingActivity.createIntent(
            requireContext(),
            PremiumParams(type.premiumFeature, "question detail ad"),
            false
        )

        startActivity(intent)
    }

    fun showVoiceRequiredDialog() {
        val activity = (activity ?: return)
        // No dialog is shown on a finishing activity, whose window is being torn down.
        if (!activity.isFinishing) {
            AlertDialog.Builder(requireContext(), R.style.ConfirmDialogTheme)
                .setMessage(R.string.answer_required_voice)
                .setPositiveButton(R.string.common_ok, CancelClickListener(5)).show()
        }
    }

    fun resetRecordingView() {
        getDetailViewModel().reset()
        binding.audioRecorder.closeButton.enable()
        binding.audioRecorder.doneButton.disable()
        binding.audioRecorder.noteText.setText(R.string.audio_recorder_note_record)
        val hasPermission = isPremiumEligible()
        // Premium users get 60 * 1000 = 60000 ms of recording; everyone else gets 10 * 1000 =
        // 10000 ms.
        val timeLimit = if (hasPermission) 60 * 1000 else 10 * 1000
        binding.audioRecorder.recordingProgress.setProgressMillis(0)
        binding.audioRecorder.setIsPremium(hasPermission)
        CountdownTimer.start(getDetailViewModel().countdown(), timeLimit)
        (requirePresenter() as QuestionDetailPresenter).useCase.attachment = null
        binding.attachmentPreview.audioThumbnailView.hidden()
        binding.audioRecorder.root.visible()
        applyViewState(ScreenState.INIT)
        FunnelTracker.logPremiumPrompt(6, "show_landing_page_from_recording_question_detail", null)
    }

    fun showReviewPopupIfNeeded() {
        // Once a thank-you message has been shown, isMentionEnabled stays true and this popup is
        // not offered again from this fragment.
        if (!isMentionEnabled) {
            // Skipped while an InfoDialogFragment is already present, so the two dialogs never
            // stack.
            val fragmentHide = fragmentManager?.findFragmentByTag(InfoDialogFragment::class.java.simpleName)
            if (fragmentHide !is InfoDialogFragment) {
                val dialog: DialogHelper = dialogHelperLazy.value
                val activity = requireActivity()
                val tag = DialogHelper.TAG
                // The popup is only considered after the tutorial; new users get it directly, with
                // no version or date check.
                if (AppPreferences.isTutorialFinished()) {
                    val pref = ReviewDescriptionPref
                    if (pref.isNewUser) {
                        DialogUtils.show(dialog, activity.supportFragmentManager, tag)
                    } else {
                        val appVersion = VersionUtils.getVersionName(activity)
                        // A blank stored version is seeded with the current one, so the check
                        // below sees no version change and skips the popup on this call.
                        if (pref.lastPopupAppVersion.isBlank()) {
                            pref.lastPopupAppVersion = VersionUtils.getVersionName(activity)
                        }
                        // Show again only after a version change and at least a month since the last popup
                        if (appVersion != pref.lastPopupAppVersion &&
                            !pref.lastPopupDay.plusMonths(1)
                                .isAfter(LocalDateTime.now(ZoneId.of("GMT")))
                        ) {
                            DialogUtils.show(dialog, activity.supportFragmentManager, tag)
                        }
                    }
                }
            }
        }
    }

    fun showThankYouForFeedback(isPositive: Boolean) {
        // Setting this first stops showReviewPopupIfNeeded from opening over the thank-you view.
        isMentionEnabled = true
        val binding = binding
        val container = binding.root as ViewGroup
        val inflater = layoutInflater
        val view: ThankYouFeedbackBinding =
            ThankYouFeedbackBinding.inflate(inflater, container, false)
        val displayView = view.root
        launch {
            feedbackToast(view, this@QuestionDetailFragment, isPositive, container, displayView)
        }

    }

    fun showAttachedImage(path: String) {
        binding.attachmentPreview.imageThumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.attachmentPreview.imageThumbnailContainer.visible()
        binding.attachmentPreview.audioThumbnailView.hidden()
        binding.attachmentPreview.videoThumbnailContainer.hidden()
        // The thumbnail is loaded from the local file path; attaching an image enables sending.
        val request = w_2.d().f(File(path))
        request.d(2)
        request.c(2)
        request.b(binding.attachmentPreview.imageThumbnail, null)
        setSendButtonEnabled(true)
    }

    /**
     * Nothing happens when isSubmit is false. Each branch checks for an existing attachment first
     * and offers a replace dialog instead of adding a second one.
     */
    override fun onAttachmentOptionSelected(type: AttachmentOption, isSubmit: Boolean) {
        if (isSubmit) {
            // Ordinal 2 picks an image, 1 opens the camera, 3 starts a voice recording
            when (type.ordinal) {
                2 -> {
                    val presenter = requirePresenter() as QuestionDetailPresenter
                    val isAlreadyAdded = presenter.useCase.hasAttachment()
                    if (isAlreadyAdded) {
                        presenter.view.showAttachmentReplaceDialog(140)
                    } else {
                        val fragment = presenter.view
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "image/*"
                        // Request code 2 is what the result handler must match for the picked
                        // image.
                        fragment.startActivityForResult(intent, 2)
                    }
                }
                1 -> {
                    val presenter = requirePresenter() as QuestionDetailPresenter
                    val isAlreadyAdded = presenter.useCase.hasAttachment()
                    if (isAlreadyAdded) {
                        presenter.view.showAttachmentReplaceDialog(130)
                    } else {
                        val fragment = presenter.view
                        // Request code 1 is what the result handler must match for the camera
                        // result.
                        fragment.startActivityForResult(
                            CameraActivity.createIntent(fragment.requireContext()),
                            1
                        )
                    }
                }
                3 -> {
                    val presenter = requirePresenter() as QuestionDetailPresenter
                    val isAlreadyAdded = presenter.useCase.hasAttachment()
                    if (isAlreadyAdded) {
                        presenter.view.showAttachmentReplaceDialog(150)
                    } else {
                        presenter.view.resetRecordingView()
                    }
                }
            }
        }
    }

    /**
     * Each flag on the app controller is flipped before showing, so the positive and negative
     * thank-you views each appear at most once while the flag stays set.
     */
    fun handleFeedbackPrompt(isPositive: Boolean) {
        if (isPositive) {
            if (!AppUtils.getAppController().notificationsReady) {
                AppUtils.getAppController().notificationsReady = true
                this.showThankYouForFeedback(isPositive)
            }
        } else if (!AppUtils.getAppController().analyticsEnabled) {
            AppUtils.getAppController().analyticsEnabled = true
            this.showThankYouForFeedback(isPositive)
        }
    }

    fun showLoadingAnimation(drawable: Int) {
        showCommentKeyboard()
        w_2.d().e(drawable).b(binding.loadingImage, null)
        binding.flashBackground.setImageResource(R.drawable.rotate_bg_flash)
        // Posted to the root view so the animator runs on a later main-thread pass, after the
        // image changes above are applied.
        binding.root.post(QuestionDetailViewAnimator(this, 1))
    }

    fun updateInputButtons() {
        binding.showCameraButton.show()
        binding.showAttachmentButton.visible()
        binding.showKeyboardButton.show()
        binding.showStickerSelectorButton.visible()
        binding.answerSendButton.visible()
        // Photo and mic selectors are hidden while the regular input buttons are shown.
        binding.showPhotoSelectorButton.hidden()
        binding.showMiceSelectorButton.hidden()
    }
}
