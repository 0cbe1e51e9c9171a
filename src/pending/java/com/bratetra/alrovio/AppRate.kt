/*
 * A one-time in-app review prompt. A singleton runs a caller-supplied action only when a remote
 * config value allows it and a flag stored in shared preferences says the prompt has not been
 * shown yet. Three nested dialogs, none of which can be cancelled, make up the flow. The first
 * dialog asks the question: yes leads to a dialog with a link to the store listing, and no leads
 * to a rejection message. Building either follow-up dialog writes the shown flag, so later
 * showDialog calls return early. callFlag also limits the action to one run per process.
 */
package com.bratetra.alrovio

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.appcompat.app.AlertDialog
import android.text.Html

class AppRate private constructor() {

    /**
     * This guard is set before the callback runs, so showDialog invokes f at most once for the
     * lifetime of the singleton, even while the stored flag is still false.
     */
    private var callFlag: Boolean = false

    /**
     * The checks run in order: if the stored flag is already set, the method returns at once.
     * Otherwise the remote config value must be true and callFlag must be false before f runs.
     */
    fun showDialog(f: () -> Unit) {
        if (isDialogAlreadyShow()) {
            return
        }
        getShowDialogFlag().toString()
        if (getShowDialogFlag() && !callFlag) {
            callFlag = true
            f()
        }
    }

    /**
     * Stores true under the flag key. apply updates the in-memory preferences at once, so a later
     * isDialogAlreadyShow call in the same process already sees true.
     */
    fun saveShowDialogFrag(context: Context) {
        val preferences = context.getSharedPreferences(PREF_APP_RATE, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean(KEY_DIALOG_SHOW_FLAG, true)
        editor.apply()
    }

    fun getShowDialogFlag(): Boolean {
        return RemoteConfigManager.getReviewDialogShowConfig()
    }

    /**
     * Reads through the application instance rather than a passed context, so it needs no
     * Activity. Returns false when the key has never been written.
     */
    fun isDialogAlreadyShow(): Boolean {
        val preferences = AppController.getInstance().getSharedPreferences(PREF_APP_RATE, Context.MODE_PRIVATE)
        return preferences.getBoolean(KEY_DIALOG_SHOW_FLAG, false)
    }

    class ReviewRequireDialog : BaseDialog() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(requireActivity(), R.style.BaseAlertDialogTheme)
            builder.setTitle(R.string.dialog_review_title)
            // Yes opens the accepted dialog on the activity's fragment manager, then dismisses
            // this dialog.
            builder.setPositiveButton(R.string.dialog_review_button_yes) { _, _ ->
                AcceptedDialog.show(requireActivity().supportFragmentManager)
                dismiss()
            }
            builder.setNegativeButton(R.string.dialog_review_button_no) { _, _ ->
                RejectedDialog.show(requireActivity().supportFragmentManager)
            }
            return builder.create()
        }

        companion object {
            @JvmStatic
            fun show(fm: FragmentManager) {
                val dialog = ReviewRequireDialog()
                dialog.show(fm, "ReviewRequireDialog")
            }
        }
    }

    class AcceptedDialog : BaseDialog() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(requireActivity(), R.style.BaseAlertDialogTheme)
            builder.setTitle(R.string.dialog_review_title_positive)
            builder.setMessage(R.string.dialog_review_message_positive_message)
            builder.setPositiveButton(R.string.dialog_review_positive_button_positive) { _, _ ->
                goToStore()
            }
            builder.setNegativeButton(R.string.dialog_review_positive_button_negative) { _, _ ->
                dismiss()
            }
            // Marks the prompt as shown as soon as this dialog is built, before the user presses
            // any button, so the flag is saved even if the store is never opened.
            getInstance().saveShowDialogFrag(requireContext())
            return builder.create()
        }

        /**
         * Tries the market: scheme first. If starting that intent throws, it opens the https
         * listing instead; either way the dialog is then dismissed.
         */
        private fun goToStore() {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bratetra.alrovio")))
            } catch (ex: Exception) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.bratetra.alrovio")))
            }

            dismiss()
        }

        companion object {
            @JvmStatic
            fun show(fm: FragmentManager) {
                val dialog = AcceptedDialog()
                dialog.show(fm, "ReviewRequireDialog")
            }
        }
    }

    class RejectedDialog : BaseDialog() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(requireActivity(), R.style.BaseAlertDialogTheme)
            builder.setTitle(R.string.dialog_review_title_negative)
            builder.setMessage(Html.fromHtml(getString(R.string.dialog_review_message_negative_message)))
            builder.setPositiveButton(R.string.common_ok) { _, _ ->
                dismiss()
            }
            // Reaching this rejection dialog saves the same flag, so no further prompts appear.
            getInstance().saveShowDialogFrag(requireContext())
            return builder.create()
        }

        companion object {
            @JvmStatic
            fun show(fm: FragmentManager) {
                val dialog = RejectedDialog()
                dialog.show(fm, "ReviewRequireDialog")
            }
        }
    }

    /**
     * Shared base for all three dialogs: neither the back key nor a touch outside closes them, so
     * only their buttons can end the flow.
     */
    abstract class BaseDialog : DialogFragment() {
        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        private const val TAG = "AppRate"
        private const val PREF_APP_RATE = "app_rate_preference"
        private const val THRESHOLD_EVENT_COUNT = 10
        private const val KEY_DIALOG_SHOW_FLAG = "review_dialog_show_flag"
        private const val KEY_DIALOG_SHOW_CONFIG = "review_dialog_show_config"
        private const val KEY_QUESTION_EVENT = "question_event"
        private const val KEY_EVENT_COUNT = "question_event_count"

        /**
         * The single instance is created eagerly. Because the constructor is private, getInstance
         * is the only way to reach it and its callFlag.
         */
        @JvmStatic
        private val appRate = AppRate()

        @JvmStatic
        fun getInstance(): AppRate {
            return appRate
        }
    }
}
