/*
 * Keeps a recent-gift history as a JSON list in preferences, with the most recent entry last and
 * at most 20 entries.
 */
package com.bratetra.alrovio.data.preference

import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.chibatching.kotpref.KotprefModel

object LiveGiftPref : KotprefModel() {
    private var historyGifts: String by stringPref("", "_history_gifts")

    fun getHistory(): List<String> = try {
        // An empty, missing or unparsable history yields the two default entries.
        Gson().fromJson<List<String>>(historyGifts, object : TypeToken<List<String>>() {}.type).ifEmpty { listOf("9", "28") }
    } catch (e: Exception) {
        listOf("9", "28")
    }

    fun setHistory(gift: String) {
        val list = try {
            Gson().fromJson<MutableList<String>>(historyGifts, object : TypeToken<List<String>>() {}.type)!!
        } catch (e: Exception) {
            mutableListOf()
        }
        // Removing first moves a repeated gift to the end. When 20 entries remain, the oldest is
        // dropped, so the list never exceeds 20.
        list.remove(gift)
        if (list.size >= 20) list.remove(list.first())
        list.add(gift)
        historyGifts = Gson().toJson(list)
    }
}
