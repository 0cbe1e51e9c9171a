package com.bratetra.alrovio.data.cache

import com.bratetra.alrovio.data.entity.response.QuestionsResponse

/**
 * Holds the first page of a question feed per id (language or country), so the feed can show it
 * again before the network answers.
 */
interface PriorQuestionFeedCache {
    fun put(id: Long, response: QuestionsResponse)

    fun get(id: Long): QuestionsResponse?

    fun remove(id: Long)

    fun clear()

    fun isCached(id: Long): Boolean
}
