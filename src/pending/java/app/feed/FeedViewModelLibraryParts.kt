package app.feed

// Another version's member of FeedViewModel, moved here as it stood: the footer request over a
// Retrofit Call with the filter in the body (repository.getService().getQuestions), which this
// version's repository (app.questions.QuestionRepository2) and API do not have; loadFooterPage
// asks the repository for the next page. Stays out of the build.
class FeedViewModelLibraryParts {
    companion object {
        /**
         * NORMAL sends the page as firstPage, while every other kind sends it as nextPage.
         */
        fun createFeedCall(viewModel: FeedViewModel, page: Long, kind: FeedKind, filter: QuestionFilter): Call<FoldedQuestionsResponseEntity> {
            val repo = viewModel.repository
            val data = when (kind) {
                FeedKind.NORMAL -> {
                    QuestionFilterParamEntity(
                        firstPage = page.toString(),
                        questionsNotAnsweredOnly = filter.questionsNotAnsweredOnly,
                        interestingQuestionsOnly = filter.interestingQuestionsOnly,
                        questionsWithAudiosOnly = filter.questionsWithAudiosOnly,
                        questionsWithAudioAnswersOnly = filter.questionsWithAudioAnswersOnly
                    )
                }
                else /* FeedKind.APPENDED_TODAY */ -> {
                    QuestionFilterParamEntity(
                        nextPage = page.toString(),
                        questionsNotAnsweredOnly = filter.questionsNotAnsweredOnly,
                        interestingQuestionsOnly = filter.interestingQuestionsOnly,
                        questionsWithAudiosOnly = filter.questionsWithAudiosOnly,
                        questionsWithAudioAnswersOnly = filter.questionsWithAudioAnswersOnly
                    )
                }
            }
            return repo.getService().getQuestions(data)
        }
    }
}
