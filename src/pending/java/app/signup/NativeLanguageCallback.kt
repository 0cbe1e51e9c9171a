/*
 * Shows a native language on the presenter's view, or opens a language selector, depending on the
 * mode fixed at construction. Every branch dereferences the presenter's view with !!, so the view
 * must already be attached when this callback runs.
 */
package app.signup

import android.support.v4.media.session.GeneralUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity

class NativeLanguageCallback(private val presenter: UseCaseHolder, private val nativeLanguage: LanguageEntity, private val mode: Int): Function1<Any, Unit> {
    // Modes 0 and 1 rebind the native language; any other mode opens the language selector
    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                presenter.view!!.bindNativeLanguage(nativeLanguage)
            }
            1 -> {
                presenter.view!!.bindNativeLanguage(nativeLanguage)
            }
            else -> {
                // In the selector branch the received value must be an Array<Int>, or the cast
                // throws ClassCastException.
                val languageIds = value as Array<Int>
                val view = presenter.view!!
                val currentLanguageId = nativeLanguage.languageId.toInt()
                val launcher = view.languageSelectLauncher
                val context = view.requireContext()
                val title = view.getString(R.string.profile_label_nativeLanguage)
                val intent = GeneralUtils.createLanguageSelectorIntent(context, languageIds, currentLanguageId, title, 6)
                // Nothing opens when the helper returns no intent.
                if (intent != null) {
                    launcher.launch(intent, null)
                }
            }
        }
    }
}
