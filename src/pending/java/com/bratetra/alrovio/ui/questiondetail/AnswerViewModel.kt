/*
 * Holds the observable display state of one answer shown under a question, for data binding to
 * read. The companion's create maps the current user, the Question and an AnswerEntity into these
 * fields. It works out the vote, audio, crown and language-or-country values, and it recursively
 * builds a view model for any referenced answer. Most fields push change notifications from their
 * setters. The quality-point values are instead computed each time they are read, from the
 * answerer's native language that matches questionLanguageId.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.view.View
import androidx.databinding.BaseObservable
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.CountryInfoManager
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AnsweredUserEntity
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.data.preference.UserEntity
import com.bratetra.alrovio.data.remoteconfig.QuestionDetailKonfig
import com.bratetra.alrovio.enums.QuestionType
import com.bratetra.alrovio.util.ElapsedDatesManager
import com.bratetra.alrovio.enums.ChoiceType

class AnswerViewModel : BaseObservable() {

    /**
     * Every custom setter here stores the value first and then calls notifyPropertyChanged with
     * that property's fixed id, so bound views re-read it. Fields without such a setter, like
     * isUnsettledAnswer or questionLanguageId, change without notifying anyone.
     */
    var isQuick: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(2)
        }
    /**
     * This starts as the shared EMPTY_ANSWER_USER instance, so an unset answerer has no native
     * languages and every quality getter returns its empty value.
     */
    var answeredUser: AnsweredUserEntity = EMPTY_ANSWER_USER
        set(value) {
            field = value
            notifyPropertyChanged(5)
        }
    var audioId: Long? = null
        set(value) {
            field = value
            notifyPropertyChanged(3)
        }
    var audioUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(10)
        }
    var answererImageUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }
    var answererName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(13)
        }
    var bookmarkId: Long? = null
        set(value) {
            field = value
            notifyPropertyChanged(24)
        }
    var content: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(32)
        }
    var imageId: Long? = null
        set(value) {
            field = value
            notifyPropertyChanged(16)
        }
    var imageUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(40)
        }
    var stampId: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(39)
        }
    var keywordId: Long? = null
        set(value) {
            field = value
            notifyPropertyChanged(22)
        }
    var keywordName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(1)
        }
    var answererId: Long? = null
        set(value) {
            field = value
            notifyPropertyChanged(36)
        }
    var answerId: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(21)
        }
    var questionId: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(25)
        }
    var questionerId: Long? = null
        set(value) {
            field = value
            notifyPropertyChanged(29)
        }
    var numOfLikes: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(9)
        }
    var isLiked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(8)
        }
    var numOfDisagreed: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(30)
        }
    var isDisagreed: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(18)
        }
    var isAnswererSameToQuestioner: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(26)
        }
    var isQuestionerSameToLoginUser: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(7)
        }
    var isHasImage: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(27)
        }
    var voteIcon: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(23)
        }
    var nativeIcon: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }
    var isCanVote: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }
    var isUnsettledAnswer = false
    var isHomeworkAnswer = false
    var isHomework = false
    var timeAgo: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(37)
        }
    /**
     * This plain field sends no notification, yet the quality getters read it. Changing it after
     * binding won't refresh views by itself.
     */
    var questionLanguageId: Long? = null
    var shouldShowFeedbackButtons: Boolean = false
    var showBookmarkBalloon: Boolean = false
    var selectionResourceId: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }
    var languageOrCountryResourceId: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(34)
        }
    var isCountryQuestion: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(41)
        }
    var isDeletedUser: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(42)
        }
    var countryId: Long? = null
        set(value) {
            field = value
            notifyPropertyChanged(31)
        }
    var nativeLanguageId: Long? = null
        set(value) {
            field = value
            notifyPropertyChanged(51)
        }
    /**
     * create fills this recursively with the answer this one refers to, built for the same user
     * and question.
     */
    var referencingAnswer: AnswerViewModel? = null
    var answer: AnswerEntity = EMPTY_ANSWER
        set(value) {
            field = value
            notifyPropertyChanged(49)
        }
    var isDoesUserCanPlayOthersAudio: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(46)
        }
    var isHasAudio: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(43)
        }
    var isSampleUser: Boolean = false
    var isCylaVan: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(48)
        }
    var crownVisibility: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(47)
        }

    /**
     * This is derived from stampId on every read and has no notification of its own. create reads
     * it after stampId is set.
     */
    val isSticker: Boolean
        get() = stampId != null

    val qualityPercentage: String
        get() {
            val languageEntity = languageForQualityPercentage
            // Example: a top percentage of 12.4 rounds up to "13", and 0.3 rounds up to 1. The max
            // keeps the lowest shown value at "1", even for 0. Without a matching language the
            // result is an empty string.
            return if (languageEntity != null) Math.max(Math.ceil(languageEntity.qualityPointTopPercentage).toInt(), 1).toString() else ""
        }

    val isAnswererQualityPointOver1000: Boolean
        get() = languageForQualityPercentage?.qualityPoint?.let {
            it >= 1000
        } ?: false

    val answererQualityPoint: String
        get() = languageForQualityPercentage?.let {
            // Example: 1234 points become 1.234 and format to "1.23", using the default locale's
            // decimal mark. 999 stays "999".
            if (it.qualityPoint >= 1000) String.format("%.2f", (it.qualityPoint / 1000f))
            else it.qualityPoint.toString()
        } ?: ""

    fun shouldShowAnswererQualityPoint(): Boolean {
        return !isCountryQuestion && languageForQualityPercentage?.qualityPoint?.let {
            // Only the EMPTY_QUALITY_POINT sentinel (-1) hides the points. A value of 0 still
            // shows, and so does any other value. Country questions never show them.
            it != EMPTY_QUALITY_POINT
        } ?: false
    }

    fun shouldShowQualityPercentage(): Boolean {
        if (isCountryQuestion) return false
        languageForQualityPercentage?.let {
            // The percentage shows only for a positive point count that is under the boundary read
            // from QuestionDetailKonfig. For example, 8.0 shows against a boundary of 10, while
            // 10.0 does not.
            return it.qualityPoint > 0 && it.qualityPointTopPercentage < QuestionDetailKonfig.topPercentageAnswerBoundary
        }
        return false
    }

    // The answerer's native language that matches the question's language, if any
    val languageForQualityPercentage: LanguageEntity?
        get() = answeredUser.nativeLanguages?.firstOrNull {
            it.languageId == questionLanguageId
        }

    companion object {
        /**
         * These defaults are single shared instances, so every view model that falls back to them
         * refers to the same object.
         */
        val EMPTY_ANSWER_USER = AnsweredUserEntity()
        val EMPTY_ANSWER = AnswerEntity()
        const val EMPTY_QUALITY_POINT = -1
        /**
         * A null keyword returns the "natural" string, and so does any ChoiceType not listed in
         * the when. A missing or unrecognised choice therefore displays as natural.
         */
        private fun getSelectionResourceId(keyword: String?): Int {
            keyword?.let {
                return when (ChoiceType.from(it)) {
                    ChoiceType.NATURAL -> R.string.questions_show_choice_keyword_natural
                    ChoiceType.A_LITTLE_UNNATURAL -> R.string.questions_show_choice_keyword_a_little_unnatural
                    ChoiceType.UNNATURAL -> R.string.questions_show_choice_keyword_unnatural
                    ChoiceType.NOT_UNDERSTAND -> R.string.questions_show_choice_keyword_not_understand
                    else -> R.string.questions_show_choice_keyword_natural
                }
            }
            return R.string.questions_show_choice_keyword_natural
        }

        /**
         * Any one condition grants access. Example: for a non-premium user 5, the answer from user
         * 9 on user 7's question is refused. The same answer is allowed when user 5 asked the
         * question.
         */
        fun canPlayAudio(questionerId: Long?, userId: Long, answererId: Long?, isPremium: Boolean): Boolean {
            return isPremium || (answererId != null && answererId == userId) || answererId == questionerId || questionerId == userId
        }

        /**
         * Field order matters here: isQuick, crownVisibility and isCanVote read flags set earlier
         * in this method. isCylaVan applies only to the top-level answer, because referenced
         * answers are built with the default false.
         */
        fun create(
            user: UserEntity,
            question: Question,
            answer: AnswerEntity,
            isCylaVan: Boolean = false,
        ): AnswerViewModel {
            val answerViewModel = AnswerViewModel()
            answerViewModel.answeredUser = answer.answeredUser ?: EMPTY_ANSWER_USER
            answerViewModel.questionId = question.id
            answerViewModel.questionLanguageId = question.languageId
            answerViewModel.answerId = answer.id
            // A missing answerer becomes -1 rather than null. isDeletedUser, on the next lines, is
            // what marks that case.
            answerViewModel.answererId = answer.answeredUser?.id ?: -1L
            // Without an answerer, the image URL falls back to a fixed placeholder file name.
            answerViewModel.answererImageUrl = answer.answeredUser?.imageUrl ?: "missing_thumb.png"
            answerViewModel.isDeletedUser = answer.answeredUser?.id == null
            answerViewModel.answererName = answer.answeredUser?.name ?: ""
            answerViewModel.audioId = answer.audioId
            answerViewModel.audioUrl = answer.audioUrl
            answerViewModel.bookmarkId = answer.bookmarkId

            answerViewModel.content = answer.content
            answerViewModel.imageId = answer.imageId
            answerViewModel.imageUrl = answer.imageUrl
            answerViewModel.stampId = answer.stampId
            answerViewModel.questionerId = question.user?.id
            // The like and disagree counts are narrowed to Int with toInt, so values beyond the
            // Int range wrap around.
            answerViewModel.numOfLikes = answer.likesCount.toInt()
            answerViewModel.isLiked = answer.liked
            answerViewModel.numOfDisagreed = answer.disagreesCount.toInt()
            answerViewModel.isDisagreed = answer.disagreed
            answerViewModel.keywordId = answer.choicedKeyword?.id
            answerViewModel.keywordName = answer.choicedKeyword?.name
            answerViewModel.selectionResourceId = getSelectionResourceId(answer.choicedKeyword?.name)
            // With no question owner, this uses -1 as the questioner id. The answerer id stays
            // nullable, so the check below needs both ids to be present Longs and equal.
            val questionerId = question.user?.id ?: -1L
            val answererId = answer.answeredUser?.id
            answerViewModel.isAnswererSameToQuestioner = (questionerId is Long && answererId is Long && questionerId == answererId)
            answerViewModel.timeAgo = ElapsedDatesManager.create(answer.createdAt)
            // Answers that the questioner wrote are never marked quick, even if the entity flags
            // them.
            answerViewModel.isQuick = answer.quick && !answerViewModel.isAnswererSameToQuestioner
            val questionType = QuestionType.from(question.type)
            answerViewModel.isCountryQuestion = questionType == QuestionType.COUNTRY
            // With no questioner id, this evaluates to false instead of null.
            answerViewModel.isQuestionerSameToLoginUser = answerViewModel.questionerId?.equals(user.id) ?: false
            answerViewModel.isDoesUserCanPlayOthersAudio =
                canPlayAudio(answerViewModel.questionerId, user.id, answerViewModel.answererId, user.isPremium)
            answerViewModel.answer = answer
            answerViewModel.isCylaVan = isCylaVan
            // The crown is only offered to the questioner while no answer is featured yet, and never for stickers
            answerViewModel.crownVisibility = if (question.cylaVanId != null || !answerViewModel.isQuestionerSameToLoginUser || answerViewModel.isSticker) View.GONE else View.VISIBLE
            // This icon is a string resource: the earth glyph for country questions, and the
            // native-language glyph otherwise.
            answerViewModel.nativeIcon = if (answerViewModel.isCountryQuestion) R.string.ic_earth else R.string.ic_gl_ico_native
            // A deleted answerer gets 0 for both the badge resource and countryId. A value of 0 is
            // also used below whenever no language or country can be resolved.
            if (answerViewModel.isDeletedUser) {
                answerViewModel.languageOrCountryResourceId = 0
                answerViewModel.countryId = 0

            } else if (!answerViewModel.isCountryQuestion) {
                // Prefer the native language matching the question, otherwise fall back to the first one
                val languageEntity = answer.answeredUser?.nativeLanguages?.firstOrNull {
                    it.languageId == question.languageId
                } ?: answer.answeredUser?.nativeLanguages?.firstOrNull()
                languageEntity?.let {
                    answerViewModel.languageOrCountryResourceId = LanguageInfoManager.getResId(it.languageId)
                } ?: run {
                    answerViewModel.languageOrCountryResourceId = 0
                }
                // This stays null only for deleted users. In this branch a missing language is
                // stored as 0.
                answerViewModel.nativeLanguageId = languageEntity?.languageId ?: 0
            } else {
                // The country badge uses CountryInfoManager. An id it does not know gives 0 for
                // both countryId and the resource, just like a missing countryId.
                answer.answeredUser?.countryId?.let { countryId ->
                    val countryInfo = CountryInfoManager.get(countryId.toInt())
                    answerViewModel.countryId = countryInfo?.id?.toLong() ?: 0
                    answerViewModel.languageOrCountryResourceId = if (countryInfo == null) 0 else countryInfo.resourceId
                } ?: run {
                    answerViewModel.countryId = 0
                    answerViewModel.languageOrCountryResourceId = 0
                }
            }
            // A sticker counts as an image, so isHasImage is true when either imageUrl or stampId
            // is present.
            answerViewModel.isHasImage = answer.imageUrl != null || answer.stampId != null
            answerViewModel.isHasAudio = answer.audioUrl != null
            answerViewModel.voteIcon = R.string.ic_vote
            // Voting is blocked once the user has liked or disagreed, and also on the user's own
            // answer. A null answererId does not block it.
            answerViewModel.isCanVote = !(answerViewModel.isDisagreed || answerViewModel.isLiked || (answerViewModel.answererId?.equals(user.id) ?: false))
            val referencingAnswer = answer.referencingAnswer
            // The recursion follows the chain of referenced answers until one has no
            // referencingAnswer.
            answerViewModel.referencingAnswer = if (referencingAnswer != null) create(user, question, referencingAnswer) else null
            return answerViewModel
        }
    }

}
