package com.bratetra.alrovio.data.preference

import com.chibatching.kotpref.KotprefModel
import app.util3.CommonUtils

object VersionPref : KotprefModel() {

    // Users upgrading from this app version or an older one get the announcement.
    var announcementMinShowVersion = "6.27.3"
    // Showed announcement id. If the id is different with currentAnnouncementId, the announcement
    // has not been showed yet.
    var showedAnnouncementId by intPref(0)

    /**
     * Shown only once per announcement id, never to new users, and only when the previous version
     * qualifies.
     */
    fun shouldShowDialog(): Boolean {
        return !isShowed() && !InstallPref.isNewUser() && hasAnnouncement()
    }

    fun hasAnnouncement(): Boolean {
        val oldVersion = InstallPref.oldVersion
        // With no recorded previous version there is nothing to compare, so no announcement.
        if (oldVersion.isEmpty()) return false

        return toVersionInt(oldVersion) <= toVersionInt(announcementMinShowVersion)
    }

    fun toVersionInt(versionName: String): Int = CommonUtils.versionNameToCode(versionName)

    /**
     * Raising this id makes isShowed false again, so the next announcement is shown once.
     */
    var currentAnnouncementId: Int = 1
    fun isShowed() = currentAnnouncementId == showedAnnouncementId
    fun markAnnouncementAsShowed() {
        showedAnnouncementId = currentAnnouncementId
    }
}
