/*
 * Serializable cache record with an id, a deletion flag and an optional URL.
 */
package com.bratetra.alrovio.data.preference

import kotlinx.serialization.Serializable

@Serializable data class AudioCacheEntity(var id: Long = 0, var isDeleted: Boolean = false, var url: String? = null)
