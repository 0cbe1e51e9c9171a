/*
 * IndexedMapper is an RxJava mapping function that unwraps a server response chosen by its index:
 * index 3 casts the input to AnswerResponseEntity and returns its answer, and every other index,
 * including ones outside 0–7, casts to QuestionResponseEntity and returns its question. The
 * companion keeps one shared instance per index. It also has buildItem, which copies data from a
 * user, question and answer into a new AnswerViewState. After most of those writes it sends a
 * data-binding notification so bound views update.
 */
package app.questiondetail

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.AnswerResponseEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.QuestionResponseEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import io.reactivex.rxjava3.functions.Function
import com.bratetra.alrovio.ui.CountryInfoManager
import app.country.LanguageRegistry
import app.alrovio.support.SharedHelper
import question.QuestionType
import com.bratetra.alrovio.util.ElapsedDatesManager

class IndexedMapper(val index: Int) : Function<Any, Any> {
    /**
     * A mismatched input type throws ClassCastException inside the stream, which reaches the
     * subscriber as an error.
     */
    override fun apply(o: Any): Any {
        return when (index) {
            0 -> (o as QuestionResponseEntity).question
            1 -> (o as QuestionResponseEntity).question
            2 -> (o as QuestionResponseEntity).question
            3 -> (o as AnswerResponseEntity).answer
            4 -> (o as QuestionResponseEntity).question
            5 -> (o as QuestionResponseEntity).question
            6 -> (o as QuestionResponseEntity).question
            else -> (o as QuestionResponseEntity).question
        }
    }

    /**
     * Each instance keeps only its immutable index, so these shared constants can be passed to any
     * number of streams.
     */
    companion object {
        @JvmField
        val QUESTION_OF_RESPONSE_0 = IndexedMapper(0)
        @JvmField
        val QUESTION_OF_RESPONSE_1 = IndexedMapper(1)
        @JvmField
        val QUESTION_OF_RESPONSE_2 = IndexedMapper(2)
        @JvmField
        val ANSWER_OF_RESPONSE = IndexedMapper(3)
        @JvmField
        val QUESTION_OF_RESPONSE_4 = IndexedMapper(4)
        @JvmField
        val QUESTION_OF_RESPONSE_5 = IndexedMapper(5)
        @JvmField
        val QUESTION_OF_RESPONSE_6 = IndexedMapper(6)
        @JvmField
        val QUESTION_OF_RESPONSE_7 = IndexedMapper(7)

        /**
         * The result is built from three parts: the signed-in user decides who may feature an
         * answer, the question supplies type, language and owner, and the answer supplies content
         * and counts.
         */
        @JvmStatic
        fun buildItem(
            user: UserPrefEntity,
            question: QuestionEntity,
            answer: AnswerEntity,
            isFeaturedDataHolder: Boolean
        ): AnswerViewState {
            val item = AnswerViewState()
            // Property writes are followed by a data-binding change notification for the property's id.
            item.answeredUser = answer.answeredUser ?: AnswerViewState.EMPTY_ANSWERED_USER
            item.notifyPropertyChanged(4)
            item.questionNumber = question.id
            item.notifyPropertyChanged(68)
            item.questionId = question.id
            item.answerId = answer.id
            item.notifyPropertyChanged(3)
            // -1L marks an answer whose author is absent.
            item.userId = answer.answeredUser?.id ?: -1L
            item.notifyPropertyChanged(5)
            item.userImageUrl = answer.answeredUser?.imageUrl ?: "missing_thumb.png"
            item.notifyPropertyChanged(6)
            // An answer counts as from a deleted user when answeredUser is null or its id is null.
            item.isDeletedUser = answer.answeredUser?.id == null
            item.notifyPropertyChanged(19)
            item.displayName = answer.answeredUser?.name ?: ""
            item.notifyPropertyChanged(7)
            // These ids are notified without any write here, so bound views re-read whatever those
            // properties already hold.
            item.notifyPropertyChanged(9)
            item.notifyPropertyChanged(10)
            item.bookmarkId = answer.bookmarkId
            item.notifyPropertyChanged(12)
            item.content = answer.content
            item.notifyPropertyChanged(15)
            item.notifyPropertyChanged(37)
            item.imageUrl = answer.imageUrl
            item.notifyPropertyChanged(39)
            item.stampId = answer.stampId
            item.notifyPropertyChanged(78)
            item.questionUserId = question.user?.id
            item.notifyPropertyChanged(70)
            item.likeCount = answer.likesCount.toInt()
            item.notifyPropertyChanged(65)
            item.isLiked = answer.liked
            item.notifyPropertyChanged(60)
            item.disagreeCount = answer.disagreesCount.toInt()
            item.notifyPropertyChanged(64)
            item.isDisagreed = answer.disagreed
            item.notifyPropertyChanged(22)
            item.notifyPropertyChanged(55)
            item.choicedKeywordName = answer.choicedKeyword?.name
            item.notifyPropertyChanged(56)
            // Keyword mapping by ordinal: 1, 2 and 3 give the three non-natural strings, while 0,
            // any other ordinal or no keyword gives the natural string; for example a code whose
            // ordinal is 2 yields questions_show_choice_keyword_unnatural.
            val keywordName = answer.choicedKeyword?.name
            val choicedKeywordString = if (keywordName != null) {
                when (SharedHelper.findByCode(keywordName).ordinal) {
                    1 -> R.string.questions_show_choice_keyword_a_little_unnatural
                    2 -> R.string.questions_show_choice_keyword_unnatural
                    3 -> R.string.questions_show_choice_keyword_not_understand
                    else -> R.string.questions_show_choice_keyword_natural
                }
            } else {
                R.string.questions_show_choice_keyword_natural
            }
            item.choicedKeywordTextRes = choicedKeywordString
            item.notifyPropertyChanged(73)
            // With no question owner the -1L sentinel is compared, so an answer whose author id is
            // null is never treated as the questioner's.
            val questionUserID = question.user?.id ?: -1L
            item.isQuestionerAnswer = questionUserID == answer.answeredUser?.id
            item.notifyPropertyChanged(8)
            item.text = ElapsedDatesManager.create(answer.createdAt)
            item.notifyPropertyChanged(80)
            item.notifyPropertyChanged(72)
            item.isCountryQuestion = QuestionType.from(question.type) == QuestionType.COUNTRY
            item.notifyPropertyChanged(17)
            item.notifyPropertyChanged(71)
            item.notifyPropertyChanged(23)
            item.answer = answer
            item.notifyPropertyChanged(2)
            item.isFeaturedDataHolder = isFeaturedDataHolder
            item.notifyPropertyChanged(26)
            val cylaVanId = question.cylaVanId
            // True only when the question has a cylaVanId and it equals this answer's id.
            item.isCylaVan = cylaVanId != null && cylaVanId == item.answerId
            item.notifyPropertyChanged(34)
            // False when the question has no owner; otherwise true when the signed-in user owns
            // the question.
            val isQuestioner = question.user?.let { user.id == it.id } ?: false
            // 0 is View.VISIBLE, 8 is View.GONE
            item.featureButtonVisibility = if (item.stampId == null &&
                (isQuestioner && question.cylaVanId == null || item.isCylaVan || isFeaturedDataHolder)
            ) 0 else 8
            item.notifyPropertyChanged(18)

            item.setRating(if (item.isCountryQuestion) R.string.ic_earth else R.string.ic_gl_ico_native)
            // Deleted users get count 0, non-country questions use the answerer's language
            // resource, and country questions use the answerer's country resource.
            if (item.isDeletedUser) {
                item.setAnswerCount(0)
                item.refresh()
            } else if (!item.isCountryQuestion) {
                // A native language matching the question's languageId is preferred, otherwise the
                // first native language; with natives [A, B] and a question in B, B is chosen.
                val nativeLanguage = answer.answeredUser?.nativeLanguages
                    ?.firstOrNull { it.languageId == question.languageId }
                    ?: answer.answeredUser?.nativeLanguages?.firstOrNull()
                if (nativeLanguage != null) {
                    // 0 is used when the registry has no entry for that language id.
                    item.setAnswerCount(LanguageRegistry.getLanguageByLong(nativeLanguage.languageId)?.resourceId ?: 0)
                } else {
                    item.setAnswerCount(0)
                }
                item.notifyPropertyChanged(63)
            } else {
                val countryId = answer.answeredUser?.countryId
                if (countryId != null) {
                    // The country id is narrowed to Int for the lookup, and an unknown country
                    // leaves the count at 0.
                    val targetItem = CountryInfoManager.get(countryId.toInt())
                    item.refresh()
                    item.setAnswerCount(targetItem?.resourceId ?: 0)
                } else {
                    item.refresh()
                    item.setAnswerCount(0)
                }
            }
            // A stamp counts as an image too, so either an imageUrl or a stampId sets hasImage.
            item.hasImage = answer.imageUrl != null || answer.stampId != null
            item.notifyPropertyChanged(35)
            item.hasAudio = answer.audioUrl != null
            item.notifyPropertyChanged(33)
            item.notifyPropertyChanged(83)
            item.notifyPropertyChanged(14)
            return item
        }
    }
}
