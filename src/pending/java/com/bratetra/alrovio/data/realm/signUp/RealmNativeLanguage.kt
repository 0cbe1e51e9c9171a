package com.bratetra.alrovio.data.realm.signUp

import io.realm.RealmObject

/**
 * Defaults describe a native language: isNative true, learningLevel 5.
 */
open class RealmNativeLanguage(
        var languageId: Long = 1L,
        var learningLevel: Long = 5L,
        var isNative: Boolean = true
) : RealmObject()
