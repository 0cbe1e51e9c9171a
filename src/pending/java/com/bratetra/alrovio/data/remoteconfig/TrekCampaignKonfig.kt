/*
 * Exposes campaign flags read by key through konfig delegates, each with a default, and combines
 * them with user and version checks into one banner decision.
 */
package com.bratetra.alrovio.data.remoteconfig

import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.util.VersionHelper

import d3.a_2

object TrekCampaignKonfig : a_2 {
    val showTrekCampaign by konfig("trek_campaign_enable", false)
    val isTrekCampaignExtended by konfig("trek_campaign_extended", false)
    val showTrekCampaignVersion by konfig("trek_campaign_version_threshold", "99.99.0")

    fun shouldShowTrekCampaignBanner(currentVersion: String, user: UserPrefEntity): Boolean {
        // All five conditions must hold; && short-circuits, so a false campaign flag skips the
        // user, language and version checks.
        return showTrekCampaign &&
            user.isNotTrekUser() &&
            user.nativeLanguages.any { it.languageId == 45 } &&
            user.studyLanguages.any { it.languageId.toLong() in listOf(22L, 21L) } &&
            VersionHelper.isEqualOrNewer(currentVersion, showTrekCampaignVersion)
    }
}
