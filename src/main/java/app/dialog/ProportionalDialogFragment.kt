/*
 * Gives subclasses an untitled dialog with a transparent background, whose window is resized to a
 * fraction of the screen each time the fragment starts.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager

abstract class ProportionalDialogFragment : DialogFragment() {

    private val widthRatio: Double = 0.9

    /**
     * Subclasses may change this value before onStart runs; the width ratio stays fixed at 0.9.
     */
    protected var heightRatio: Double = 0.6

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()

        val dialog: Dialog = dialog!!
        val window = dialog.window
        val params: WindowManager.LayoutParams? = window?.attributes

        // layout size
        val metrics: DisplayMetrics = resources.displayMetrics
        // On a 1080 by 2400 pixel screen with the default ratios, this gives 972 by 1440; toInt
        // drops any fraction.
        val width = (metrics.widthPixels * widthRatio).toInt()
        val height: Int = (metrics.heightPixels * heightRatio).toInt()

        params?.width = width
        params?.height = height

        dialog.window?.attributes = params
    }
}
