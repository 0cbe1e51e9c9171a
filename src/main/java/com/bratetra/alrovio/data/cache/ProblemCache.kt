/*
 * Contract for caching problem list responses by integer id; get yields null when absent.
 */
package com.bratetra.alrovio.data.cache

import com.bratetra.alrovio.data.entity.ProblemListResponseEntity

interface ProblemCache {

    fun get(id: Int): ProblemListResponseEntity?
    fun put(id: Int, response: ProblemListResponseEntity)
    fun remove(id: Int)
    fun clear()
}
