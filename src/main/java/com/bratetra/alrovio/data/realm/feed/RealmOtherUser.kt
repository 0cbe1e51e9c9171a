/*
 * Stores another user's profile in Realm; both language lists default to empty RealmLists and have
 * non-null types, so they are never null.
 */
package com.bratetra.alrovio.data.realm.feed

import com.bratetra.alrovio.data.realm.Language
import io.realm.RealmList
import io.realm.RealmObject

open class RealmOtherUser(
        var id: Long? = 0,
        var name: String? = "",
        var imageUrl: String? = "",
        var countryId: Long? = 0,
        var nativeLanguages: RealmList<Language> = RealmList(),
        var studyLanguages: RealmList<Language> = RealmList()
) : RealmObject()
