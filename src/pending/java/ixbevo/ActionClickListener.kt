/*
 * Click handler for NativeLanguageFragment's add button and its locked right frame.
 */
package ixbevo

import android.app.AlertDialog
import android.view.View
import com.bratetra.alrovio.R
import usecase.NativeLanguageUseCase

// kind 0: add button, any other kind: notice that the native language cannot be changed
class ActionClickListener(val fragment: NativeLanguageFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // No preselected level is given, and request code 5005 is stored in the fragment's
                // requestCode before launch.
                fragment.presenter.let { presenter ->
                    presenter.view.openLanguageSelector((presenter.useCase as NativeLanguageUseCase).getSelectedIds(), null, 5005)
                }
            }
            else -> {
                // requireContext throws if the fragment is detached, so this must run while it is
                // attached.
                AlertDialog.Builder(fragment.requireContext())
                    .setMessage(R.string.profile_select_language_alert)
                    .setPositiveButton(R.string.common_ok) { dialogInterface, _ -> dialogInterface.dismiss() }
                    .show()
            }
        }
    }
}
