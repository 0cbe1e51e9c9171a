package app.answer2

interface AnswerPager {
    companion object {
        /**
         * With lastId, fetches 20 answers after it as the next page. Without it, loads the
         * question with a first page of 20.
         */
        fun fetchAnswers(repository: QuestionRepository, questionId: Long, lastId: Long? = null) =
            lastId?.let {
                repository.apiClient.listAnswers(questionId, it, 20)
                    .subscribeOn(xs.e_2.b)
                    .map(AnswerMappers.nextPage)
            }
                ?: repository.apiClient.observeQuestion(questionId, 20)
                    .subscribeOn(xs.e_2.b)
                    .map(AnswerMappers.firstPage)
    }
}
