/*
 * Base fragment that shares text through the context's sendText helper and starts activities for a
 * result only while its host activity is attached and not finishing.
 */
package app.ui.qab

import android.content.ActivityNotFoundException
import android.content.Intent
import android.support.v4.media.session.sendText
import androidx.fragment.app.Fragment
import logging.ErrorReporter

@Deprecated("")
abstract class TextShareFragment : Fragment() {

    fun shareText(text: String) {
        val context = requireContext()
        context.sendText(text)
    }

    final override fun startActivityForResult(intent: Intent, requestCode: Int) {
        try {
            if (activity != null && !requireActivity().isFinishing) {
                super.startActivityForResult(intent, requestCode)
            }
        } catch (e: ActivityNotFoundException) {
            // A missing intent handler is reported, not rethrown.
            ErrorReporter.e(e)
        }

    }
}
