/*
 * Shows a transparent, title-less dialog about bookmarks that the back key can cancel but a touch
 * outside cannot. Its dismiss view closes it. Tapping the description opens the billing screen
 * with the bookmark landing feature and a source label.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import billing.LandingFeatures
import billing.PremiumParams
import app.alrovio.support.SharedHelper
import com.bratetra.alrovio.R

class FirstBookmarkDialog: DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCanceledOnTouchOutside(false)
            isCancelable = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.first_bookmark_dialog, container, false).apply {
            findViewById<View>(R.id.dissmiss).setOnClickListener {
                dismiss()
            }
            // Starting the billing activity does not dismiss this dialog, so it stays open behind
            // that screen.
            findViewById<View>(R.id.description).setOnClickListener {
                startActivity(SharedHelper.createBillingIntent(requireContext(), PremiumParams(LandingFeatures.BOOKMARK, "show_landing_page_from_bookmark"), false))
            }
        }
    }
}
