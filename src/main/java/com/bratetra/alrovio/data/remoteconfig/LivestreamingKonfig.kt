/*
 * Livestreaming settings from a preference store: rank and time-diamond flags, the gift tab index,
 * and hidden gift ids. The hidden ids arrive as a JSON string, decoded once through
 * HiddenGiftModel into a list of ints.
 */
package com.bratetra.alrovio.data.remoteconfig

import konfig.PreferenceStore
import konfigdelegate.booleanKey
import konfigdelegate.intKey
import konfigdelegate.stringKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

object LivestreamingKonfig :
    PreferenceStore {
    val showRankSystem by booleanKey("show_rank_system", false)
    val showTimeDiamonds by booleanKey("show_time_diamonds", false)
    val liveGiftSelectionTabIndex by intKey("live_gift_selection_index", 0)

    private val hiddenLivestreamingGiftIds by stringKey("hidden_livestreaming_gift_ids", "")
    /**
     * An empty stored string skips decoding and gives an empty list; the result is cached after
     * first read.
     */
    val hiddenGiftIds: List<Int> by lazy {
        when (hiddenLivestreamingGiftIds.isEmpty()) {
            false -> HiddenGiftModel.from(dataString = hiddenLivestreamingGiftIds).Ids
            else -> emptyList()
        }
    }

    @Serializable
    data class HiddenGiftModel(@SerialName("gift_ids") val Ids: List<Int>) {
        companion object {
            /**
             * Any decode failure, such as malformed JSON or a missing gift_ids field, yields an
             * empty list instead of throwing.
             */
            fun from(dataString: String): HiddenGiftModel {
                return runCatching {
                    Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), dataString)
                }.getOrDefault(HiddenGiftModel(emptyList()))
            }
        }
    }
}
