/*
 * Shows a one-time dialog from dialog_video_introduction, only to users who are not new. It has no
 * title, a transparent background and full screen width. showIfNeeded checks the preferences, logs
 * a show event, displays the dialog and marks it as shown. The OK button logs a click and
 * dismisses the dialog. Window features are requested when the dialog is built, and the width is
 * applied once the activity is created.
 */
package com.bratetra.alrovio.ui.symero

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.InstallPref
import com.bratetra.alrovio.data.preference.SymeRoPref
import app.analytics.QuestionComposeLogs
import app.util6.AppUtils

class VideoIntroductionDialog : DialogFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The attributes are read, set to the screen's pixel width, and assigned back, because the
        // window only applies attribute changes when they are set again.
        val params = dialog!!.window!!.attributes
        params.width = resources.displayMetrics.widthPixels
        dialog!!.window!!.attributes = params
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // requestFeature must run before any content is set on the dialog, which is why these
        // calls happen in onCreateDialog rather than later.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_video_introduction, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.ok_button).setOnClickListener {
            AppUtils.postEvent(QuestionComposeLogs(QuestionComposeLogs.QuestionComposeParams("click_video_introduction_dialog_button")))
            this@VideoIntroductionDialog.dismiss()
        }
    }

    companion object {
        fun showIfNeeded(fragmentManager: FragmentManager) {
            if (shouldShow()) {
                AppUtils.postEvent(QuestionComposeLogs(QuestionComposeLogs.QuestionComposeParams("show_video_introduction_dialog")))
                VideoIntroductionDialog().show(fragmentManager, VideoIntroductionDialog::class.simpleName)
                SymeRoPref.markVideoIntroductionDialogAsShowed()
            }
        }

        /**
         * New users never see the dialog. Other users see it until the preference records that it
         * was shown.
         */
        fun shouldShow(): Boolean = !InstallPref.isNewUser() && SymeRoPref.shouldShowVideoIntroductionDialog
    }
}
