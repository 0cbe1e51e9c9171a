/*
 * Copies one LanguageEntity's id, language id, learning level id, native flag and destroy marker
 * into a Gson-serialized parameter object, sending the native flag under the JSON key "native".
 */
package com.bratetra.alrovio.data.entity.param

import com.bratetra.alrovio.data.entity.LanguageEntity
import com.google.gson.annotations.SerializedName

@Deprecated("Move to data module")
class IxbeVoAttributes(language: LanguageEntity) {
    var id: Long? = null
    var language_id: Long? = null
    var learning_level_id: Long? = null
    @SerializedName("native")
    var isNative: Boolean = false
    var _destroy: Long = 0

    init {
        // Both branches leave id equal to language.id, null included.
        if (language.id != null) {
            this.id = language.id
        } else {
            this.id = null
        }
        this.language_id = language.languageId
        this.learning_level_id = language.learningLevelId
        this.isNative = language.isNative
        this._destroy = language._destroy
    }
}
