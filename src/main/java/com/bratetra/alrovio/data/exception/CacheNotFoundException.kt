package com.bratetra.alrovio.data.exception

/**
 * Thrown by a local data source that has nothing cached, so the caller fetches from the remote one.
 */
object CacheNotFoundException : Exception("Cache not found")
