package repository

import app.signup.LanguageListSubscribe
import app.signup.LanguageUseCase
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.SignUpInfoPref
import com.bratetra.alrovio.data.preference.SignUpIxbeVoEntity
import io.reactivex.rxjava3.core.Observable

/**
 * Sign-up's study-language use case (the IxbeVo step, which the application component gives its
 * presenter): the languages picked so far stand in the sign-up info (SignUpInfoPref.studyLanguages).
 * Each call changes them and emits the stored list, as LanguageEntity rows, once.
 */
class LanguageRepository : LanguageUseCase {

    /** Adds the language (a language already listed is kept as it is). */
    fun saveLanguage(language: LanguageEntity): Observable<List<LanguageEntity>> =
        Observable.create(LanguageListSubscribe(language, 1)).map(::toLanguageEntities)

    /** Removes the language (the last study language stays). */
    fun deleteLanguage(language: LanguageEntity): Observable<List<LanguageEntity>> =
        Observable.create(LanguageListSubscribe(language, 2)).map(::toLanguageEntities)

    /**
     * Puts [language] (its id and learning level) in the place of the study language
     * [oldLanguageId], as the language and level pickers return it.
     */
    fun updateLanguage(language: LanguageEntity, oldLanguageId: Long): Observable<List<LanguageEntity>> =
        Observable.fromCallable<List<LanguageEntity>> {
            val info = SignUpInfoPref.getInfoEntity()
            info.studyLanguages = info.studyLanguages.map {
                if (it.languageId == oldLanguageId) {
                    SignUpIxbeVoEntity(language.languageId, language.learningLevelId, false)
                } else {
                    it
                }
            }.toMutableList()
            SignUpInfoPref.putInfo(info)
            LanguageUseCase.toLanguageEntities(info.studyLanguages)
        }

    @Suppress("UNCHECKED_CAST")
    private fun toLanguageEntities(stored: Any): List<LanguageEntity> =
        LanguageUseCase.toLanguageEntities(stored as List<SignUpIxbeVoEntity>)
}
