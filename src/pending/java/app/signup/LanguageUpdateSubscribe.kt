/*
 * Renames a stored language, chosen by kind: kind 0 edits the native list and any other kind edits
 * the study list. Every entry whose id equals oldLanguageId takes the new id and learning level.
 * The info is always written back, even when nothing matched. The resulting list is then passed to
 * emitter.c, after which emitter.a is called.
 */
package app.signup

import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.SignUpInfoPref
import io.reactivex.rxjava3.core.s_2
import ls.b1_2

class LanguageUpdateSubscribe(private val oldLanguageId: Long, private val language: LanguageEntity, private val kind: Int) : s_2<Any> {

    override fun g(emitter: b1_2<Any>) {
        when (kind) {
            0 -> {
                val info = SignUpInfoPref.getInfoEntity()
                // Duplicate entries with the old id are all updated, which can leave repeated ids.
                info.nativeLanguages.forEach {
                    if (it.languageId == oldLanguageId) {
                        it.languageId = language.languageId
                        it.learningLevel = language.learningLevelId
                    }
                }
                SignUpInfoPref.putInfo(info)
                emitter.c(info.nativeLanguages)
                emitter.a()
            }
            else -> {
                val info = SignUpInfoPref.getInfoEntity()
                info.studyLanguages.forEach {
                    if (it.languageId == oldLanguageId) {
                        it.languageId = language.languageId
                        it.learningLevel = language.learningLevelId
                    }
                }
                SignUpInfoPref.putInfo(info)
                emitter.c(info.studyLanguages)
                emitter.a()
            }
        }
    }
}
