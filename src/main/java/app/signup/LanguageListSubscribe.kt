/*
 * Runs one read-modify-write on the stored sign-up info, chosen by kind, then emits the resulting
 * list once and completes. Kind 0 adds a native language and kind 1 adds a study language, each
 * only if no entry with the same language id exists. Any other kind removes the language from the
 * study list. For example, removing 5 from study ids [3, 5] leaves [3]. Removing 3 next leaves [3]
 * unchanged, because the size is then 1.
 */
package app.signup

import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.SignUpInfoPref
import com.bratetra.alrovio.data.preference.SignUpNativeLanguageEntity
import com.bratetra.alrovio.data.preference.SignUpIxbeVoEntity
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter

class LanguageListSubscribe(private val language: LanguageEntity, private val kind: Int) : ObservableOnSubscribe<Any> {

    override fun subscribe(e: ObservableEmitter<Any>) {
        when (kind) {
            0 -> {
                val info = SignUpInfoPref.getInfoEntity()
                var flg = false
                // Scans the whole list. Any entry with the same id blocks the add.
                info.nativeLanguages.forEach {
                    if (it.languageId == language.languageId) {
                        flg = true
                    }
                }
                // The info is written back only when something was added. A duplicate still emits
                // the unchanged list.
                if (!flg) {
                    val nativeLang = SignUpNativeLanguageEntity(language.languageId, language.learningLevelId, true)
                    info.nativeLanguages.add(nativeLang)
                    SignUpInfoPref.putInfo(info)
                }
                e.onNext(info.nativeLanguages)
                e.onComplete()
            }
            1 -> {
                val info = SignUpInfoPref.getInfoEntity()
                var flg = false
                info.studyLanguages.forEach {
                    if (it.languageId == language.languageId) {
                        flg = true
                    }
                }
                if (!flg) {
                    // Study entries are stored with the native flag false, whatever the passed
                    // entity says.
                    val studyLang = SignUpIxbeVoEntity(language.languageId, language.learningLevelId, false)
                    info.studyLanguages.add(studyLang)
                    SignUpInfoPref.putInfo(info)
                }
                e.onNext(info.studyLanguages)
                e.onComplete()
            }
            else -> {
                val info = SignUpInfoPref.getInfoEntity()
                // The last remaining study language is never removed
                if (info.studyLanguages.size > 1) {
                    // An id that is not in the list leaves it unchanged, yet it is still written
                    // back below.
                    info.studyLanguages = info.studyLanguages.filter {
                        it.languageId != language.languageId
                    }.toMutableList()
                }
                SignUpInfoPref.putInfo(info)
                e.onNext(info.studyLanguages)
                e.onComplete()
            }
        }
    }
}
