/*
 * Stores a question feed item as a Realm object, embedding its keywords as a RealmList of
 * RealmKeyword and linking its author as an optional RealmOtherUser.
 */
package com.bratetra.alrovio.data.realm.feed

import io.realm.RealmList
import io.realm.RealmObject

open class RealmQuestion(
        var id: Long = 0,
        var languageId: Long? = 0,
        var countryId: Long? = 0,
        var type: String? = "",
        var content: String? = "",
        var prior: Boolean = false,
        var subscribed: Long? = null,
        var supplement: String? = "",
        var cylaVanId: Long? = 0,
        var bookmarkId: Long? = 0,
        var viewsCount: Long? = 0,
        var createdAt: String? = "",
        var updatedAt: String? = "",
        var answersCount: Long? = 0,
        var imageId: Long? = 0,
        var imageUrl: String? = "",
        var audioId: Long? = 0,
        var audioUrl: String? = "",
        var originalImageUrl: String? = "",
        var close: Boolean = false,
        var url: String? = "",
        var timeAgo: String? = "",
        var keywords: RealmList<RealmKeyword> = RealmList(),
        var user: RealmOtherUser? = null
) : RealmObject()
