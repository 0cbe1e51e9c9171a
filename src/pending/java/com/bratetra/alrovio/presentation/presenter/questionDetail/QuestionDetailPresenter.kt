/*
 * Declares the contract for the question detail screen's presenter, bound through Presenter to a
 * QuestionDetailFragmentView. Its methods fall into the groups the section comments mark: toolbar
 * and question display, answers, bookmarks, compose area, stickers, choice voting, audio, camera
 * and recording, and tutorial dialogs. Every method except startRecording returns Unit, so results
 * reach the screen through the attached view rather than through return values. Default arguments
 * on showPostedAnswer and loadAnswer let callers leave out the animation type or the question.
 */
package com.bratetra.alrovio.presentation.presenter.questionDetail

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.entity.response.AnsweredUser
import com.bratetra.alrovio.data.entity.response.Audio
import com.bratetra.alrovio.data.entity.response.Keyword
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.enums.QuestionType
import com.bratetra.alrovio.enums.QuickReplyAnimationType
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.QuestionDetailFragmentView
import com.bratetra.alrovio.presentation.viewModel.AnswerViewModel
import com.bratetra.alrovio.util.IOUtil
import com.bratetra.alrovio.util.ProgressBarAnimation
import java.io.File

/**
 * The Presenter type argument fixes the view type that any implementation works with;
 * attachOwnerView and attachNotOwnerView take no arguments, so the caller must choose which one
 * applies.
 */
interface QuestionDetailPresenter : Presenter<QuestionDetailFragmentView> {
	fun attachOwnerView()
	fun attachNotOwnerView()
	//questionDetailToolBar
	fun showUserProfileImage(imageUrl: String?, id: Long?)
	fun showUserName(userId: Long?, name: String)
	fun showNationality(countryId: Long?)
	fun showTimeAgo(createdAt: String)
	fun showClosedMessage()
	fun hideClosedMessage()
	fun showProvideAnswerPopupIfNeed(languageId: Long?)
	//question_spec
	fun showIxbeVo(ixbeVoId: Long?)
	fun showNativeLanguage(nativeLanguageId: Long?)
	//question_content
	fun showQuestionContent(question: Question)
	fun showAttachedImage(imageId: Long?, imageUrl: String?)
	fun showAudioPlayer(audioId: Long?, audioUrl: String?)
	fun showAudioThumbnail(recordingFilePath: String?)
	fun setQuestionToView(question: Question)
	/**
	 * Only content may be null here; the other four strings are non-null, so callers must always
	 * pass a value for each.
	 */
	fun setSavedStrings(
		content: String?,
		sentence: String,
		nativeLanguage: String,
		ixbeVo: String,
		name: String
	)
	fun showMessage(id: Int)
	//option menu
	fun onClickAnswerOptionMenu(answerId: Long?, stampId: Long?, answeredUserId: Long?, currentUserId: Long?,
								question: Question, position: Int)
	//dialog
	fun showTutorialFinishDialog(languageId: Long?, tutorialConfig: Long)
	fun showCloseConfirmDialog(answerId: Long, questionId: Long)
	fun showAnsweringTutorialFinishDialog(config: Int)
	//scroll position
	fun reloadAnswerOnEditIfNeeded(questionId: Long, editedAnswerPosition: Int, defaultPosition: Int, tutorialFinish: Boolean)
	//Answer
	fun showPostedAnswer(answerViewModel: AnswerViewModel, animationType: QuickReplyAnimationType = QuickReplyAnimationType.ERROR)
	/**
	 * Unlike showPostedAnswer, this variant has no default, so every caller must name an animation
	 * type.
	 */
	fun showPostedAnswerWithUpdatingProgress(answerViewModel: AnswerViewModel, animationType: QuickReplyAnimationType)
	fun onErrorWhileLike(answerId: Long?)
	fun onErrorWhileSelectCylaVan()
	//bookmark
	fun setBookmark(bookmarkId: Long?)
	fun setBookmarkIdToAnswer(id: Long?, answerId: Long?)
	fun bookmark(questionType: String, questionId: Long, bookmarkId: Long?)
	fun removeBookmark()
	fun removeAnswerBookmark(answerId: Long?)
	fun showFirstBookmarkDialog()
	//compose Area
	fun closeComposeAreaIfNeeded(isClosed: Boolean, userId: Long?, questionerUserId: Long?)
	fun showIxbeVoLevel(levelId: Long)
	fun handleFocusChangingOfEditText(focused: Boolean, hasDisplayed: Boolean,
									  type: QuestionType, question: Question)
	fun processAnswerTextChanges(newText: String?, start: Int, question: Question, hasDisplayed: Boolean)
	//sticker
	fun postSticker(stickerId: Long,
					questionId: Long,
					type: String,
					languageId: Long,
					questionerId: Long?,
					question: Question)
	fun showCountryQuestionSubTitle(countryId: Long?)
	fun showLanguageQuestionSubTitle(languageId: Long?)
	//Question choice
	fun setCommentEditTextFunctionBySelectedStatus(keywords: MutableList<Keyword>,
												   from: QuestionType?)
	fun toChoiceQuestion(keywords: MutableList<Keyword>)
	//Audio
	fun setHintView(level: Int, type: QuestionType, hasAudio: Boolean)
	fun startPlayingAudio(audio: Audio)
	fun startPlayingAnswerAudio(audio: Audio, position: Int)
	fun playAudio(audioId: Long?, audioUrl: String?)
	fun stopAudio()
	fun playAnswerAudio(canPlayAudio: Boolean, audioId: Long?, dataSource: String?, position: Int)
	fun stopAnswerAudio(position: Int)
	//camera
	fun prepareCamera(uri: Uri, pictureFile: File)
	fun prepareAlbum()
	fun prepareVoiceRecorder()
	/**
	 * This is the only method in the contract with a non-Unit result; the MotionEvent may be null.
	 */
	fun startRecording(motionEvent: MotionEvent?, ioUtil: IOUtil): Boolean
	fun startQuickAnimation(replyWithIn: Int)
	fun recordVoice(ioUtil: IOUtil, animation: ProgressBarAnimation)
	fun saveAudio(recordingFilePath: String?)
	fun deleteAudio()
	fun deleteImage()
	fun attachQuestionDetailViewToFragment(id: Long?)

	fun setCommentEditTextEnable()
	fun setCommentEditTextDisable()

	/**
	 * The parameters follow Android's onActivityResult shape, with a nullable Intent, so a
	 * fragment can forward its own result call to this method unchanged.
	 */
	fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
	fun behaveTutorialIfNeeded(tutorialAnswerShowCaseConfig: Long, shouldShowAnsweringShowCase: Boolean,
							   shouldShowTemplateShowCase: Boolean)


	fun stopVotingNaturalProgress()
	fun stopVotingUnnaturalProgress()
	fun stopVotingALittleProgress()
	fun stopVotingNotUnderstandProgress()
	/**
	 * Each of the four count setters takes a nullable Long, so an implementation must handle a
	 * missing count.
	 */
	fun setNaturalChoiceCount(updatedCount: Long?)
	fun setUnnaturalChoiceCount(updatedCount: Long?)
	fun setNotUnderstandChoiceCount(updatedCount: Long?)
	fun setALittleNaturalChoiceCount(updatedCount: Long?)
	/**
	 * Of the four choice handlers, this is the only one with no languageId parameter.
	 */
	fun onClickNatural(questionId: Long, choiceParams: ChoiceParams)
	fun onClickUnnatural(questionId: Long, choiceParams: ChoiceParams, languageId: Long?)
	fun onClickALittleUnnatural(questionId: Long, choiceParams: ChoiceParams, languageId: Long?)
	fun onClickNotUnderstand(questionId: Long, choiceParams: ChoiceParams, languageId: Long?)
	/**
	 * The question argument defaults to null, so loadAnswer(id) is a valid call; id itself may
	 * also be null.
	 */
	fun loadAnswer(id: Long?, question: Question? = null)
	fun updateAnswers(answerViewModels: MutableList<AnswerViewModel>, user: User, isUpdate: Boolean)
	fun setHintTextByQuestion(question: Question)
	fun updateAnswerOnDeleteAnswer(answers: Question)
	fun onClickAudioThumbnailDefault()
	fun onClickAudioThumbnailPlaying()
	/**
	 * Both methods take the same three non-null arguments, so callers must already hold a real
	 * answer id and question id.
	 */
	fun selectCylaVanAndCloseQuestion(answerId: Long, questionId: Long, type: String)
	fun selectCylaVan(answerId: Long, questionId: Long, type: String)
	/**
	 * Unlike selectCylaVan, onCLickLike and onClickCylaVan accept nullable ids, so these click
	 * handlers can be called before both ids are known.
	 */
	fun onCLickLike(questionId: Long?, answerId: Long?)
	fun onClickCylaVan(questionId: Long?, answerId: Long?)
	fun onClickSendAnswerButton(content: String, question: Question)
	fun onClickAnswerProfileImage(answeredUser: AnsweredUser)
}
