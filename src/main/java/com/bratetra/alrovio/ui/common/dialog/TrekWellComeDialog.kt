/*
 * Shows a welcome dialog that names the trek course for a plan and reports each dismissal through
 * Callback. The caller passes plan and callback to show, which stores them in plain fields before
 * displaying the dialog. onViewCreated looks the plan up in MasterDataPref to choose the course
 * name, and onDismiss notifies the callback. Neither value goes into the arguments or saved state,
 * so a recreated instance has both null: it shows the business course name and notifies no one.
 */
package com.bratetra.alrovio.ui.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.MasterDataEntity
import com.bratetra.alrovio.data.preference.MasterDataPref
import com.bratetra.alrovio.kotlin.showAllowingStateLoss

class TrekWellComeDialog : DialogFragment() {

    interface Callback {
        fun onTrekWellComeDialogClose()
    }

    var callback: Callback? = null

    var plan: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog is built instead of the default one, and the no-title feature is
        // requested on its window before any content view is set.
        val dialog = Dialog(requireContext())
        dialog.window?.let { window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_trek_well_come, container, false)
    }

    /**
     * Fires for every way the dialog closes, including the OK button and cancellation, after the
     * base class has handled the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onTrekWellComeDialogClose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null plan, or a plan with no course found for it, leaves course null.
        val course = plan?.let { MasterDataPref.getTrekPlan(it) }
        // Only IT1 and IT2 get their own names. A null course and any other kind fall back to the
        // business course name.
        val courseName: String = when (course?.kind) {
            MasterDataEntity.TrekCourseKind.IT1 -> getString(R.string.stripePlan_name_hn_trek_it1)
            MasterDataEntity.TrekCourseKind.IT2 -> getString(R.string.stripePlan_name_hn_trek_it2)
            else -> getString(R.string.stripePlan_name_hn_trek_business)
        }
        view.findViewById<TextView>(R.id.dialog_message_title_trek_well_come).text = getString(R.string.curriculum_welcome_detail, courseName)

        view.findViewById<Button>(R.id.ok_button).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Both fields must be set before the dialog is shown, because onViewCreated reads plan and
     * onDismiss reads callback.
     */
    fun show(manager: FragmentManager, plan: String, tag: String, callback: Callback?) {
        this.callback = callback
        this.plan = plan
        showAllowingStateLoss(manager, tag)
    }

    companion object {

        fun newInstance() = TrekWellComeDialog()
    }
}
