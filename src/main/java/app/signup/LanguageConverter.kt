/*
 * Converts stored native-language entries into language entities, copying the native flag,
 * language id and learning level of each. Input order is kept, and an empty list gives an empty
 * result.
 */
package app.signup

import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.SignUpNativeLanguageEntity

interface LanguageConverter {
    fun toLanguageEntities(realmNativeLanguages: List<SignUpNativeLanguageEntity>): ArrayList<LanguageEntity> {
        val languageEntities = ArrayList<LanguageEntity>()
        realmNativeLanguages.forEach {
            val languageEntity = LanguageEntity()
            languageEntity.isNative = it.isNative
            languageEntity.languageId = it.languageId
            // The stored field learningLevel maps to learningLevelId.
            languageEntity.learningLevelId = it.learningLevel
            languageEntities.add(languageEntity)
        }
        return languageEntities
    }
}
