/*
 * Presents a question's detail screen by sitting between a fragment view and an interactor. User
 * actions from the view (votes, likes, bookmarks, posting answers, attaching images or audio) are
 * passed to the interactor, and the interactor calls back into the display methods here, which
 * mostly forward straight to the view. Little state lives here: the running voice-recording timer,
 * a flag that starts the progress animation once per recording, and the camera output file
 * awaiting its activity result. attachView must run before anything touches the view, and
 * prepareCamera must run before a camera result arrives.
 */
package com.bratetra.alrovio.presentation.presenter.questionDetail

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Html
import android.view.MotionEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.RemoteConfigManager
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.entity.response.AnsweredUser
import com.bratetra.alrovio.data.entity.response.Audio
import com.bratetra.alrovio.data.entity.response.Keyword
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.domain.interactor.questionDetail.QuestionDetailInteractor
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.enums.QuestionType
import com.bratetra.alrovio.enums.QuickReplyAnimationType
import com.bratetra.alrovio.presentation.view.QuestionDetailFragmentView
import com.bratetra.alrovio.presentation.viewModel.AnswerViewModel
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.ui.QuestionDetail.MentionHelper
import com.bratetra.alrovio.util.IOUtil
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.ProgressBarAnimation
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.Subscriptions

class QuestionDetailPresenterImpl constructor(val interactor: QuestionDetailInteractor, val mentionHelper: MentionHelper) : QuestionDetailPresenter {
    companion object {
        /**
         * Request code matched in onActivityResult; that result carries the chosen Locale under
         * the "locale" extra.
         */
        const val REQ_SWITCH_LANGUAGE = 10

        /**
         * Menu kinds passed to the view's option-menu calls; onClickAnswerOptionMenu decides which
         * one applies.
         */
        const val MY_ANSWER_MENU = 0
        const val MY_QUESTION_OTHERS_ANSWER_MENU = 1
        const val DEFAULT_ANSWER_MENU = 2
        const val STAMP_ANSWER_MENU = 3

        /**
         * Level ids compared with questionLevel in setHintView; any other value sets no level
         * hint.
         */
        const val BEGINNER = 1
        const val BEGINNER_INTERMEDIATE = 2
        const val INTER_MEDIATE = 3
        const val ADVANCED = 4
        private val TAG = QuestionDetailPresenterImpl::class.java.simpleName
    }

    /**
     * Set only in attachView; calling any view-forwarding method first throws Kotlin's
     * uninitialized-lateinit exception.
     */
    private lateinit var view: QuestionDetailFragmentView
    /**
     * Holds the ten-second auto-stop timer from recordVoice; stopRecording and detachView
     * unsubscribe it.
     */
    private var recordingSubscription = Subscriptions.empty()
    /**
     * Makes sure publishProgress starts only once per recording; it is cleared again when
     * recording stops, by hand or by the timer.
     */
    private var isProgressPublishing = false
    /**
     * Output file of the last camera launch, stored by prepareCamera and read when request code 1
     * returns.
     */
    private var imageFile: File? = null

    override fun attachView(view: QuestionDetailFragmentView) {
        // The view is stored before the interactor gets the presenter, so callbacks the interactor
        // makes from here on can already reach the view.
        this.view = view
        interactor.attachPresenter(this)
    }

    /**
     * The recording timer is cancelled and the interactor is closed; the view reference is kept.
     */
    override fun detachView() {
        recordingSubscription.unsubscribe()
        interactor.close()
    }

    // region View Actions
    override fun showMessage(messageId: Int) {
        view.showMessage(messageId)
    }

    override fun attachQuestionDetailViewToFragment(id: Long?) {
        // A non-null id lets the interactor decide between the owner and not-owner layouts;
        // without an id the not-owner layout is used directly.
        if (id != null) {
            interactor.setQuestionDetailDirection(id)
        } else {
            view.attachNotOwnerQuestionDetailViewToFragment()
        }
    }

    override fun loadAnswer(id: Long?, question: Question?) {
        // A passed-in question is shown at once, before any load, so content appears while answers
        // are fetched.
        if (question != null) {
            interactor.showQuestionContent(question, QuestionType.from(question!!.type))
        }

        // In tutorial mode neither the loading spinner nor the network load happens.
        if (!interactor.isTutorial) {
            // Show loading
            view.showAnswerLoadingProgress()

            if (id != null) {
                interactor.loadQuestionDetail(id)
            }
        }
    }

    override fun bookmark(questionType: String, questionId: Long, bookmarkId: Long?) {
        interactor.handleBookmarkAction(questionType, questionId, bookmarkId)
    }

    override fun playAudio(id: Long?, audioUrl: String?) {
        interactor.prepareAudioFile(id, audioUrl)
    }

    override fun stopAudio() {
        view.stopPlayingAudio()
    }

    override fun onClickNatural(questionId: Long, choiceParams: ChoiceParams) {
        interactor.choiceNatural(questionId, choiceParams)
    }

    override fun onClickALittleUnnatural(questionId: Long, choiceParams: ChoiceParams, votedLanguageId: Long?) {
        interactor.choiceALittleUnnatural(questionId, choiceParams, votedLanguageId)
    }

    override fun onClickUnnatural(questionId: Long, choiceParams: ChoiceParams, votedLanguageId: Long?) {
        interactor.choiceUnnatural(questionId, choiceParams, votedLanguageId)
    }

    override fun onClickNotUnderstand(questionId: Long, choiceParams: ChoiceParams, votedLanguageId: Long?) {
        interactor.choiceNotUnderstand(questionId, choiceParams, votedLanguageId)
    }

    override fun showProvideAnswerPopupIfNeed(languageId: Long?) {
        // The answer dialog is offered only when languageId matches one of the current user's
        // native languages.
        val hoge = UserModel.nativeLanguageInfo.filter { it.longId == languageId }
        if (hoge.firstOrNull() != null) {
            view.showProvideAnswerDialog()
        }
    }

    override fun processAnswerTextChanges(text: String?, cursorPosition: Int, question: Question, hasAudio: Boolean) {
        // With an image or audio attached, the send button stays enabled whatever the text is.
        // Without one, it needs text with at least one non-whitespace character. For example, text
        // "  " with nothing attached disables sending and hides mentions.
        if (interactor.hasImage() || interactor.hasAudio()) {
            view.setAnswerSendButtonEnable(true)
            if (text.isNullOrEmpty()) {
                view.hideMentionList()
            } else {
                if (!text.isNullOrEmpty() && !text?.trim()?.isEmpty()!!) {
                    view.setAnswerSendButtonEnable(true)
                    // The mention helper decides from the text and cursor whether a mention is
                    // being typed. The filter keyword and the question's candidates then feed the
                    // list.
                    if (mentionHelper.shouldShowMentionList(text, cursorPosition)) {
                        // The hint view is left in place when the question has audio.
                        if (!hasAudio) {
                            view.hideHintView()
                        }
                        val filter = mentionHelper.extractFilterKeyword(text, cursorPosition)
                        val mentionCandidates = interactor.getMentionCandidates(question)
                        view.showMentionList(filter, mentionCandidates)
                    } else {
                        view.hideMentionList()
                    }
                } else {
                    view.hideMentionList()
                }
            }
        } else {
            // Only null text is handled here; an empty string falls to the else branch, where the
            // blank check disables sending.
            if (text == null) {
                view.setAnswerSendButtonEnable(false)
                view.hideMentionList()
            } else {
                if (!text.isNullOrEmpty() && !text?.trim()?.isEmpty()!!) {
                    view.setAnswerSendButtonEnable(true)
                    if (mentionHelper.shouldShowMentionList(text, cursorPosition)) {
                        if (!hasAudio) {
                            view.hideHintView()
                        }
                        val filter = mentionHelper.extractFilterKeyword(text, cursorPosition)
                        val mentionCandidates = interactor.getMentionCandidates(question)
                        view.showMentionList(filter, mentionCandidates)
                    } else {
                        view.hideMentionList()
                    }
                } else {
                    view.setAnswerSendButtonEnable(false)
                    view.hideMentionList()
                }
            }
        }
    }

    override fun closeComposeAreaIfNeeded(closed: Boolean, user: Long?, question: Long?) {
        // A missing user or question id always hides the compose area.
        if (user == null) {
            view.hideComposeArea()
        } else if (question == null) {
            view.hideComposeArea()
        } else {
            // When closed, the area is hidden unless both ids are equal. When not closed, nothing
            // changes.
            if (closed && user != question) {
                view.hideComposeArea()
            } else if (closed && user == question) {
                return
            }
        }
    }

    override fun onClickSendAnswerButton(content: String, question: Question) {
        interactor.postAnswer(content, question)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Camera result: the photo was written to imageFile, so prepareCamera must have stored
            // it; if not, the path is null.
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val path = imageFile?.path
                    interactor.saveImageFile(path)
                    view.showImageThumbnail(path)
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val context = view.context
                    if (data != null) {
                        // Picked uris containing "mediakey" are copied to a local image first. A
                        // failed copy attaches no image and shows the common error message.
                        if (data?.data.toString().contains("mediakey")) {
                            try {
                                val path = IOUtil.createImageAndGetPath(data?.data)
                                interactor.saveImageFile(path)
                                view.showImageThumbnail(path)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                view.showMessage(R.string.error_common_message)
                            }
                        } else {
                            // Any other picked uri is turned into a file path with the view's
                            // context.
                            val path = IOUtil.getPath(data?.data, context)
                            interactor.saveImageFile(path)
                            view.showImageThumbnail(path)
                        }
                    }
                }
            }
            REQ_SWITCH_LANGUAGE -> {
                // Handled whatever the resultCode is, as long as data is present.
                if (data != null) {
                    val locale = data!!.getSerializableExtra("locale") as Locale
                    view.switchToOpponentNativeSpeakerView(locale)
                }
            }
            3003 -> {
                view.toSecondTutorial()
            }
            128 -> {
                view.showQuestionFeedOnFinishTutorial()
            }
            140 -> {
                if (data != null) {
                    // -1 marks a missing id, so no profile is shown.
                    val id = data.getLongExtra("id", -1)
                    if (id != -1L) {
                        view.showProfileFromDialog(id)
                    }
                }
            }
            112 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Without data the flag falls back to false, so choices are reset only when
                    // the result says so.
                    val isClickedFeatured = data?.getBooleanExtra("shouldUpdateQuestionDetail", false) ?: false
                    if (isClickedFeatured) {
                        view.resetChoiceState()
                    }
                }
            }
        }
    }

    override fun prepareCamera(uri: Uri, pictureFile: File) {
        // The camera app writes the photo to uri, and pictureFile is kept so the result handler
        // knows which file was filled.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
        imageFile = pictureFile
        // Every activity that can handle the capture intent gets read and write access to uri,
        // since any of them may be the one the user picks.
        val listResInf = view.context.packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in listResInf) {
            val packageName = resolveInfo.activityInfo.packageName
            view.context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        view.startTakePhoto(intent)
    }

    override fun prepareAlbum() {
        var intent: Intent

        intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"

        view.startPickImageFromAlbum(intent)
    }

    override fun deleteImage() {
        interactor.deleteImage()
    }

    override fun deleteAudio() {
        interactor.deleteAudio()
    }

    override fun prepareVoiceRecorder() {
        view.startRecordingVoice()
    }

    override fun startRecording(event: MotionEvent?, ioUtil: IOUtil): Boolean {
        // Press starts recording through the view; release stops it and saves the file. Other
        // actions and a null event do nothing.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                recordVoice(ioUtil)
            }
            MotionEvent.ACTION_UP -> {
                stopRecording(ioUtil)
            }
        }
        // False in every case, including after a press or release.
        return false
    }

    override fun showAudioThumbnail(path: String?) {
    }

    override fun recordVoice(ioUtil: IOUtil, animation: ProgressBarAnimation) {
        // interval emits 0 to 9, one per second, on the io scheduler, and take(10) ends it after
        // the tenth. The map turns these into 1 to 10 on the main thread, so each value is the
        // seconds elapsed. Ten therefore means ten seconds of recording.
        recordingSubscription = Observable.interval(1L, TimeUnit.SECONDS, Schedulers.io())
            .take(10)
            .observeOn(AndroidSchedulers.mainThread())
            .map { (it + 1L).toInt() }
            .filter { it <= 10 }
            .subscribe {
                if (it >= 0) {
                    view.updateRecordingTime()
                    // The progress animation is started only on the first tick, with 1000 passed
                    // to publishProgress.
                    if (!isProgressPublishing) {
                        isProgressPublishing = true
                        view.publishProgress(1000, animation)
                    }
                }
                // stop recording when the count reaches 10
                if (it == 10) {
                    view.stopRecording(ioUtil)
                    view.stopPublishingProgress(animation)
                    view.hideRecorder()
                    isProgressPublishing = false
                    // The audio is kept only when the recorder reports a valid file size;
                    // otherwise the common error message is shown instead of a thumbnail.
                    if (ioUtil.isValidFileSize) {
                        view.showAudioThumbnail()
                        saveAudio(ioUtil.recordingFilePath)
                    } else {
                        view.showMessage(R.string.error_common_message)
                    }
                }
            }
    }

    override fun onClickAudioThumbnailDefault() {
        view.playRecordedAudio()
    }

    override fun onClickAudioThumbnailPlaying() {
        view.stopPlayingRecordedAudio()
    }

    override fun setHintTextByQuestion(question: Question) {
        view.showHintTextToEditTextByQuestion(question)
    }

    override fun setCommentEditTextFunctionBySelectedStatus(keywords: List<Keyword>, type: QuestionType?) {
        // Only WHICH questions let the interactor enable or disable the comment box from the
        // keywords.
        if (type != null && type == QuestionType.WHICH) {
            interactor.shouldEnableCommentEditText(keywords)
        }
    }

    override fun behaveTutorialIfNeeded(tutorialAnswerShowCaseConfig: Long, shouldShowAnsweringShowCase: Boolean, shouldShowTemplateShowCase: Boolean) {
        // When shouldShowAnsweringShowCase is set, config 1 gives the showcase and any other
        // config the attention view. The template showcase is shown only when the answering flag
        // is false.
        when {
            tutorialAnswerShowCaseConfig == 1L && shouldShowAnsweringShowCase -> view.showAnsweringShowCase()
            tutorialAnswerShowCaseConfig != 1L && shouldShowAnsweringShowCase -> view.showAnswerAttention()
            shouldShowTemplateShowCase -> view.showTemplateShowCase()
        }
    }


    override fun showTutorialFinishDialog(otherUserNativeLanguageId: Long?, dialogConfig: Long) {
        when {
            // Config 1 shows the finish dialog and config 2 offers a language change; any other
            // value shows nothing.
            dialogConfig == 1L -> view.showTutorialFinishDialog()
            dialogConfig == 2L -> showChangeLanguageDialog(otherUserNativeLanguageId)
        }
    }

    override fun setSavedStrings(instantMentionLink: String?, sentence: String, nativeLanguage: String, ixbeVo: String, name: String) {
        // API 24 and up use the flags overload of Html.fromHtml in compact mode; older devices use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.showSavedString(Html.fromHtml(instantMentionLink, Html.FROM_HTML_MODE_COMPACT), sentence, nativeLanguage, ixbeVo)
        } else {
            view.showSavedString(Html.fromHtml(instantMentionLink), sentence, nativeLanguage, ixbeVo)
        }
    }
    // endregion

    // region Utils
    private fun showChangeLanguageDialog(languageId: Long?) {
        // Falls back to the plain finish dialog when there is no language id or no locale is known
        // for it.
        when (languageId) {
            null -> view.showTutorialFinishDialog()
            else -> {
                val locale = LanguageInfoManager.getLocaleByLanguageId(languageId)
                when (locale) {
                    null -> view.showTutorialFinishDialog()
                    else -> view.showChangeLanguageDialog(locale)
                }
            }
        }
    }

    private fun recordVoice(util: IOUtil): Boolean {
        // Only starts the view's recorder; the ten-second timer is the public recordVoice, which
        // takes the animation.
        view.progressRecording(util)
        return false
    }

    private fun stopRecording(util: IOUtil): Boolean {
        // An unsubscribed timer means recording already stopped, for example after the ten-second
        // auto-stop. A later release then does nothing, so the audio is not saved twice.
        if (recordingSubscription.isUnsubscribed) {
            return false
        }
        if (isProgressPublishing) {
            isProgressPublishing = false
        }
        // The recorder is stopped before the timer is cancelled and before the file size is
        // checked, so the size reflects the finished file.
        view.stopRecording(util)
        recordingSubscription.unsubscribe()
        if (util.isValidFileSize) {
            view.showAudioThumbnail()
            saveAudio(util.recordingFilePath)
        } else {
            view.showMessage(R.string.error_common_message)
        }
        return false
    }

    override fun saveAudio(path: String?) {
        interactor.saveAudioFile(path)
    }

    // endregion

    // region Audio action
    override fun playAnswerAudio(canPlayAudio: Boolean, audioId: Long?, audioUrl: String?, position: Int) {
        when {
            // When playback is not allowed, the premium feature dialog is shown instead and no
            // audio is prepared.
            canPlayAudio -> interactor.prepareAnswerAudioFile(audioId, audioUrl, position)
            else -> {
                view.showPremiumFeatureDialogAudio()
            }
        }
    }

    override fun stopAnswerAudio(position: Int) {
        view.stopPlayingAnswerAudio(position)
    }
    // endregion

    // region Optionmenu
    override fun updateAnswerOnDeleteAnswer(question: Question) {
        interactor.convertAnswerToAnswerViewModel(question)
    }

    override fun onClickAnswerProfileImage(answeredUser: AnsweredUser) {
        val user = interactor.createUserFromAnsweredUser(answeredUser)
        view.showInstantProfileDialogFromAnswer(user)
    }

    override fun onClickAnswerOptionMenu(answerId: Long?, stampId: Long?, answeredUserId: Long?, currentUserId: Long?, question: Question, position: Int) {
        // No menu at all when the answer or answerer id is missing. A question without a user id
        // always gets the default menu.
        when (answerId) {
            null -> return
            else -> {
                val answofquestioner = question.user?.id
                when (answeredUserId) {
                    null -> return
                    else -> {
                        when (answofquestioner) {
                            null -> view.showDefaultOptionMenu(position, DEFAULT_ANSWER_MENU)
                            else -> {
                                when {
                                    // The own-answer check comes first, so a questioner's own
                                    // answer gets the full menu. For example, current 5,
                                    // questioner 5, answerer 7 gives the questioner menu; answerer
                                    // 5 gives the full menu, or the stamp menu when stampId is
                                    // set.
                                    isEditableAnswer(currentUserId, answofquestioner, answeredUserId) -> {
                                        // can edit or delete my answer
                                        when (stampId) {
                                            null -> view.showFullOptionMenu(position, MY_ANSWER_MENU)
                                            else -> view.showFullOptionMenu(position, STAMP_ANSWER_MENU)
                                        }
                                    }
                                    isQuestioner(currentUserId, answofquestioner) -> {
                                        // able to select perfect answer.
                                        view.showQuestionerOptionMenu(position, MY_QUESTION_OTHERS_ANSWER_MENU)
                                    }
                                    else -> view.showDefaultOptionMenu(position, DEFAULT_ANSWER_MENU)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun reloadAnswerOnEditIfNeeded(answerId: Long, editedAnswerPosition: Int, defaultPosition: Int, tutorialFinish: Boolean) {
        // A reload needs a changed position, a finished tutorial and a non-zero answerId. For
        // example, positions 3 and -1 with answerId 42 reload the answer at 3.
        if (editedAnswerPosition != defaultPosition) {
            if (tutorialFinish) {
                if (answerId == 0L) {
                    return
                }
                interactor.reloadAnswer(editedAnswerPosition, answerId)
            }
        }
    }

    override fun showAnsweringTutorialFinishDialog(config: Int) {
    }

    override fun postSticker(stickerId: Long, questionId: Long, type: String, languageId: Long, questionerId: Long?, question: Question) {
        interactor.postSticker(stickerId, questionId, type, languageId, questionerId, question)
    }
    // endregion

    // region QuestionDetail View Action
    override fun showUserName(userId: Long?, name: String) {
        view.showUserName(userId, name)
    }

    override fun setQuestionToView(question: Question) {
        view.setQuestionToQuestionDetailView(question)
    }

    override fun attachOwnerView() {
        view.attachOwnerQuestionDetailViewToFragment()
    }

    override fun attachNotOwnerView() {
        view.attachNotOwnerQuestionDetailViewToFragment()
    }

    override fun showTimeAgo(createdAt: String) {
        view.showTimeAgo(createdAt)
    }

    override fun showUserProfileImage(profileUrl: String?, userId: Long?) {
        view.showUserProfileImage(profileUrl, userId)
    }

    override fun showNativeLanguage(languageId: Long?) {
       view.showNativeLanguage(languageId)
    }

    override fun showIxbeVo(languageId: Long?) {
        view.showIxbeVo(languageId)
    }

    override fun showIxbeVoLevel(levelId: Long) {
        view.showIxbeVoLevel(levelId)
    }

    override fun showNationality(countryId: Long?) {
        view.showNationality(countryId)
    }

    override fun showLanguageQuestionSubTitle(languageId: Long?) {
        view.showLanguageQuestionSubTitle(languageId)
    }

    override fun showCountryQuestionSubTitle(countryId: Long?) {
        view.showCountryQuestionSubTitle(countryId)
    }

    override fun showQuestionContent(question: Question) {
        view.showQuestionContent(question)
    }

    override fun showAudioPlayer(audioId: Long?, audioUrl: String?) {
       if (audioUrl != null) {
           view.showAudioPlayer(audioId, audioUrl)
       }
    }

    override fun showAttachedImage(imageId: Long?, imageUrl: String?) {
        if (imageUrl != null) {
            view.showAttachedImage(imageId, imageUrl)
        }
    }

    override fun setBookmark(bookmarkableId: Long?) {
        view.setBookmarkableId(bookmarkableId)
    }

    override fun setBookmarkIdToAnswer(answerID: Long?, bookmarkID: Long?) {
        view.setBookmarkableIdToAnswer(answerID, bookmarkID)
    }


    override fun removeBookmark() {
        view.removeBookmark()
    }

    override fun removeAnswerBookmark(answerId: Long?) {
        view.removeAnswerBookmark(answerId)
    }

    override fun showFirstBookmarkDialog() {
        view.showFirstBookmarkDialog()
    }

    override fun startPlayingAudio(audio: Audio) {
        view.startPlayingAudio(audio)
    }

    override fun startPlayingAnswerAudio(audio: Audio, position: Int) {
        view.startPlayingAnswerAudio(audio, position)
    }

    override fun setNaturalChoiceCount(updatedNaturalCount: Long?) {
        // A null count leaves the displayed count unchanged; the other three setters below follow
        // the same rule.
        when (updatedNaturalCount) {
            null -> return
            else -> {
                view.setNaturalChoiceCount(updatedNaturalCount)
            }
        }
    }

    override fun setALittleNaturalChoiceCount(updatedALittleNaturalCount: Long?) {
        when (updatedALittleNaturalCount) {
            null -> return
            else -> {
                view.setALittleNaturalChoiceCount(updatedALittleNaturalCount)
            }
        }
    }

    override fun setUnnaturalChoiceCount(updatedUnnaturalCount: Long?) {
        when (updatedUnnaturalCount) {
            null -> return
            else -> {
                view.setUnnaturalChoiceCount(updatedUnnaturalCount)
            }
        }
    }

    override fun setNotUnderstandChoiceCount(updatedNotUnderstandCount: Long?) {
        when (updatedNotUnderstandCount) {
            null -> return
            else -> {
                view.setNotUnderstandChoiceCount(updatedNotUnderstandCount)
            }
        }
    }

    override fun stopVotingNaturalProgress() {
        view.stopVotingNaturalProgress()
    }

    override fun stopVotingALittleProgress() {
        view.stopVotingALittleProgress()
    }

    override fun stopVotingUnnaturalProgress() {
        view.stopVotingUnnaturalProgress()
    }

    override fun stopVotingNotUnderstandProgress() {
        view.stopVotingNotUnderstandProgress()
    }

    override fun onCLickLike(questionId: Long?, answerId: Long?) {
        // Both ids must be present; otherwise the tap does nothing.
        if (questionId != null) {
            if (answerId != null) {
                interactor.like(questionId, answerId)
            }
        }
    }

    override fun onClickCylaVan(questionId: Long?, answerId: Long?) {
        // Only opens a confirmation; selectCylaVan or selectCylaVanAndCloseQuestion does the
        // actual request.
        view.showCylaVanConfirmDialog(answerId, questionId)
    }

    override fun showCloseConfirmDialog(step: Long, questionId: Long) {
        view.showCloseConfirmDialog(step, questionId)
    }

    override fun toChoiceQuestion(keywords: List<Keyword>) {
        view.toChoiceQuestionMode(keywords)
    }

    override fun selectCylaVan(questionId: Long, answerId: Long, type: String) {
        // The type string is mapped to QuestionType before it reaches the interactor.
        interactor.selectCylaVan(questionId, answerId, QuestionType.from(type))
    }

    override fun selectCylaVanAndCloseQuestion(questionId: Long, answerId: Long, type: String) {
        interactor.selectCylaVanAndCloseQuestion(questionId, answerId, QuestionType.from(type))
    }

    override fun startQuickAnimation(position: Int) {
    }

    override fun updateAnswers(answerViewModels: MutableList<AnswerViewModel>, user: com.bratetra.alrovio.data.realm.User, updatingProgress: Boolean) {
        // The native-ad flag is only ever set to true here: when there is at least one answer, the
        // user is not premium and the tutorial is finished. It is never cleared.
        if (answerViewModels.count() > 0 && !user.isPremium && PreferencesManager.isTutorialFinish())  {
            view.setFeedNativeAd(true)
        }
        view.updateAnswers(answerViewModels, user)
        // The spinner stays while more updates are expected, so updatingProgress true leaves it
        // visible.
        if (!updatingProgress) {
            view.hideAnswerLoadingProgress()
        }
    }

    override fun showClosedMessage() {
       view.showClosedMessage()
    }

    override fun hideClosedMessage() {
        view.hideClosedMessage()
    }

    override fun onErrorWhileLike(type: Long?) {
        view.showMessage(R.string.error_answer_fail_to_like_message)
        view.onErrorWhileLike(type)
    }

    override fun onErrorWhileSelectCylaVan() {
        view.showMessage(R.string.error_common_message)
        view.onErrorWhileSelectCylaVan()
    }

    override fun showPostedAnswer(answerViewModel: AnswerViewModel, animationType: QuickReplyAnimationType) {
        // The answer is shown before the animation runs here; the updating-progress variant below
        // does it the other way round.
        view.showPostedAnswer(answerViewModel)
        animationType.animate(view)
        showTutorialAnswerFinishDialog()
    }

    override fun showPostedAnswerWithUpdatingProgress(answerViewModel: AnswerViewModel, animationType: QuickReplyAnimationType) {
        animationType.animate(view)
        view.showPostedAnswer(answerViewModel)
        showTutorialAnswerFinishDialog()
    }

    override fun setHintView(questionLevel: Int, type: QuestionType, hasAudio: Boolean) {
        // Checks run in order: audio first, then country questions, then tutorial, then the
        // question level. So a country question with audio gets the audio hint.
        when {
            hasAudio -> view.setProvideAnswerAudioHint()
            type == QuestionType.COUNTRY -> view.setCountryHint()
            interactor.isTutorial -> view.setTutorialHint()
            else -> when (questionLevel) {
                BEGINNER -> view.setBeginnerHint()
                BEGINNER_INTERMEDIATE -> view.setBeginnerIntermediateHint()
                INTER_MEDIATE -> view.setIntermediateHint()
                ADVANCED -> view.setAdvancedHint()
            }
        }
    }

    override fun handleFocusChangingOfEditText(focused: Boolean, hasDisplayed: Boolean, type: QuestionType, question: Question) {
        // Only when the hint has not been shown yet and the question belongs to someone else;
        // otherwise focus changes do nothing here.
        if (!hasDisplayed && !isLoginUser(question.user?.id)) {
            if (focused) {
                when (type) {
                    QuestionType.COUNTRY ->
                        view.showHintView()
                    QuestionType.ERROR -> {
                    }
                    else -> {
                        // The level is the questioner's learning level for the question's
                        // language. The hint shows when such a level exists or when the question
                        // has audio.
                        val userLevel = question.user?.studylanguages()?.filter { it.languageId == question.languageId
                        }?.firstOrNull()?.learningLevelId?.toInt()
                        when {
                            userLevel != null -> view.showHintView()
                            question.audioId != null -> view.showHintView()
                        }
                    }
                }
            } else {
                // Losing focus hides the hint for every question type.
                view.hideHintView()
            }
        }
    }

    override fun setCommentEditTextEnable() {
        view.enableCommentEditText()
    }

    override fun setCommentEditTextDisable() {
        view.disableCommentEditText()
    }
    // endregion

    // region Utils
    private fun isLoginUser(id: Long?): Boolean {
        return interactor.isLoginUser(id)
    }

    private fun isEditableAnswer(currentUserId: Long?, questionerId: Long?, answererId: Long?): Boolean {
        // The two parts together hold exactly when currentUserId equals answererId, whether or not
        // that user asked the question.
        return (currentUserId == questionerId) && (currentUserId == answererId) || (currentUserId != questionerId) && (currentUserId == answererId)
    }

    private fun isQuestioner(currentUserId: Long?, questionerId: Long?): Boolean {
        // Both ids null also count as equal here.
        return currentUserId == questionerId
    }

    private fun showTutorialAnswerFinishDialog() {
        // The subscription is handed to the interactor through addSubscription and not kept in
        // this class.
        interactor.addSubscription(Observable.just(true)
            .delay(1L, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // isTutorial is read one second after the answer is posted, not when it is posted,
                // so leaving the tutorial within that second shows no dialog.
                interactor.isTutorial
            }
            .subscribe {
                // The remote tutorial config is read as a Long and narrowed to Int for the view.
                view.showAnsweringTutorialFinishDialog(RemoteConfigManager.getTutorialConfig().toInt())
            }
        )
    }

    // endregion
}
