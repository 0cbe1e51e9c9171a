/*
 * Shows a modal loading indicator as a DialogFragment whose look and cancel behaviour come from
 * its arguments bundle. newInstance writes the message, dark flag and cancel flag under the
 * companion keys, and the lazy properties read them back the first time onCreateDialog uses them.
 * onCreateDialog builds and keeps the platform dialog, getDialog returns that same instance, and
 * onDismiss notifies an optional callback set through setCallBack.
 */
package com.bratetra.alrovio.ui.Dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.text.TextUtils
import com.bratetra.alrovio.R

class CommonLoadingDialog : DialogFragment() {
    companion object {
        private var KEY_MESSAGE = "message"
        private var KEY_IS_DARK = "is_dark"
        private var KEY_IS_CANCELABLE = "is_cancelable"
        private val TAG = CommonLoadingDialog::class.simpleName
        /**
         * A null msg leaves the message key out, so message reads back as null and a layout-based
         * dialog is built instead of the spinner; with the defaults the dialog is dark and cannot
         * be cancelled.
         */
        fun newInstance(msg: String?, isCancelable: Boolean = false, isDark: Boolean = true): CommonLoadingDialog {
            val args = Bundle()
            if (msg != null) {
                args.putString(KEY_MESSAGE, msg)
            }
            args.putBoolean(KEY_IS_DARK, isDark)
            args.putBoolean(KEY_IS_CANCELABLE, isCancelable)
            val fragment = CommonLoadingDialog()
            fragment.arguments = args
            return fragment
        }
    }

    interface CallBack {
        fun onCommonLoadingDialogDismiss()
    }

    private val message: String? by lazy {
        requireArguments().getString(KEY_MESSAGE)
    }

    private val isDark: Boolean by lazy {
        requireArguments().getBoolean(KEY_IS_DARK)
    }

    private val cancelable: Boolean by lazy {
        requireArguments().getBoolean(KEY_IS_CANCELABLE)
    }
    private var progressDialog: Dialog? = null
    private var callBack: CallBack? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // TextUtils.isEmpty treats null and "" alike, so newInstance("", isDark = false) also ends
        // in the light-styled layout branch.
        if (!TextUtils.isEmpty(message)) {
            progressDialog = android.app.ProgressDialog(activity).apply {
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                setMessage(message)
            }
        } else if (isDark) {
            progressDialog = android.app.Dialog(activity, R.style.CommonLoadingDialogDark).apply {
                setContentView(R.layout.dialog_common_loading)
            }
        } else {
            progressDialog = android.app.Dialog(activity, R.style.CommonLoadingDialog).apply {
                setContentView(R.layout.dialog_common_loading)
            }
        }
        progressDialog?.setCanceledOnTouchOutside(cancelable)
        // One flag drives both cancelling on an outside touch and the fragment's own cancel
        // handling, such as a back press.
        isCancelable = cancelable

        return progressDialog!!
    }

    override fun getDialog(): Dialog? {
        return progressDialog
    }

    override fun onDestroy() {
        progressDialog = null
        super.onDestroy()
    }

    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callBack?.onCommonLoadingDialogDismiss()
    }

    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }
}
