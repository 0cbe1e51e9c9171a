package com.bratetra.alrovio.data.preference

import com.bratetra.alrovio.data.entity.LanguageEntity

/**
 * Copies a profile's language attributes into the cache's language entries. A null list gives an
 * empty mutable list; a learning level of 5 is what marks a language as native.
 */
fun List<LanguageEntity>?.toList(): MutableList<ProfileLanguageEntity> {
    return this?.map { language ->
        ProfileLanguageEntity().apply {
            id = language.id?.toInt()
            languageId = language.languageId.toInt()
            level = language.learningLevelId.toInt()
            isNative = language.learningLevelId == 5L
            destroy = false
            isAddedByUser = false
        }
    }?.toMutableList() ?: mutableListOf()
}
