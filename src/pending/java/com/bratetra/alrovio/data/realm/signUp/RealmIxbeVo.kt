package com.bratetra.alrovio.data.realm.signUp

import io.realm.RealmObject

/**
 * Defaults describe a study language: isNative false, learningLevel 1.
 */
open class RealmIxbeVo(
        var languageId: Long = 1L,
        var learningLevel: Long = 1L,
        var isNative: Boolean = false
) : RealmObject()
