/*
 * Launches a picker for one study language from the sign-up study screen, using the presenter's
 * view as host. Selector 0 opens the level selector with the language's id and current level. Any
 * other selector opens the language selector over the given ids. Each path first sets the view's
 * selectedIndex.
 */
package app.signup

import android.content.Intent
import android.support.v4.media.session.GeneralUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity

class LanguageSelectHandler(
	val presenter: IxbeVoPresenter,
	val language: LanguageEntity,
	val selector: Int,
) : (Any?) -> Unit {
	override fun invoke(it: Any?) {
		// The argument must be an Array<Int> of language ids. Anything else throws
		// ClassCastException, even on the level path.
		val languageIds = it as Array<Int>
		when (this.selector) {
			0 -> {
				val view = presenter.view
				val languageId = language.languageId
				val learningLevelId = language.learningLevelId
				view.selectedIndex = 4
				view.launcher.launch(
					view.requireContext().let { ctx ->
						// Boxed, so the level is stored as a Serializable extra
						val levelId: Long? = learningLevelId
						Intent(ctx, LevelSelectorActivity::class.java).apply {
							putExtra("LANGUAGE_ID", languageId)
							putExtra("LEVEL_ID", levelId)
							action = "REQUEST_CHANGE_LANGUAGE_LEVEL_SIGN_UP_STUDY"
						}
					},
					null,
				)
				return
			}

			else -> {
				val view = presenter.view
				val languageId = language.languageId.toInt()
				view.selectedIndex = 6
				val intent = GeneralUtils.createLanguageSelectorIntent(
					view.requireContext(),
					languageIds,
					languageId,
					view.getString(R.string.profile_label_learningLanguage),
					6,
				)
				// When no intent is returned, nothing is launched.
				if (intent != null) {
					view.launcher.launch(intent, null)
				}
			}
		}
	}
}
