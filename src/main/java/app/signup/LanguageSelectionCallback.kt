package app.signup

import android.support.v4.media.session.GeneralUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity

/**
 * Modes 0 and 1 both hand the language back to the view; every other mode opens the language
 * selector and expects the callback argument to be an array of language ids.
 */
internal class LanguageSelectionCallback(val holder: SignUpCoordinator, val language: LanguageEntity, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                holder.view.showNativeLanguage(language)
            }
            1 -> {
                holder.view.showNativeLanguage(language)
            }
            else -> {
                // The cast fails at runtime if the argument is not an Array<Int>; the current
                // language id is narrowed from Long to Int.
                // Request 6, as the native-language step's NativeLanguageCallback opens it.
                val intent = GeneralUtils.createLanguageSelectorIntent(holder.view.requireContext(), p1 as Array<Int>, language.languageId.toInt(), holder.view.getString(R.string.profile_label_nativeLanguage), 6)
                if (intent != null) {
                    holder.view.resultLauncher.launch(intent, null)
                }
            }
        }
    }
}
