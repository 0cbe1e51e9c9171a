/*
 * Declares the data source for feed questions, split by language and by country: a priority fetch
 * per id, a paged normal fetch, refresh calls, and reading and writing of the filter.
 */
package com.bratetra.alrovio.ui.home.feed.domain.usecase

import com.bratetra.alrovio.data.entity.QuestionFilterParamEntity
import com.bratetra.alrovio.data.entity.QuestionsResponseEntity
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedKindModel

import j.U

import retrofit2.Call

interface QuestionsRepository {
    suspend fun getPriorityLanguageQuestion(languageId: Long): QuestionsResponseEntity
    suspend fun getNormalLanguageQuestion(languageId: Long, page: Long): QuestionsResponseEntity

    suspend fun getPriorityCountryQuestion(countryId: Long): QuestionsResponseEntity
    suspend fun getNormalCountryQuestion(countryId: Long, page: Long): QuestionsResponseEntity

    fun refreshCountyQuestion(countryId: Long)
    fun refreshLanguageQuestion(languageId: Long)

    /**
     * The nullable result fits QuestionFilterModel.create, which maps null to DEFAULT.
     */
    fun getQuestionFilter(id: Long, kind: FeedKindModel): QuestionFilterParamEntity?
    fun setQuestionFilter(filter: QuestionFilterParamEntity): Call<U>
}
