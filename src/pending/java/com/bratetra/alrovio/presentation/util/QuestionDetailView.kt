/*
 * Defines the contract for a view that shows one question and its votes, backed by a data-binding
 * object of type T. Most members are abstract setters and mode switches that an implementation
 * fills in. A few default methods combine them. initQuestionDetailView sets the bookmark state
 * and, for WHICH-type questions, choice mode. updateQuestion spreads the fields of a Question,
 * including its nested user, across the individual setters. User actions leave through the nested
 * OnQuestionDetailViewItemClickListener.
 */
package com.bratetra.alrovio.presentation.util

import androidx.databinding.ViewDataBinding
import android.text.Spanned
import android.view.View
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.data.entity.response.Keyword
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailOptionDialog
import com.bratetra.alrovio.enums.QuestionType

/**
 * T is declared out, so a view typed with a specific binding class can be used where a
 * QuestionDetailView of a ViewDataBinding supertype is expected; getBinding is the only member
 * that returns T.
 */
interface QuestionDetailView<out T : ViewDataBinding> {
    fun content(): View
    fun getBinding(): T
    fun getChoiceArea(): View

    fun toNormalMode()
    fun toTutorialMode()
    fun toChoiceQuestionMode(keywords: MutableList<Keyword>)
    fun toOpenQuestion()
    fun toClosedQuestion()

    fun setQuestionContent(question: Question)
    fun setNativeLanguageText(nativeLanguage:String)
    fun setQuestionAboutText(sentence:String)
    fun setIxbeVoText(ixbeVo: String)
    fun setIxbeVoLevel(ixbeVoLevel:Int?)
    fun setSupplement(supplement: String?)
    fun setSelectionEnable(enable:Boolean)

    fun setContentText(spanned: Spanned?)
    fun subscribeQuestion()
    fun unSubscribeQuestion()

    fun toDisable()
    fun toEnable()

    fun disableReplyButton()

    fun setAttachedImage(imageId: Long?, imageUrl:String?)
    fun setAttachedAudio(audioId: Long?, audioUrl:String?)
    fun switchSpeakerImageToIdle()
    fun switchSpeakerImageToPlaying()
    fun switchSpeakerImageToPause()
    fun setAudioProgressMax(max:Int)
    fun publishAudioProgress(progress:Int)
    fun publishRemainTime(remainTime:String)
    fun setAudioStateToIdle()

    fun disableBookmarkButton()
    // Only marks the button; a null id leaves it unchanged
    fun setBookmark(id: Long?){
        if(id != null) markBookmarked()
    }
    fun markBookmarked()
    fun markUnBookmarked()
    fun removeBookmark(){
        markUnBookmarked()
    }

    fun setTimeAgo(createdAt: String?)

    fun setNativeLanguage(languageId:Long?)
    fun setIxbeVo(languageId:Long?)
    fun setNationality(countryId: Long?)
    fun setQuestionSubTitle(languageOrCountryId: Long?)

    fun setProfileImageUrl(userId: Long?, imageUrl:String?)
    fun setUserName(userId: Long?, name:String?)
    fun setNotificationCount()

    /**
     * The four count setters share this default body: showChoiceCount runs only when isSelected is
     * true, so a call with the defaults (0, false) does nothing.
     */
    fun setNaturalSelectionCount(numOfNatural: Long = 0L, isSelected: Boolean = false){
        if (isSelected) showChoiceCount()
    }

    fun setUnNaturalSelectionCount(numOfUnNatural: Long = 0L, isSelected: Boolean = false){
        if (isSelected) showChoiceCount()
    }

    fun setNotUnderstandSelectionCount(numOfNotUnderstand: Long = 0L, isSelected: Boolean = false){
        if (isSelected) showChoiceCount()
    }

    fun setALittleUnnaturalSelectionCount(numOfALittleUnnatural: Long = 0L, isSelected: Boolean = false){
        if (isSelected) showChoiceCount()
    }

    fun showChoiceCount()

    fun question(): Question
    fun ixbeVo(): String
    fun nativeLanguage(): String
    fun questionAbout(): String

    /**
     * Sets both states from the nullable id, so bookmarkId 42 marks the button and null unmarks
     * it, whereas setBookmark never unmarks.
     */
    fun setUpBookmarkButton(bookmarkId: Long?){
        if (bookmarkId != null) markBookmarked() else markUnBookmarked()

    }
    fun initializeBinding()

    /**
     * Sets only the bookmark button and, when QuestionType.from maps question.type to WHICH,
     * choice mode with the question's keywords; the user, text and attachment fields are set by
     * updateQuestion.
     */
    fun initQuestionDetailView(question: Question, listener: OnQuestionDetailViewItemClickListener){
        setUpBookmarkButton(question.bookmarkId)
        if (QuestionType.from(question.type) == QuestionType.WHICH) {
            toChoiceQuestionMode(question.keywords)
        }
    }

    /**
     * Every read through question.user is a safe call, so a question without a user sends null
     * ids, names and languages to the setters. Only the first native language and the first study
     * language are used, and a present learningLevelId is narrowed with toInt before
     * setIxbeVoLevel. The content is set after the header fields, and the notification count is
     * set last.
     */
    fun updateQuestion(question: Question) {
        setUpBookmarkButton(question.bookmarkId)
        setProfileImageUrl(question.user?.id, question.user?.imageUrl)
        setUserName(question.user?.id, question.user?.name)
        setTimeAgo(question.createdAt)
        setNativeLanguage(question.user?.nativelanguages()?.firstOrNull()?.languageId)
        setIxbeVo(question.user?.studylanguages()?.firstOrNull()?.languageId)
        setIxbeVoLevel(question.user?.studylanguages()?.firstOrNull()?.learningLevelId?.toInt())
        setSupplement(question.supplement)
        setNationality(question.user?.countryId)
        setAttachedImage(question.imageId, question.imageUrl)
        setAttachedAudio(question.audioId, question.audioUrl)

        setQuestionContent(question)

        setNotificationCount()
    }

    /**
     * One start/stop pair per vote option (natural, unnatural, a little unnatural, not understand)
     * drives that option's progress indicator while a vote is in flight.
     */
    fun startVotingNaturalProgress()
    fun stopVotingNaturalProgress()
    fun startVotingUnnaturalProgress()
    fun stopVotingUnnaturalProgress()
    fun startVotingALittleProgress()
    fun stopVotingALittleProgress()
    fun startVotingNotUnderstandProgress()
    fun stopVotingNotUnderstandProgress()

    fun indeterminateAudioProgress(indeterminate: Boolean)
    fun isIndeterminateAudioProgress(): Boolean

    /**
     * The four vote callbacks pass the question id, the ChoiceParams and isChoiced; all except
     * onClickNatural also pass an optional language id.
     */
    interface OnQuestionDetailViewItemClickListener {
        fun onClickUserImage(question: Question)
        fun onClickPlayButton(audioId: Long?, audioUrl: String?)
        fun onClickPauseButton()
        fun onClickReplyButton(question: Question)
        fun onClickBookmarkButton(questionType: String, questionId: Long?, bookmarkId: Long?)
        fun onClickNatural(questionId: Long, choiceParams: ChoiceParams, isChoiced: Boolean)
        fun onClickUnnatural(questionId: Long, choiceParams: ChoiceParams, isChoiced: Boolean, languageId: Long?)
        fun onClickALittleUnnatural(questionId: Long, choiceParams: ChoiceParams, isChoiced: Boolean, languageId: Long?)
        fun onClickNotUnderstand(questionId: Long, choiceParams: ChoiceParams, isChoiced: Boolean, languageId: Long?)
        fun onClickAttachedImage(imageUrl: String?)
        fun onClickQuestionDetailOptionMenu(dialog: QuestionDetailOptionDialog)
        fun onClickSeePollResults(questionId: Long?)
        fun onClickInquiry()
    }
}
