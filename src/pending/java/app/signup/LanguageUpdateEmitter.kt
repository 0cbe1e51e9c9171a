/*
 * Replaces one language id in the stored sign-up info with another language's id and learning
 * level, then saves and emits the affected list. Kind 0 edits the native languages, and every
 * other kind value edits the study languages. Each branch reads the prefs, changes entries in
 * place, writes the whole info back, and emits the list once before completing.
 */
package app.signup

import app.services.ValueEmitter
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.SignUpInfoPref
import io.reactivex.rxjava3.core.s_2

class LanguageUpdateEmitter(val languageId: Long, val language: LanguageEntity, val kind: Int) : s_2 {
    override fun f(emitter: ValueEmitter) {
        when (kind) {
            0 -> {
                var signUpInfo = SignUpInfoPref.getInfoEntity()
                // Every entry matching the old id is updated in place, so duplicates all change;
                // with no match the unchanged list is still saved and emitted.
                signUpInfo.nativeLanguages.forEach {
                    if (it.languageId == languageId) {
                        it.languageId = language.languageId
                        it.learningLevel = language.learningLevelId
                    }
                }

                SignUpInfoPref.putInfo(info = signUpInfo)
                emitter.next(signUpInfo.nativeLanguages)
                emitter.complete()
            }
            else -> {
                var signUpInfo = SignUpInfoPref.getInfoEntity()
                // Same in-place rewrite as the native branch, applied to study entries matched by
                // the old id.
                signUpInfo.studyLanguages.forEach {
                    if (it.languageId == languageId) {
                        it.languageId = language.languageId
                        it.learningLevel = language.learningLevelId
                    }
                }

                // Prefs are written before the list is emitted, so subscribers receive data that
                // is already saved.
                SignUpInfoPref.putInfo(info = signUpInfo)
                emitter.next(signUpInfo.studyLanguages)
                emitter.complete()
            }
        }
    }
}
