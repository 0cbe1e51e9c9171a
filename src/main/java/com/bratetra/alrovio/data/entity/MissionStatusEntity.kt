/*
 * Gson-mapped mission progress record that pairs a mission id with a nullable status string.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class MissionStatusEntity(
        @SerializedName("mission_id")
        val missionId: Int,
        @SerializedName("status")
        val status: String?) {
    /**
     * MissionPref compares its stored status strings against STATUS_COMPLETED.
     */
    companion object {
        const val STATUS_COMPLETED = "completed"
        const val STATUS_IN_PROGRESS = "in_progress"
    }
}
