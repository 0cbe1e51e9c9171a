/*
 * Builds analytics events for the mission feature and hands each to Puree.send. Every companion
 * function wraps one fixed event name in Params, adding a mission id where one applies. Params is
 * serialized under "params" beside a constant "type" string. The functions keep no state between
 * calls.
 */
package com.bratetra.alrovio.log.data.event

import com.cookpad.puree.Puree
import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName
import com.bratetra.alrovio.util.extension.test

data class MissionLogs(
    @SerializedName("params") val params: Params
) : PureeLog {
    /**
     * Declared in the body rather than the constructor, so it stays out of the data class equals,
     * hashCode and toString but is still a backing field Gson writes.
     */
    @SerializedName("type")
    val type: String = "mission_series1"

    /**
     * The property is named plan but is written under the key mission_id; functions without a
     * mission id leave it null.
     */
    data class Params(
        @SerializedName("event") val event: String,
        @SerializedName("mission_id") val plan: Int? = null
    ) {
        /**
         * Computed when each Params is constructed, so every event carries the result of test() at
         * that moment.
         */
        @SerializedName("test")
        val test = test()
    }

    companion object {
        fun impMissionList() {
            Puree.send(MissionLogs(Params("mission_list_imp")))
        }

        fun impMissionDescription(missionId: Int) {
            Puree.send(MissionLogs(Params("mission_description_imp", missionId)))
        }

        fun missionStart(missionId: Int) {
            Puree.send(MissionLogs(Params("mission_start", missionId)))
        }

        fun missionCompleted(missionId: Int) {
            Puree.send(MissionLogs(Params("mission_completed", missionId)))
        }

        fun missionAllCompleted() {
            Puree.send(MissionLogs(Params("missions_all_completed")))
        }

        fun gotTicket() {
            Puree.send(MissionLogs(Params("got_ticket")))
        }

        fun impCard() {
            Puree.send(MissionLogs(Params("mission_card_imp")))
        }

        fun useTicketDialogOk() {
            Puree.send(MissionLogs(Params("use_ticket_dialog_ok")))
        }

        fun useTicketDialogLater() {
            Puree.send(MissionLogs(Params("use_ticket_dialog_later")))
        }
    }
}
