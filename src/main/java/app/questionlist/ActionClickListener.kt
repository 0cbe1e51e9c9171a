/*
 * Reacts to a click in one of two ways, chosen by kind. Kind 0 shows a short toast with the
 * unsubscribed-user message. Any other kind opens a QuickPointDescriptionDialog over the question
 * list that owns the adapter. parent supplies the context for the toast, and its source is the
 * fragment whose activity hosts the dialog.
 */
package app.questionlist

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.purchase.LanguageListAdapter
import app.dialog.QuickPointDescriptionDialog
import com.bratetra.alrovio.R
import logging.ErrorReporter

class ActionClickListener(val parent: LanguageListAdapter, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The !! throws if the adapter no longer has a context.
                val context = parent.context!!
                Toast.makeText(
                    context, context.getString(R.string.common_unsubscribed_user_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                // The cast throws a ClassCastException unless the adapter was built with a
                // QuestionListFragment as its source.
                val fragment = parent.source as QuestionListFragment
                // The dialog is shown only while the fragment still has an activity that is not
                // finishing. Without this check, requireActivity would throw once the fragment is
                // gone.
                if (fragment.activity != null &&
                    fragment.requireActivity().isFinishing.not() &&
                    fragment.isDetached.not()) {
                    // DialogFragment.show commits a fragment transaction, which throws an
                    // IllegalStateException after the activity's state is saved. That case is
                    // reported instead of crashing the click.
                    try {
                        QuickPointDescriptionDialog().apply {
                            arguments = Bundle().apply {
                                // Title and message go in as string resource ids for the dialog to
                                // resolve.
                                putInt("title", R.string.about_speedPoint_title)
                                putInt("message", R.string.about_speedPoint_description)
                                // Passed as a raw resource id, which public.xml pins to
                                // speedpoint_setumei.
                                putInt("header_image_res", 2131231649)
                            }
                        }.show(
                            fragment.requireActivity().supportFragmentManager,
                            "QuickPointDescriptionDialog"
                        )
                    } catch (e: IllegalStateException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        ErrorReporter.logger.error(e)
                    }
                }
            }
        }
    }
}
