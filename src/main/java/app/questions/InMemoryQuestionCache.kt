/*
 * Keeps folded question responses in memory in a two-level map: the outer key is the first filter
 * value and the inner key is the second. A separate map holds filter parameters. Access to the
 * folded responses goes through one lock, and filter parameters use another.
 */
package app.questions

import com.bratetra.alrovio.data.entity.FoldedQuestionsResponseEntity
import com.bratetra.alrovio.data.entity.QuestionFilterParamEntity
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

class InMemoryQuestionCache : QuestionCache {

    private val lock = ReentrantLock()
    /**
     * Public so the repository's de-duplication can scan every cached page for a key; the inner
     * maps are plain HashMaps, written under lock once they exist.
     */
    val foldedByLanguage =
        ConcurrentHashMap<Long, HashMap<Long, FoldedQuestionsResponseEntity>>()

    private val filterLock = ReentrantLock()
    private val filterParams =
        ConcurrentHashMap<Long, QuestionFilterParamEntity>()

    override fun getFoldedQuestions(
        languageFilter: Long,
        locationFilter: Long
    ): FoldedQuestionsResponseEntity? {
        lock.lock()
        return try {
            foldedByLanguage[languageFilter]?.get(locationFilter)
        } finally {
            lock.unlock()
        }
    }

    override fun putFoldedQuestions(
        languageFilter: Long,
        locationFilter: Long,
        response: FoldedQuestionsResponseEntity
    ) {
        val filtered = foldedByLanguage[languageFilter]
        if (filtered != null) {
            lock.lock()
            try {
                filtered.put(locationFilter, response)
                return
            } finally {
                lock.unlock()
            }
        }
        // For the first entry under a key, a new one-entry inner map is created and stored
        // directly in the concurrent outer map, outside lock.
        val newMap = HashMap<Long, FoldedQuestionsResponseEntity>()
        newMap[locationFilter] = response
        foldedByLanguage[languageFilter] = newMap
    }


    override fun putQuestionFilter(input: Long, param: QuestionFilterParamEntity?) {
        // A null parameter is ignored, which leaves any earlier one for that key in place.
        if (param == null) return
        filterLock.lock()
        try {
            filterParams[input] = param
        } finally {
            filterLock.unlock()
        }
    }
}
