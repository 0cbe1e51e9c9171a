/*
 * Defers work until invoked: either installs the selector activity's layout or reads its view
 * model factory.
 */
package app.languageselector

import androidx.databinding.DataBindingUtil
import app.binding.ToolbarRecyclerBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.symero.selector.language.SymeRoLanguageSelectorActivity
import kotlin.jvm.functions.Function0

/** Supplies the activity's layout binding for kind 0, otherwise its view model factory. */
class LanguageSelectorProvider(
    @JvmField val activity: SymeRoLanguageSelectorActivity,
    @JvmField val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Each call inflates the layout again and replaces the activity's content view with
            // it.
            0 -> DataBindingUtil.setContentView<ToolbarRecyclerBinding>(activity, R.layout.activity_question_composer_language_selector)
            else -> {
                // Any nonzero kind reads the factory when invoked, not when the provider is built.
                val viewModelFactory = activity.viewModelFactory
                viewModelFactory
            }
        }
    }
}
