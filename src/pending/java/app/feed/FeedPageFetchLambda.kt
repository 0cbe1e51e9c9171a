/*
 * Loads one feed page through the country or language query, chosen by feed kind, and passes in
 * the view model's shared paging cursors. Once the response arrives it advances those cursors and
 * maps the response into a question group.
 */
package app.feed

import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity
import app.questions.QuestionRepositoryImpl
import app.feeds.FeedKind
import questions.QuestionMapper

class FeedPageFetchLambda constructor(val page: Long, val feedKind: FeedKind, val viewModel: FeedViewModel) {

    suspend fun fetchPage(): FeedPageFetchResult {
        val userPref = viewModel.userPref
        // The cast throws ClassCastException if the view model holds another repository type.
        val repo = viewModel.repository as QuestionRepositoryImpl
        val paging = viewModel.paging
        val previousPage = paging.previousPage
        val currentPage = paging.currentPage

        val entity: FoldedQuestionsResponseEntity = when (feedKind) {
            FeedKind.COUNTRY -> repo.getCountryQuestions(page, previousPage, currentPage)
            FeedKind.LANGUAGE -> repo.getLanguageQuestions(page, previousPage, currentPage)
        }

        // A missing pagination block or next page becomes 0.
        val nextPage: Long = entity.pagination?.nextPage ?: 0L

        // Shift before overwriting: with current 3 and next 4, previous becomes 3 and current 4.
        paging.previousPage = paging.currentPage
        paging.currentPage = nextPage

        return QuestionMapper.toNormalQuestionGroup(entity, userPref)
    }

}
