package countryselector

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.symero.selector.country.SymeRoCountrySelectorActivity
import databinding.CountrySelectorActivityBinding
import w5.d_2

class CountrySelectorProvider (
    val activity: SymeRoCountrySelectorActivity,
    val mode: Int
    ): () -> Any  {
    /**
     * Mode 0 inflates the country selector layout. Every other mode returns the activity's view
     * model factory.
     */
    override fun invoke()  = when (mode) {
        0 -> d_2.d<CountrySelectorActivityBinding>(activity,
            R.layout.activity_question_composer_country_selector)
        else -> activity.viewModelFactory
    }
}
