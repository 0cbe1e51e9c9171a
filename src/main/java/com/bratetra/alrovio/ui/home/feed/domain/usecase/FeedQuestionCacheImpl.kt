package com.bratetra.alrovio.ui.home.feed.domain.usecase

import com.bratetra.alrovio.data.entity.QuestionFilterParamEntity
import com.bratetra.alrovio.data.entity.QuestionsResponseEntity

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class FeedQuestionCacheImpl : FeedQuestionCache {
    /**
     * Keyed by id, then by page; the inner maps are plain HashMaps, so reads and writes on them go
     * through lock.
     */
    private val map = ConcurrentHashMap<Long, HashMap<Long, QuestionsResponseEntity>>()
    private val lock = ReentrantLock()

    private val filterMap = ConcurrentHashMap<Long, QuestionFilterParamEntity>()
    private val filterLock = ReentrantLock()

    /**
     * Runs without taking either lock.
     */
    override fun clear() {
        map.clear()
        filterMap.clear()
    }

    override fun get(id: Long, page: Long): QuestionsResponseEntity? {
        lock.withLock {
            return map[id]?.get(page)
        }
    }

    override fun getFilter(id: Long): QuestionFilterParamEntity? {
        filterLock.withLock {
            return filterMap[id]
        }
    }

    override fun put(id: Long, page: Long, response: QuestionsResponseEntity) {
        // Update existing map
        val pq = map[id]
        if (pq != null) {
            // An existing page is overwritten in place, and the method returns early.
            val prev =
                lock.withLock {
                    pq.put(page, response)
                }

            // A null prev means the page was new to the inner map, so control falls through and
            // the page is stored again in the existing map for id.
            if (prev != null) {
                return
            }
        }

        // Map no entry with "id" or page has not cached yet
        lock.withLock {
            map.getOrPut(id) { HashMap() }[page] = response
        }
    }

    /**
     * A null response is ignored and leaves any stored filter as it was.
     */
    override fun putFilter(id: Long, response: QuestionFilterParamEntity?) {
        response?.let {
            filterLock.withLock {
                filterMap[id] = it
            }
        }
    }

    override fun remove(id: Long) {
        map.remove(id)
    }

    override fun removeFilter(id: Long) {
        filterMap.remove(id)
    }
}
