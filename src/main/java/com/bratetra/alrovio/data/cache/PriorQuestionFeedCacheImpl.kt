/*
 * Keeps QuestionsResponse objects in memory keyed by a Long id. Every read and write takes the
 * same lock, so calls from different threads never touch the map at once.
 */
package com.bratetra.alrovio.data.cache

import android.annotation.SuppressLint
import com.bratetra.alrovio.data.entity.response.QuestionsResponse
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class PriorQuestionFeedCacheImpl : PriorQuestionFeedCache {

    @SuppressLint("UseSparseArrays")
    private val map = HashMap<Long, QuestionsResponse>()
    private val lock = ReentrantLock()

    override fun put(id: Long, response: QuestionsResponse) {
        lock.withLock {
            map[id] = response
        }
    }

    /**
     * Returns null when nothing is stored for the id.
     */
    override fun get(id: Long): QuestionsResponse? = lock.withLock {
        map[id]
    }

    override fun remove(id: Long) {
        lock.withLock {
            map.remove(id)
        }
    }

    override fun clear() {
        lock.withLock {
            map.clear()
        }
    }

    /**
     * Calling isCached and then get takes the lock twice, so the entry can be removed in between.
     */
    override fun isCached(id: Long): Boolean = lock.withLock {
        map.containsKey(id)
    }
}
