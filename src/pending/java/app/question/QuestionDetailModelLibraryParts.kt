/*
 * Builds one AnswerItem for an answer row from an AnswerEntity, the question's type and language,
 * and the questioner's id. Most fields are copied from the answer or its answering user, alongside
 * fixed starting flags. The function then picks the icon and label by question type. Ordinary
 * questions get a native-language label and country questions get a country label, and the
 * function returns from one of three exits.
 */
package app.question

import app.mapping.AnswerItem
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.preference.UserPref
import dates.DateFormatter
import enums.KeywordChoice
import com.bratetra.alrovio.ui.CountryInfoManager
import app.country.LanguageRegistry
import question.QuestionType

/**
 * Moved as it stood out of QuestionDetailModel's companion: the answer row builder of
 * another version (its AnswerItem has isAnswer, userName, iconRes, labelRes..., which this version's
 * app.mapping.AnswerItem lacks). No file calls QuestionDetailModel.buildAnswerItem (the only caller,
 * questiondetail/QuestionDetailState, stays out); stays out of the build.
 */
object QuestionDetailModelUnreachedParts {
        @JvmStatic
        fun buildAnswerItem(
            answer: AnswerEntity,
            type: String,
            languageId: Long,
            questionUserId: Long?
        ): AnswerItem {
            val answerItem = AnswerItem()
            answerItem.isAnswer = true
            // A missing answering user gives userId 0, a null name and the fallback thumbnail
            // name.
            answerItem.userId = answer.answeredUser?.id ?: 0L
            answerItem.questionUserId = questionUserId
            answerItem.languageId = languageId
            answerItem.userName = answer.answeredUser?.name
            answerItem.userImageUrl = answer.answeredUser?.imageUrl ?: "missing_thumb.png"
            answerItem.isChecked = false
            answerItem.countryId = answer.answeredUser?.countryId
            answerItem.imageId = answer.imageId
            answerItem.audioId = answer.audioId
            answerItem.imageUrl = answer.imageUrl
            answerItem.audioUrl = answer.audioUrl
            answerItem.stampId = answer.stampId
            // An image counts as present when there is an image URL or a stamp.
            answerItem.hasImage = answer.imageUrl != null || answer.stampId != null
            answerItem.hasAudio = answer.audioUrl != null
            answerItem.liked = answer.liked
            answerItem.disagreesCount = answer.disagreesCount.toInt()
            answerItem.disagreed = answer.disagreed
            answerItem.likesCount = answer.likesCount.toInt()
            answerItem.isTranslated = false
            answerItem.note = null
            answerItem.choicedKeywordId = answer.choicedKeyword?.id
            answerItem.choicedKeywordName = answer.choicedKeyword?.name
            // Keyword choices are mapped by their position in KeywordChoice
            answerItem.choicedKeywordTextRes = answerItem.choicedKeywordName?.let { keyword ->
                when (KeywordChoice.fromName(keyword).ordinal) {
                    1 -> R.string.questions_show_choice_keyword_a_little_unnatural
                    2 -> R.string.questions_show_choice_keyword_unnatural
                    3 -> R.string.questions_show_choice_keyword_not_understand
                    else -> R.string.questions_show_choice_keyword_natural
                }
            } ?: R.string.questions_show_choice_keyword_natural
            answerItem.isTranslating = false
            answerItem.answerId = answer.id
            answerItem.timeAgo = DateFormatter.timeAgo(answer.createdAt)
            answerItem.isQuick = answer.quick
            // With no answering user, userId is 0, so isQuestioner holds only if questionUserId is
            // 0. A null questionUserId makes isQuestioner false.
            answerItem.isQuestioner = answerItem.userId == questionUserId
            answerItem.isMyQuestion = questionUserId == UserPref.user.id
            answerItem.isEditing = false
            // 8 equals View.GONE.
            answerItem.translateVisibility = 8
            answerItem.content = answer.content
            answerItem.isCountryQuestion = QuestionType.from(type) == QuestionType.COUNTRY
            answerItem.answeredUser = answer.answeredUser ?: AnswerItem.EMPTY_USER
            answerItem.isBlocked = false
            answerItem.answer = answer
            // Country questions use the earth icon; all other types use the native icon.
            if (!answerItem.isCountryQuestion) {
                answerItem.iconRes = R.string.ic_gl_ico_native
            } else {
                answerItem.iconRes = R.string.ic_earth
            }

            if (!answerItem.isCountryQuestion) {
                // Prefer the native language matching the question, else the first one
                val nativeLanguage = answer.answeredUser?.nativeLanguages?.firstOrNull { it.languageId == languageId }
                    ?: answer.answeredUser?.nativeLanguages?.firstOrNull()
                // labelRes is 0 when the user has no native languages, and nativeLanguageId then
                // stays null.
                if (nativeLanguage != null) {
                    answerItem.labelRes = LanguageRegistry.nameRes(nativeLanguage.languageId)
                } else {
                    answerItem.labelRes = 0
                }
                answerItem.nativeLanguageId = nativeLanguage?.languageId
                return answerItem
            }

            // Country questions take the label from the answering user's country. countryId
            // re-sets the value copied earlier, or is cleared to null with labelRes 0 when the
            // user or the country id is missing.
            val countryId = answer.answeredUser?.countryId
            if (countryId != null) {
                val country = CountryInfoManager.find(countryId.toInt())
                answerItem.countryId = countryId
                // A country id that CountryInfoManager cannot find keeps countryId but gets labelRes 0.
                answerItem.labelRes = country?.nameRes ?: 0
                return answerItem
            }
            answerItem.countryId = null
            answerItem.labelRes = 0
            return answerItem
        }
}
