package app.questions

import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity
import com.bratetra.alrovio.data.entity.QuestionFilterParamEntity

/**
 * The feed pages kept in memory per language or country filter (outer key) and location filter
 * (inner key), and each filter's question filter.
 */
interface QuestionCache {
    fun getFoldedQuestions(languageFilter: Long, locationFilter: Long): FoldedQuestionsResponseEntity?

    fun putFoldedQuestions(languageFilter: Long, locationFilter: Long, response: FoldedQuestionsResponseEntity)

    fun putQuestionFilter(input: Long, param: QuestionFilterParamEntity?)
}
