/*
 * Gson-mapped missions payload that holds per-mission statuses and an optional rewards list.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class MissionsEntity(
        @SerializedName("missions")
        val missions: List<MissionStatusEntity>,
        @SerializedName("rewards")
        val rewards: List<MissionsRewardsEntity>?
) {
    /**
     * True only when rewards is present and non-empty; the mission statuses are never checked.
     */
    val isAllCompleted: Boolean
        get() = rewards != null && rewards.isNotEmpty()
}
