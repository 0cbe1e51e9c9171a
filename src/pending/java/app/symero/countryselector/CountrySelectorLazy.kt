package app.symero.countryselector

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.symero.selector.country.SymeRoCountrySelectorActivity
import app.binding.ConstraintListBaseBinding
import databinding.DataBindingUtil

// Kind 0 inflates the activity's content view; any other kind yields the activity's view model factory.
class CountrySelectorLazy(val activity: SymeRoCountrySelectorActivity, val kind: Int) :
    kotlin.jvm.functions.Function0<Any> {
    /**
     * Each call to kind 0 calls setContentView again, so the caller is expected to invoke this
     * once and keep the result.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return DataBindingUtil.setContentView<ConstraintListBaseBinding>(
                    activity,
                    R.layout.activity_question_composer_country_selector
                )
            }

            else -> return activity.viewModelFactory
        }
    }
}
