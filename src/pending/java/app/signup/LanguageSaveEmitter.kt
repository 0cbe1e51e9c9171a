/*
 * Reads the stored sign-up info, changes one language list according to kind, and emits that list
 * once before completing. Kind 0 adds language to the native languages and kind 1 adds it to the
 * study languages. Any other kind removes it from the study languages.
 */
package app.signup

import app.services.ValueEmitter
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.SignUpInfoPref
import com.bratetra.alrovio.data.preference.SignUpNativeLanguageEntity
import com.bratetra.alrovio.data.preference.SignUpIxbeVoEntity
import io.reactivex.rxjava3.core.s_2

class LanguageSaveEmitter(val language: LanguageEntity, val kind: Int) : s_2 {
    override fun f(emitter: ValueEmitter) {
        when (kind) {
            0 -> {
                var signUpInfo = SignUpInfoPref.getInfoEntity()
                val selected =  signUpInfo.nativeLanguages.firstOrNull { it.languageId == language.languageId }
                // A duplicate id is skipped, so the list and preference stay unchanged, but the
                // current list is still emitted.
                if (selected == null) {
                    val nativeLang = SignUpNativeLanguageEntity(language.languageId, language.learningLevelId, true)
                    signUpInfo.nativeLanguages.add(nativeLang)
                    SignUpInfoPref.putInfo(info = signUpInfo)
                }
                emitter.next(signUpInfo.nativeLanguages)
                emitter.complete()
            }

            1 -> {
                var signUpInfo = SignUpInfoPref.getInfoEntity()
                val selected =  signUpInfo.studyLanguages.firstOrNull { it.languageId == language.languageId }
                if (selected == null) {
                    // Study entries get false as the third argument, where native entries get
                    // true.
                    val nativeLang = SignUpIxbeVoEntity(language.languageId, language.learningLevelId, false)
                    signUpInfo.studyLanguages.add(nativeLang)
                    SignUpInfoPref.putInfo(info = signUpInfo)
                }
                emitter.next(signUpInfo.studyLanguages)
                emitter.complete()
            }

            else -> {
                var signUpInfo = SignUpInfoPref.getInfoEntity()
                // The last remaining study language is never removed; with two or more, every
                // entry with this id is dropped.
                if (signUpInfo.studyLanguages.size > 1) {
                    signUpInfo.studyLanguages =
                        signUpInfo.studyLanguages.filter { it.languageId != language.languageId }
                            .toMutableList()
                }
                // Saved even when nothing was removed.
                SignUpInfoPref.putInfo(info = signUpInfo)
                emitter.next(signUpInfo.studyLanguages)
                emitter.complete()
            }
        }
    }
}
