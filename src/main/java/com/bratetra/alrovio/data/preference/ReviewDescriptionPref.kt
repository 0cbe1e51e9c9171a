/*
 * Stores review-popup state in preferences: last popup version, last popup time as text, and a
 * remaining answer count. The time is saved with LocalDateTime.toString and parsed back after
 * padding missing milliseconds.
 */
package com.bratetra.alrovio.data.preference

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import k1.PathUtils

import com.chibatching.kotpref.KotprefModel

object ReviewDescriptionPref : KotprefModel() {
    override val kotprefMode: Int = 0
    override val kotprefName: String = "pref_review_reminder"
    private const val REMAIN_ANSWER_COUNT = 2
    /**
     * Sentinel value for remainAnswerCount that stops needReviewDialog from returning true.
     */
    const val ANSWER_COUNT_OVER = -1
    private const val REGEX_MILLI_SECONDS = "\\.\\d{3}"
    private const val DATE_TIME_FORMAT = "yyyy-[]M-[]d'T'[]H:[]m:[]s.SSS"

    /**
     * 新規ユーザーかどうか
     *
     * @return 新規ユーザーの場合は true, 既存ユーザーの場合は false
     */
    fun isNewUser() = lastPopupAppVersion.isBlank() && lastPopupDay.isBlank()

    var lastPopupAppVersion by stringPref()
    private var lastPopupDay by stringPref()
    var remainAnswerCount by intPref(REMAIN_ANSWER_COUNT)

    /**
     * True only when the user differs from a non-zero owner, isNative holds, and the count is not
     * ANSWER_COUNT_OVER.
     */
    fun needReviewDialog(userId: Long, ownerUserId: Long, isNative: Boolean) =
        userId != ownerUserId && ownerUserId != 0L && isNative && remainAnswerCount != ANSWER_COUNT_OVER

    fun getLastPopupDay(): LocalDateTime {
        // Stored values without milliseconds get ".000" appended so they match DATE_TIME_FORMAT
        if (lastPopupDay.isNotBlank() && !Regex(REGEX_MILLI_SECONDS).containsMatchIn(lastPopupDay)) {
            // Pads the stored preference itself, so the padding persists for later reads.
            lastPopupDay = PathUtils.appendSuffix(lastPopupDay, ".000")
        }
        return try {
            return LocalDateTime.parse(lastPopupDay, DateTimeFormatter.ofPattern(DATE_TIME_FORMAT))
        } catch (throwable: Throwable) {
            // Blank or unparseable values fall back to the current time.
            return LocalDateTime.now()
        }
    }

    fun setLastPopupDay(lastPopupDay: LocalDateTime) {
        this.lastPopupDay = lastPopupDay.toString()
    }
}
