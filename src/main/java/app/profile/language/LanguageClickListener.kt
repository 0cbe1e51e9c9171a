/*
 * Handles clicks on the native-language screen. Action 0 opens the language selector with the ids
 * already chosen, no preselected language and request code 5005. Any other action shows an alert
 * whose only button is OK.
 */
package app.profile.language

import android.app.AlertDialog
import android.view.View
import app.audio.CancelClickListener
import com.bratetra.alrovio.R
import usecase.ObserverHolder

class LanguageClickListener(val fragment: NativeLanguageFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (action) {
            0 -> {
                val presenter = fragment.presenter
                (presenter.second as NativeLanguageFragment).openLanguageSelector(
                    (presenter.first as ObserverHolder).getSelectedIds(),
                    null,
                    5005,
                )
            }

            else -> {
                // NativeLanguageFragment uses this branch, with action 1, for taps on its lock
                // overlay.
                AlertDialog.Builder(fragment.requireContext())
                    .setMessage(R.string.profile_select_language_alert)
                    .setPositiveButton(
                        R.string.common_ok,
                        CancelClickListener(2),
                    )
                    .show()
            }
        }
    }
}
