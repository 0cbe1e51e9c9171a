package com.bratetra.alrovio.data.cache

import com.bratetra.alrovio.data.entity.response.Pagination

/**
 * Holds the last pagination of a feed per id, so the next page can be asked for.
 */
interface FeedPaginationCache {
    fun put(id: Long, pagination: Pagination)

    fun get(id: Long): Pagination?

    fun remove(id: Long)

    fun isCached(id: Long): Boolean
}
