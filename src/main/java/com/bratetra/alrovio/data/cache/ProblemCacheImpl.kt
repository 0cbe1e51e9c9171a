/*
 * Backs the cache with a ConcurrentHashMap keyed by id, so threads can read and write entries
 * concurrently.
 */
package com.bratetra.alrovio.data.cache

import com.bratetra.alrovio.data.entity.ProblemListResponseEntity
import java.util.concurrent.ConcurrentHashMap

class ProblemCacheImpl : ProblemCache {
    private val map = ConcurrentHashMap<Int, ProblemListResponseEntity>()

    override fun clear() {
        map.clear()
    }

    override fun get(id: Int): ProblemListResponseEntity? {
        return map[id]
    }

    override fun put(id: Int, response: ProblemListResponseEntity) {
        // Putting an id already present replaces its earlier response.
        map[id] = response
    }

    override fun remove(id: Int) {
        map.remove(id)
    }
}
