/*
 * One nativeLanguages entry of SignUpInfoEntity, defaulting to learning level 5 and native.
 */
package com.bratetra.alrovio.data.preference

data class SignUpNativeLanguageEntity(
    var languageId: Long = 1,
    var learningLevel: Long = 5,
    var isNative: Boolean = true
)
