/*
 * Copies each sign-up language record into a new LanguageEntity, keeping its native flag, language
 * id and learning level, and returns them in a new list in input order.
 */
package app.signup

import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.SignUpIxbeVoEntity

interface IxbeVoConverter {

    companion object {
        @JvmStatic
        fun toLanguageEntities(realmStudyLanguages: List<SignUpIxbeVoEntity>): ArrayList<LanguageEntity> {
            val languages = ArrayList<LanguageEntity>()
            for (realmIxbeVo in realmStudyLanguages) {
                val language = LanguageEntity()
                language.isNative = realmIxbeVo.isNative
                language.languageId = realmIxbeVo.languageId
                language.learningLevelId = realmIxbeVo.learningLevel
                languages.add(language)
            }
            return languages
        }
    }
}
