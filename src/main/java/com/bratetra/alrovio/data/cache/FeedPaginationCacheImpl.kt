/*
 * Stores Pagination objects per id behind weak references in a synchronized map, so the cache
 * never keeps them alive.
 */
package com.bratetra.alrovio.data.cache

import android.annotation.SuppressLint
import com.bratetra.alrovio.data.entity.response.Pagination
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.HashMap

class FeedPaginationCacheImpl : FeedPaginationCache {

  @SuppressLint("UseSparseArrays")
  private val map = Collections.synchronizedMap(HashMap<Long, WeakReference<Pagination>>())

  override fun put(id: Long, pagination: Pagination) {
    map[id] = WeakReference(pagination)
  }

  override fun get(id: Long): Pagination? {
    val ref = map[id]
    return ref?.get()
  }

  override fun remove(id: Long) {
    map.remove(id)
  }

  override fun isCached(id: Long): Boolean {
    // True even after the Pagination has been collected, so get can still return null.
    return map.containsKey(id)
  }
}
