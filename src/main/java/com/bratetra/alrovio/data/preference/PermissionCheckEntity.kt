/*
 * Holds the state of a permission check and converts it to and from JSON; next() stamps the
 * current time and counts one more display, and isMoreThanSpecifiedTimeSince compares two such
 * stamps.
 */
package com.bratetra.alrovio.data.preference

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class PermissionCheckEntity(
    val lastCheckedTimeInMillis: Long = 0L,
    val descriptionDisplayedCount: Int = 0,
    val permissionGranted: Boolean = false,
    val requestCompleted: Boolean = false,
) {

    /**
     * 現状のデータが、引数に指定した日付の指定秒後かどうか
     */
    fun isMoreThanSpecifiedTimeSince(other: PermissionCheckEntity): Boolean {
        // Example: if other was checked at 1,000 ms, this is due once its time reaches 1,000 +
        // 86,400,000 = 86,401,000 ms, and an equal time already counts.
        return lastCheckedTimeInMillis >= other.lastCheckedTimeInMillis + CHECK_INTERVAL
    }

    /**
     * 一つ進めたPermissionCheckEntityのオブジェクトを返す
     */
    fun next(): PermissionCheckEntity {
        // permissionGranted and requestCompleted carry over unchanged.
        return copy(
            lastCheckedTimeInMillis = System.currentTimeMillis(),
            descriptionDisplayedCount = descriptionDisplayedCount + 1
        )
    }

    fun toJson(): String {
        return JSON.encodeToString(this)
    }

    companion object {
        /**
         *  チェック間隔(デフォルト:1日)
         */
        private const val CHECK_INTERVAL = 1000 * 60 * 60 * 24

        private val JSON = Json {
            isLenient = true
            ignoreUnknownKeys = true
            // encodeDefaults writes every field even at its default, and ignoreUnknownKeys lets
            // fromJson accept extra keys.
            encodeDefaults = true
        }

        fun fromJson(jsonString: String): PermissionCheckEntity {
            return JSON.decodeFromString(jsonString)
        }
    }
}
