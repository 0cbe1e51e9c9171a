/*
 * Keeps new-user mission progress in Kotpref preferences and decides whether the mission screen
 * should appear. Three stored status strings are compared with the completed constant.
 * updateMissionSeries1Status can set the pooled reward flag, and gotReward turns it into the
 * claimed state, which blocks later pooling.
 */
package com.bratetra.alrovio.data.preference

import com.bratetra.alrovio.data.entity.MissionStatusEntity
import com.chibatching.kotpref.KotprefModel

object MissionPref : KotprefModel() {
    var missionStatusVote by stringPref("")
    var missionStatusLike by stringPref("")
    var missionStatusGetLike by stringPref("")

    var poolRewardSeries1 by booleanPref(false)
    var gotRewardSeries1 by booleanPref(false)

    var isNewUser by booleanPref(false)
    var shouldShowLetUseTicket by booleanPref(false)

    fun updateMissionSeries1Status(status: Boolean) {
        // After a claim, updates are ignored, so the pool cannot be refilled.
        if(gotRewardSeries1) {
            return
        }
        // This only turns false into true; passing false never clears a pool that is already set.
        if(!poolRewardSeries1) {
            poolRewardSeries1 = status
        }
    }

    fun gotReward() {
        gotRewardSeries1 = true
        poolRewardSeries1 = false
    }

    fun shouldShowMission(): Boolean {
        if(!isNewUser) return false

        // The reduce step ANDs the three checks, so any one status that is not completed shows the
        // mission.
        if(!listOf(missionStatusVote, missionStatusLike, missionStatusGetLike)
                        .asSequence()
                        .map { it == MissionStatusEntity.STATUS_COMPLETED }
                        .reduce { acc, b -> acc && b}) {
            return true
        }

        if(poolRewardSeries1) return true

        return false
    }
}
