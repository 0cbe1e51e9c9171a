/*
 * Handles clicks on the gift animation dialog's buttons. ACTION_CLOSE dismisses the dialog, and
 * any other action opens the about-gift page in a Custom Tab whose toolbar uses the app's primary
 * color.
 */
package app.gift

import android.net.Uri
import android.view.View
import com.bratetra.alrovio.R
import androidx.browser.customtabs.CustomTabsIntent
import app.util5.AppUtils

class GiftDialogClickListener(private val dialog: GiftAnimationDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            ACTION_CLOSE -> {
                dialog.dismiss()
            }
            else -> {
                val builder = CustomTabsIntent.Builder()
                builder.setShowTitle(true)
                builder.setToolbarColor(dialog.requireContext().getColor(R.color.primary))
                val config = builder.build()
                // A failure to launch the tab is caught and ignored, so the click then does
                // nothing and the dialog stays open.
                try {
                    AppUtils.launchCustomTab(
                        config,
                        dialog.requireActivity(),
                        Uri.parse(dialog.getString(R.string.url_notion_about_gift))
                    )
                } catch (exception: Exception) {
                }
            }
        }
    }

    companion object {
        const val ACTION_CLOSE = 0
        const val ACTION_ABOUT_GIFT = 1
    }
}
