/*
 * Acts as a function returning one of two objects for the activity. Mode 0 sets the activity's
 * content view from the layout and returns its binding; any other mode returns the activity's
 * viewModelFactory.
 */
package countryselector

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.symero.selector.country.SymeRoCountrySelectorActivity
import databinding.CountrySelectorActivityBinding
import androidx.databinding.DataBindingUtil

class CountrySelectorProvider (
    val activity: SymeRoCountrySelectorActivity,
    val mode: Int
    ): () -> Any  {
    override fun invoke()  = when (mode) {
        0 -> DataBindingUtil.setContentView<CountrySelectorActivityBinding>(activity,
            R.layout.country_selector_activity)
        else -> activity.viewModelFactory
    }
}
