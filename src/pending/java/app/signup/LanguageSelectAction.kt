/*
 * Handles a list of language ids by opening a selector screen for one language through the
 * fragment's launcher. Action 0 opens the level selector with the language's current id and level.
 * Any other action opens the language selector with the received ids, the current id and a
 * localized title.
 */
package app.signup

import android.content.Intent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import android.support.v4.media.session.GeneralUtils

class LanguageSelectAction(
    val presenter: LanguageSignUpPresenter,
    val language: LanguageEntity,
    val action: Int
) :
    kotlin.jvm.functions.Function1<Array<Int>, kotlin.Unit> {
    override fun invoke(languageIds: Array<Int>) {
        when (action) {
            0 -> {
                val fragment = presenter.view
                val languageId = language.languageId
                val learningLevelId = language.learningLevelId
                // selectedIndex is written before the launch: 4 on the level path, 6 on the
                // language path.
                fragment.selectedIndex = 4
                val launcher = fragment.launcher
                val intent = Intent(fragment.requireContext(), LevelSelectorActivity::class.java)
                intent.putExtra("LANGUAGE_ID", languageId)
                intent.putExtra("LEVEL_ID", learningLevelId)
                intent.action = "REQUEST_CHANGE_LANGUAGE_LEVEL_SIGN_UP_STUDY"
                launcher.launch(intent, null)
            }
            else -> {
                val fragment = presenter.view
                // The Long id is narrowed to Int for the selector helper.
                val languageId = language.languageId.toInt()
                fragment.selectedIndex = 6
                val launcher = fragment.launcher
                val context = fragment.requireContext()
                val title = fragment.getString(R.string.profile_label_learningLanguage)
                val intent = GeneralUtils.createLanguageSelectorIntent(
                    context,
                    languageIds,
                    languageId,
                    title,
                    6
                )
                // When createLanguageSelectorIntent returns null, nothing is launched, but
                // selectedIndex has already been set to 6.
                if (intent != null) {
                    launcher.launch(intent, null)
                }
            }
        }

    }
}
