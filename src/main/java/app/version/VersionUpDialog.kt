/*
 * Shows a dialog with no title on a transparent window, with two texts, an icon and the icon's
 * background all taken from resource ids in the fragment arguments. The companion show creates the
 * instance and its argument bundle. onCreateDialog then inflates and binds the layout and resolves
 * the four ids through lazy properties, each created with a slot index from 0 to 3.
 */
package app.version

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.bookmark.ButtonClickListener
import app.binding.ButtonPanelBinding
import com.bratetra.alrovio.R
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.databinding.DataBindingUtil

class VersionUpDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requestFeature must run before any content is set on the window, so it comes before
        // setContentView below.
        val dialog = Dialog(requireContext()).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val view = View.inflate(context, R.layout.dialog_version_up, null).also {
            dialog.setContentView(it)
        }

        val root = DataBindingUtil.bind<ButtonPanelBinding>(view) as ButtonPanelBinding
        val titleText: TextView = root.subtitleText
        val messageText: TextView = root.titleText
        val iconImage: ImageView = root.iconImage
        val actionButton = root.actionButton

        // The first access to each lazy value runs its initializer. The arguments are already set
        // by then, and the result is cast through Number to an Int resource id.
        titleText.text = getString((titleRes.value as Number).toInt())
        messageText.text = getString((messageRes.value as Number).toInt())

        iconImage.setImageDrawable(ResourcesCompat.getDrawable(requireContext().resources,
            (iconRes.value as Number).toInt(), requireContext().theme))

        iconImage.setBackgroundResource((iconBackgroundRes.value as Number).toInt())

        actionButton.setOnClickListener(ButtonClickListener(this, 17))
        return dialog
    }

    /**
     * The lazy delegates are created when the fragment is constructed but read nothing until
     * onCreateDialog.
     */
    private val titleRes = lazy(ResourceLazyInitializer(this, 0))

    private val messageRes = lazy(ResourceLazyInitializer(this, 1))

    private val iconRes = lazy(ResourceLazyInitializer(this, 2))

    private val iconBackgroundRes = lazy(ResourceLazyInitializer(this, 3))

    companion object {
        /** The argument keys of the four resources, in the slot order of ResourceLazyInitializer. */
        val RESOURCE_KEYS = arrayOf("title_res", "message_res", "icon_res", "icon_background_res")

        /** Shows the dialog with a title, a message, an icon and the icon's background. */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, titleRes: Int, messageRes: Int, iconRes: Int, iconBackgroundRes: Int) {
            // Passing the ids as arguments instead of constructor fields lets the framework
            // recreate the fragment with them. The tag is the class's simple name.
            VersionUpDialog().apply {
                arguments = bundleOf(
                    RESOURCE_KEYS[0] to titleRes,
                    RESOURCE_KEYS[1] to messageRes,
                    RESOURCE_KEYS[2] to iconRes,
                    RESOURCE_KEYS[3] to iconBackgroundRes
                )
            }.show(fragmentManager, VersionUpDialog::class.java.simpleName)
        }
    }
}
