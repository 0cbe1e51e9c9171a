package com.bratetra.alrovio.util.stickers

import com.google.gson.Gson

/**
 * Carries an object through a Bundle or Intent extra as its JSON text.
 */
object GsonParcels {
    private val gson = Gson()

    @JvmStatic
    fun wrap(value: Any?): String = gson.toJson(value)

    /** Throws when json is not the JSON of a clazz; an empty text gives null. */
    @JvmStatic
    fun <T> unwrap(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)

    /** Null for a missing text or one that is not the JSON of a clazz. */
    @JvmStatic
    fun <T> unwrapOrNull(json: String?, clazz: Class<T>): T? {
        if (json == null) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: RuntimeException) {
            null
        }
    }
}
