/*
 * Supplies the premium settings screen's view model factory (case 0) and callbacks that first hide
 * the progress bar. PremiumResponseHandler passes case 1 to loadProfile and cases 2 and 3 to
 * updateSubscription.
 */
package app.premium2

import android.view.View
import com.bratetra.alrovio.R

// Callbacks of the premium settings screen; caseIndex selects which one runs.
internal class PremiumFragmentCallback(private val fragment: PremiumSettingFragment, private val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> fragment.viewModelFactory
        1 -> {
            fragment.binding.progressBar.visibility = View.GONE
            fragment.showToast(fragment.getString(R.string.error_common_message))
        }
        2 -> {
            fragment.binding.progressBar.visibility = View.GONE
            fragment.showToast(fragment.getString(R.string.error_common_message))
        }
        3 -> {
            fragment.binding.progressBar.visibility = View.GONE
            // Case 3 closes the screen through the activity's back dispatcher instead of showing
            // the common error toast that every other case shows.
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        else -> {
            fragment.binding.progressBar.visibility = View.GONE
            fragment.showToast(fragment.getString(R.string.error_common_message))
        }
    }
}
