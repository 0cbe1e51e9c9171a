/*
 * Base dialog fragment with a toast helper and a sealed startActivityForResult that guards against
 * a missing or finishing activity and logs unhandled intents.
 */
package question.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.util.AbstractAppHelper
import logging.AppLogger

@Deprecated(message = "")
abstract class LegacyDialogFragment : DialogFragment() {

    fun showToast(text: String) {
        AbstractAppHelper.showToast(requireContext(), text)
    }

    final override fun startActivityForResult(intent: Intent, requestCode: Int) {
        try {
            // When there is no activity or it is finishing, the request is dropped silently and no
            // result is delivered.
            if (null != activity && !requireActivity().isFinishing) super.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            AppLogger.instance.e(e)
        }

    }
}
