/*
 * Declares a cache of question pages keyed by id and then page, with a separate per-id filter
 * store.
 */
package com.bratetra.alrovio.ui.home.feed.domain.usecase

import com.bratetra.alrovio.data.entity.QuestionFilterParamEntity
import com.bratetra.alrovio.data.entity.QuestionsResponseEntity

interface FeedQuestionCache {
    fun put(id: Long, page: Long, response: QuestionsResponseEntity)
    /**
     * In FeedQuestionCacheImpl a null filter is ignored, which leaves any stored filter in place.
     */
    fun putFilter(id: Long, response: QuestionFilterParamEntity?)

    fun get(id: Long, page: Long): QuestionsResponseEntity?
    fun getFilter(id: Long): QuestionFilterParamEntity?

    fun remove(id: Long)
    fun removeFilter(id: Long)
    fun clear()
}
