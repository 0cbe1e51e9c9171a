/*
 * Builds an AnswerViewModel from an Answer by copying the answerer's details, media, like and
 * disagree state and the chosen keyword. It then fills in country or native-language display
 * resources depending on the question type. The event class holds questionerId and answer
 * properties, but the builder method works only from its own parameters. getSelectionResourceId
 * turns the keyword name into a choice string resource.
 */
package com.bratetra.alrovio.presentation.eventbus

import android.view.View
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Answer
import com.bratetra.alrovio.data.entity.response.Language
import com.bratetra.alrovio.presentation.viewModel.AnswerViewModel
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.CountryInfoManager
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.util.ElapsedDatesManager
import app.alrovio.support.SharedHelper
import results.ResultCode
import com.bratetra.alrovio.enums.QuestionType

class SuccessToPostAnswerEvent(val questionerId: Long, val answer: Answer) {

    /**
     * AnswerViewModelに回答情報を注入します。
     *
     * @param answer         回答情報
     * @param type           質問種類
     * @param questionerId   質問者ID
     * @return AnswerViewModel
     */
    fun createAnswerViewModelFromAnswer(answer: Answer, type: String, questionLanguageId: Long, questionerId: Long?): AnswerViewModel {
        return AnswerViewModel().apply {
            answererId = answer.answeredUser.id
            // Inside apply, this is the view model, so the parameter is written to the view
            // model's field.
            this.questionerId = questionerId
            answererName = answer.answeredUser.name
            // Falls back to a placeholder thumbnail file name when the answerer has no image URL.
            answererImageUrl = answer.answeredUser.image_url ?: "missing_thumb.png"
            isDeletedUser = false
            countryId = answer.answeredUser.countryId
            imageId = answer.image_id
            audioId = answer.audio_id
            imageUrl = answer.image_url
            audioUrl = answer.audio_url
            stampId = answer.stamp_id
            // A stamp counts as an image, so either an image URL or a stamp ID sets this flag.
            isHasImage = answer.image_url != null || answer.stamp_id != null
            isHasAudio = answer.audio_url != null

            // 回答のいいね数
            isLiked = answer.liked
            numOfLikes = answer.likesCount.toInt()

            // 回答のディスアグリー数
            isDisagreed = answer.disagreed
            numOfDisagreed = answer.disagreesCount.toInt()

            // 「回答の良し」の投票を受け付けるかどうか
            isCanVote = false

            // ブックマークID
            bookmarkId = answer.bookmark_id

            // 選択肢キーワード
            keywordId = answer.choicedKeyword?.id
            keywordName = answer.choicedKeyword?.name

            // 選択肢のリソースID
            selectionResourceId = getSelectionResourceId(keywordName)

            voteIcon = R.string.ic_vote
            answerId = answer.id
            timeAgo = ElapsedDatesManager.create(answer.created_at)
            isQuick = answer.quick
            // This flag and the next both compare the answerer's id with questionerId, so a null
            // questionerId makes both false.
            isAnswererSameToQuestioner = answer.answeredUser.id == questionerId
            isQuestionerSameToLoginUser = questionerId == answer.answeredUser.id
            isCylaVan = false
            crownVisibility = View.GONE
            content = answer.content
            // Only a type string that maps to COUNTRY takes the country branch below.
            isCountryQuestion = QuestionType.from(type) == QuestionType.COUNTRY
            answeredUser  = answer.answeredUser
            this.answer = answer

            if (isCountryQuestion) {
                answer.answeredUser.countryId?.let {
                    // The id is converted to Int for the lookup. An unknown id gives null, and the
                    // fields below then become 0.
                    val countryInfo: CountryInfo? = CountryInfoManager.get(it.toInt())

                    // Replaces the countryId copied from the user earlier with the looked-up id,
                    // or with 0.
                    countryId = countryInfo?.id?.toLong() ?: 0L
                    languageOrCountryResourceId = countryInfo?.resourceId ?: 0

                    nativeIcon = R.string.ic_gl_ico_native
                } ?: run {
                    countryId = 0

                    languageOrCountryResourceId = 0

                    nativeIcon = R.string.ic_gl_ico_native
                }

            } else {
                nativeIcon = R.string.ic_earth

                // Prefers the native language matching the question's language. For example, with
                // languages [3, 7] and question language 7 it picks 7, while with question
                // language 5 it picks 3. An empty list gives null.
                val native_language: Language? = answer.answeredUser.native_languages.find { it.languageId == questionLanguageId} ?: answer.answeredUser.native_languages.firstOrNull()
                native_language?.let {id ->
                    languageOrCountryResourceId = LanguageInfoManager.getResId(id.languageId)

                    nativeLanguageId = native_language.languageId ?: 0
                } ?:run {
                    languageOrCountryResourceId = 0
                    nativeLanguageId = native_language?.languageId ?: 0
                }
            }
        }
    }


    /**
     * Looks up the keyword code with SharedHelper.findByCode and maps it to a choice label. A null
     * keyword, ERROR and any unlisted code all fall back to the natural-choice resource.
     */
    private fun getSelectionResourceId(keywordName: String?): Int {
        if (keywordName == null) {
            return R.string.questions_show_choice_keyword_natural
        }

        val choiceType = SharedHelper.findByCode(keywordName)
        return when (choiceType) {
            ResultCode.NATURAL -> return R.string.questions_show_choice_keyword_natural
            ResultCode.A_LITTLE_UNNATURAL -> return R.string.questions_show_choice_keyword_a_little_unnatural
            ResultCode.UNNATURAL -> return R.string.questions_show_choice_keyword_unnatural
            ResultCode.NOT_UNDERSTAND -> return R.string.questions_show_choice_keyword_not_understand
            ResultCode.ERROR -> return R.string.questions_show_choice_keyword_natural
            else -> R.string.questions_show_choice_keyword_natural
        }
    }
}
