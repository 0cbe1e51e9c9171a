/*
 * Records which question ids have already been notified, as Gson JSON in one string preference.
 * Each call decodes a fresh object through historyObj, and addHistory trims old ids, appends the
 * new one and writes everything back.
 */
package com.bratetra.alrovio.data.preference

import app.util.AbstractAppHelper
import com.chibatching.kotpref.KotprefModel

object CylaVanNotificationHistoryPref : KotprefModel() {
    var history by stringPref()

    val MAX_COUNT = 100

    private fun removeHistoryIfNeeded(current: CylaVanNotificationHistoryPrefObj) {
        val currentSize = current.notifiedIds.size
        if (currentSize > MAX_COUNT) {
            // With 101 stored ids, subList(2, 101) keeps the newest 99, so the append leaves 100.
            current.notifiedIds = current.notifiedIds.subList(currentSize - MAX_COUNT + 1, currentSize)
        }
    }

    fun addHistory(questionId: Long) {
        val historyPrefObj = historyObj
        removeHistoryIfNeeded(historyPrefObj)
        historyPrefObj.notifiedIds.add(questionId)
        history = AbstractAppHelper.getGson().toJson(historyPrefObj)
    }

    fun isNotified(questionId: Long): Boolean {
        val historyPrefObj = historyObj
        historyPrefObj.notifiedIds.forEach {
            if (it == questionId) {
                return true
            }
        }
        return false
    }

    fun reset() {
        history = ""
    }

    val historyObj: CylaVanNotificationHistoryPrefObj
        get() = if (history.isEmpty()) {
            CylaVanNotificationHistoryPrefObj()
        } else {
            // reset stores an empty string, which the branch above reads as an empty history.
            AbstractAppHelper.getGson().fromJson(history, CylaVanNotificationHistoryPrefObj::class.java)!!
        }
}
