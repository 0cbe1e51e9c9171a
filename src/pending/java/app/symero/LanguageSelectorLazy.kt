package app.symero

import app.databinding.ActivitySymeRoLanguageSelectorBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.symero.selector.language.SymeRoLanguageSelectorActivity

/**
 * Lazy value source for [SymeRoLanguageSelectorActivity]: `kind` 0 inflates the binding,
 * any other value returns the view model factory.
 */
class LanguageSelectorLazy(
    val activity: SymeRoLanguageSelectorActivity,
    val kind: Int
) : () -> Any? {

    /**
     * The result is built again on each call and is not cached here. A layout change must keep the
     * binding cast valid.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> w5.d_2.d(activity, R.layout.activity_question_composer_language_selector)
                as ActivitySymeRoLanguageSelectorBinding
            else -> activity.viewModelFactory
        }
}
