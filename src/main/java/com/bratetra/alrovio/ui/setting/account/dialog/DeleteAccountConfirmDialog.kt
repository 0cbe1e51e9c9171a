/*
 * Shows a confirmation dialog for deleting the account, filled with the current user's name and
 * profile image, and reports the choice back to the fragment that opened it. The caller creates it
 * through newInstance, which records a target fragment and request code. Each button passes
 * RESULT_OK or RESULT_CANCELED, with that request code, to the target's onActivityResult and then
 * dismisses the dialog.
 */
package com.bratetra.alrovio.ui.Setting.account.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.util.CircleTransform
import com.squareup.picasso.Picasso

class DeleteAccountConfirmDialog : DialogFragment() {

    companion object {
        /**
         * The target and request code stored here are what both button handlers later use; without
         * a target, the ?. calls send no result.
         */
        fun newInstance(target: Fragment, reqCode: Int): DeleteAccountConfirmDialog {
            val dialog = DeleteAccountConfirmDialog()
            dialog.setTargetFragment(target, reqCode)
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A bare titleless Dialog with a transparent window background, so only the inflated
        // layout's own drawing shows.
        val dialog = Dialog(activity)
        dialog.window.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        setCancelable(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The bare dialog's window wraps its content, which gives the full-width rows and buttons no width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_delete_account_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A signed-in user is required here, since !! throws if getCurrentUser returns null.
        val user = UserModel.getCurrentUser()!!
        setUserName(user.name)
        setImageToIcon(user.imageUrl)
        val button = this.view!!.findViewById(R.id.button_cancel) as Button
        button.setOnClickListener({
            // Cancel sends no data Intent, so the target tells the two outcomes apart only by
            // result code.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
            dismiss()
        })

        val accountDeleteButton = this.view!!.findViewById(R.id.button_delete_account) as Button
        accountDeleteButton.setOnClickListener({
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            dismiss()
        })
    }

    /**
     * A null URL falls back to the bundled icon_h120 drawable, and both paths go through the same
     * CircleTransform into profileImage.
     */
    private fun setImageToIcon(imageUrl: String?) {
        if (imageUrl != null) {
            Picasso.get().load(imageUrl).transform(CircleTransform()).into(view!!.findViewById(R.id.profileImage) as ImageView, null)
        } else {
            Picasso.get().load(R.drawable.icon_h120).transform(CircleTransform()).into(view!!.findViewById(R.id.profileImage) as ImageView, null)
        }
    }

    private fun setUserName(name: String?) {
        // A null name leaves the text view showing whatever the layout gave it.
        if (name != null) {
            val textView = view!!.findViewById(R.id.profileEditText) as TextView
            textView.text = name
        }
    }
}
