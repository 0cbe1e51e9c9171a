package app.signup

import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.SignUpInfoPref
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The subscriptions and view are late-initialised, so reading either before it is set throws.
 */
class SignUpCoordinator(val useCase: NativeLanguageMapper) {
    lateinit var compositeSubscription: CompositeDisposable
    lateinit var view: NativeLanguageSelectFragment

    /**
     * The native-language row's tap (ClickDispatcher 13): opens the language selector to change
     * [language], leaving out the sign-up's native languages (LanguageSelectionCallback's selector
     * mode).
     */
    fun selectLanguage(language: LanguageEntity) {
        val languageIds = SignUpInfoPref.getInfoEntity().nativeLanguages.map { it.languageId.toInt() }.toTypedArray()
        LanguageSelectionCallback(this, language, 2).invoke(languageIds)
    }
}
