/*
 * Shows a tutorial layout in a plain, titleless dialog, logs an analytics event when the view is
 * created, and closes when its next control is tapped. However it closes, onDismiss passes the
 * Locale given to newInstance back to the target fragment as RESULT_OK under LOCALE. The locale
 * travels in the arguments bundle, so it survives recreation, and it is read lazily, only at
 * dismissal.
 */
package com.bratetra.alrovio.presentation.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import databinding.DialogFinishAskingTutorialV3Binding
import java.util.Locale

class CheckTemplateTranslationConfirmDialog : DialogFragment() {
    private lateinit var binding: DialogFinishAskingTutorialV3Binding
    /**
     * Throws on first access if arguments are null or hold no LOCALE entry, so instances must come
     * from newInstance.
     */
    private val locale by lazy { arguments!!.getSerializable(LOCALE) as Locale }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity()).apply {
            // requestFeature must run before any content is set, which is why it is called on the
            // fresh Dialog before onCreateView supplies the view.
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_finish_asking_tutorial_v3, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseEvent.sendEvent("tutorial_v3_8")

        binding.tutorialNext.setOnClickListener {
            // This still closes the dialog after state has been saved, and it triggers onDismiss,
            // which delivers the result.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Fires on every dismissal, including back or an outside tap, so the target receives
     * RESULT_OK with the locale; teardown for a configuration change is skipped.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        if (activity?.isChangingConfigurations == true) return
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra(LOCALE, locale))
    }

    companion object {
        const val LOCALE: String = "locale"

        fun newInstance(target: Fragment, requestCode: Int, locale: Locale): CheckTemplateTranslationConfirmDialog {
            val f = CheckTemplateTranslationConfirmDialog()
            f.arguments = Bundle().apply {
                putSerializable(LOCALE, locale)
            }
            // targetRequestCode later returns this requestCode to the target in onDismiss.
            f.setTargetFragment(target, requestCode)
            return f
        }
    }
}
