/*
 * Shows a titleless, transparent-background dialog explaining why a country must be set, and it
 * can be hosted only by the profile edit screen. onAttach takes the host activity as the listener
 * before any view exists. onCreateView then wires the OK button to that listener, so the button's
 * result goes back through the host.
 */
package com.bratetra.alrovio.presentation.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity

/**
 * Dialog to explain users why country is required to set
 */
class CountryRequirementDialogProfileEdit : DialogFragment(){

    interface CountryRequirementDialogListener{

        /**
         * Default behaviour: a host that does not override this still gets the dialog closed when
         * OK is pressed.
         */
        fun onClickOkButton(dialog: CountryRequirementDialogProfileEdit){
            dialog.dismiss()
        }
    }

    /**
     * lateinit, so reading it before onAttach throws UninitializedPropertyAccessException;
     * onAttach runs before onCreateView, so the click handler sees it set.
     */
    lateinit var listener: CountryRequirementDialogListener

    companion object {
        fun newInstance(): CountryRequirementDialogProfileEdit {
            val dialog = CountryRequirementDialogProfileEdit()
            return dialog
        }
    }

    // only ProfileEditActivity may host this dialog; it serves as the listener
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context !is ProfileEditActivity){
            throw ClassCastException("This dialog does not attach to ProfileEditActivity")
        }

        // This cast succeeds only if the activity implements CountryRequirementDialogListener;
        // otherwise ClassCastException is thrown at attach time.
        listener = context as CountryRequirementDialogListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity as Context)
        dialog.window.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Tapping outside or pressing back closes the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true)
        isCancelable = true
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_country_requirement_profile_edit, container, false)

        // The `as Button` cast throws if the layout has no ok_button view or that view is not a
        // Button.
        val okButton = view?.findViewById<View>(R.id.ok_button) as Button
        okButton.setOnClickListener { listener.onClickOkButton(this) }

        return view
    }
}
