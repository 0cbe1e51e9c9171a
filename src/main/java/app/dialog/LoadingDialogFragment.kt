/*
 * Shows a blocking loading dialog. A spinner ProgressDialog is used when a message argument is
 * set, and otherwise a plain layout dialog in a dark or light style. The arguments are read
 * lazily, and the built dialog is kept in a field that getDialog returns until onDestroy clears
 * it.
 */
package app.dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import com.bratetra.alrovio.R

class LoadingDialogFragment : DialogFragment() {
    private var dialog: Dialog? = null

    /**
     * Read from the arguments on first use and then fixed for the fragment's life.
     */
    private val message by lazy { arguments?.getString("message") }
    private val dark by lazy { arguments?.getBoolean("dark", false) ?: false }
    private val cancelable by lazy { arguments?.getBoolean("cancelable", false) ?: false }

    /**
     * Returns the locally built dialog in place of the base class's, so this is null before
     * onCreateDialog and after onDestroy.
     */
    override fun getDialog(): Dialog? {
        return dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null or empty message falls through to the layout dialog.
        if (!TextUtils.isEmpty(message)) {
            dialog = ProgressDialog(activity).apply {
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                setMessage(message)
            }
        } else {
            dialog = if (dark) {
                Dialog(requireContext(), R.style.CommonLoadingDialogDark).apply {
                    setContentView(R.layout.dialog_common_loading)
                }
            } else {
                Dialog(requireContext(), R.style.CommonLoadingDialog).apply {
                    setContentView(R.layout.dialog_common_loading)
                }
            }
        }
        // Outside touches and back presses both follow the cancelable argument, which defaults to
        // false when it is absent.
        dialog?.setCanceledOnTouchOutside(cancelable)
        isCancelable = cancelable
        return dialog!!
    }

    override fun onDestroy() {
        dialog = null
        super.onDestroy()
    }
}
