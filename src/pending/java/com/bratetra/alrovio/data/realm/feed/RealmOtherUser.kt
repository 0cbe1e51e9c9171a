package com.bratetra.alrovio.data.realm.feed

import com.bratetra.alrovio.data.realm.Language
import io.realm.RealmList as Q
import io.realm.RealmObject as ca

/**
 * Defaults are evaluated per call, so each instance gets its own empty lists.
 */
open class RealmOtherUser(
        var id: Long? = 0,
        var name: String? = "",
        var imageUrl: String? = "",
        var countryId: Long? = 0,
        var nativeLanguages: Q<Language> = Q(),
        var studyLanguages: Q<Language> = Q()
) : ca()
