/*
 * Converts stored sign-up native-language records into new LanguageEntity objects, copying the
 * native flag, language id and learning level field by field in input order; an empty input gives
 * an empty list.
 */
package app.signup

import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.SignUpNativeLanguageEntity

interface NativeLanguageMapper {
    companion object {
        @JvmStatic
        fun toLanguageEntities(realmNativeLanguages: List<SignUpNativeLanguageEntity>): ArrayList<LanguageEntity> {
            val languageEntities = ArrayList<LanguageEntity>()
            for (realmNativeLanguage in realmNativeLanguages) {
                val languageEntity = LanguageEntity()
                languageEntity.isNative = realmNativeLanguage.isNative
                languageEntity.languageId = realmNativeLanguage.languageId
                // The source's learningLevel goes straight into learningLevelId, with no lookup or
                // conversion.
                languageEntity.learningLevelId = realmNativeLanguage.learningLevel
                languageEntities.add(languageEntity)
            }
            return languageEntities
        }
    }
}
