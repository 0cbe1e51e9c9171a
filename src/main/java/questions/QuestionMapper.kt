/*
 * Builds a NormalQuestion from a folded-questions response. It splits the current user's own
 * groups into single questions and turns the response's filter fields into a QuestionFilter.
 */
package questions

import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter

object QuestionMapper {

    fun toNormalQuestionGroup(response: FoldedQuestionsResponseEntity, currentUser: UserPrefEntity): NormalQuestion {
        val questionList = arrayListOf<FoldedQuestionsResponseEntity.QuestionItemEntity>()
        // Entries whose item is null are dropped; the others keep their order.
        response.items.mapNotNull { it.item }.forEach { question ->
            // The current user's own items are split into one item per question
            if (question.user != null && currentUser.id == question.user?.id) {
                // For example, the user's own group holding questions A, B and C becomes three
                // entries: (user, [A]), (user, [B]), (user, [C]). Other users' groups are added
                // unchanged.
                question.questions.forEach { q ->
                    val user = question.user
                    questionList.add(FoldedQuestionsResponseEntity.QuestionItemEntity(user, listOf(q)))
                }
            } else {
                questionList.add(question)
            }
        }
        // A response without a filter yields QuestionFilter.NONE, so the result always has a
        // filter.
        val filter = response.questionFilter?.let {
            QuestionFilter(it.questionsNotAnsweredOnly, it.interestingQuestionsOnly, it.questionsWithAudiosOnly, it.questionsWithAudioAnswersOnly)
        } ?: QuestionFilter.NONE
        return NormalQuestion(filter, questionList)
    }
}
