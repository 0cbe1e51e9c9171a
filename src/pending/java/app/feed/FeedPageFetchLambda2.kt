/*
 * Builds a priority group and a normal group from one repository result for the chosen feed kind,
 * advancing paging state on each call.
 */
package app.feed

import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import feedkind.FeedKind
import questions.NormalQuestionGroup
import questions.PriorityQuestionGroup
import questions.QuestionMapper

// Fetches one feed page and moves the paging state on to the next page.
internal suspend fun FeedViewModel.loadFeedPage(feedId: Long, kind: FeedKind): Pair<PriorityQuestionGroup, NormalQuestionGroup> {
    val folded = when (kind) {
        FeedKind.COUNTRY -> repository.getCountryQuestionFilter(feedId)
        FeedKind.LANGUAGE -> repository.getLanguageQuestionFilter(feedId)
    }
    // The old currentPage becomes previousPage, and a missing pagination or nextPage sets
    // currentPage to 0.
    paging.previousPage = paging.currentPage
    paging.currentPage = folded.pagination?.nextPage ?: 0L
    val filter = folded.questionFilter?.let {
        QuestionFilter(it.questionsNotAnsweredOnly, it.interestingQuestionsOnly, it.questionsWithAudiosOnly, it.questionsWithAudioAnswersOnly)
    } ?: QuestionFilter.DEFAULT
    // Video-answer and audio-answer questions are joined into one list, video ones first.
    val priority = PriorityQuestionGroup(filter, folded.priorQuestions, folded.questionsWithVideoAnswer + folded.questionsWithAudioAnswer, folded.questionsWithCorrection)
    val normal = QuestionMapper.toNormalQuestionGroup(folded, userPref)
    return Pair(priority, normal)
}
