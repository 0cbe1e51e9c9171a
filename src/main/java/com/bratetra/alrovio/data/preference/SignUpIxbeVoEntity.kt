/*
 * One studyLanguages entry of SignUpInfoEntity, defaulting to learning level 1 and not native.
 */
package com.bratetra.alrovio.data.preference

data class SignUpIxbeVoEntity(
    var languageId: Long = 1,
    var learningLevel: Long = 1,
    var isNative: Boolean = false
)
