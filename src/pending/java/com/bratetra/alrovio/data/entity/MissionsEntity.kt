package com.bratetra.alrovio.data.entity

import d.i.e.a.SerializedName

data class MissionsEntity(
        @SerializedName("missions")
        val missions: List<MissionStatusEntity>,
        @SerializedName("rewards")
        val rewards: List<MissionsRewardsEntity>?
) {
    /**
     * True only when rewards is present and non-empty; the missions list is never checked.
     */
    val isAllCompleted: Boolean
        get() = rewards != null && rewards.isNotEmpty()
}
