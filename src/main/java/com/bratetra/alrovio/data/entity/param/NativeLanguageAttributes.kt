/*
 * Copies a LanguageEntity's id, language, level, native flag and removal marker into fields named
 * for the request body.
 */
package com.bratetra.alrovio.data.entity.param

import com.bratetra.alrovio.data.entity.LanguageEntity
import com.google.gson.annotations.SerializedName

@Deprecated(message = "Move to data module")
class NativeLanguageAttributes(language: LanguageEntity) {
    var id: Long?  = null
    var language_id: Long? = null
    var learning_level_id: Long? = null
    /**
     * Sent under the key native.
     */
    @SerializedName("native") var isNative: Boolean = false
    var _destroy: Long = 0
    /**
     * Every field is overwritten here, so the declared defaults never reach the output.
     */
    init {
        id = language.id
        language_id = language.languageId
        learning_level_id = language.learningLevelId
        isNative = language.isNative
        _destroy = language._destroy
    }
}
