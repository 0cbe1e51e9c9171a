/*
 * Mutable profile-language record; id stays null unless set, and numeric fields default to zero.
 */
package com.bratetra.alrovio.data.preference

data class ProfileLanguageEntity(
        var id: Int? = null,
        var languageId: Int = 0,
        var level: Int = 0,
        var isNative: Boolean = false,
        var isAddedByUser: Boolean = false,
        var destroy: Boolean = false
)
