/*
 * Positions and shows an answer row's hint from the row's laid-out geometry, or reveals its
 * feedback toast with a vibration. It reads only views' screen locations and sizes, so if it runs
 * before layout they read as zero and the hint lands in the wrong place.
 */
package app.mapping

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.RelativeLayout
import com.bratetra.alrovio.R
import databinding.QuestionHolder

/**
 * Shows one of an answer row's hints once the row is laid out: kind 0 the bookmark hint, placed
 * under the bookmark button; any other kind the feedback toast, with haptic feedback.
 */
class BindingRunnable(val binding: QuestionHolder, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val rootLocation = IntArray(2)
                val buttonLocation = IntArray(2)
                binding.root.getLocationOnScreen(rootLocation)
                binding.menuButton.getLocationOnScreen(buttonLocation)
                // The button's horizontal offset inside the row, less the wide dimension: a button
                // at x 900 in a row at x 100, with a 32px dimension, gives 768.
                val marginStart = buttonLocation[0] - rootLocation[0] -
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.dimen_wide)
                // From the button's top to the row's bottom: a row at y 400 and 300 tall, with its
                // button at y 620, gives 80.
                val paddingBottom = rootLocation[1] + binding.root.height - buttonLocation[1]
                binding.hintView.setPadding(0, 0, 0, paddingBottom)
                binding.hintView.findViewById<View>(R.id.triangle)?.let { triangle ->
                    val layoutParams = triangle.layoutParams as RelativeLayout.LayoutParams
                    // Subtracting half the triangle's width puts its centre on that offset.
                    layoutParams.marginStart = marginStart - triangle.width / 2
                    triangle.layoutParams = layoutParams
                }
                binding.hintView.show(false)
            }
            else -> {
                binding.feedbackToast.isHapticFeedbackEnabled = true
                // These flags make the vibration happen even when the system or the view has
                // haptic feedback turned off.
                binding.feedbackToast.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING or HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                )
                binding.feedbackToast.visibility = View.VISIBLE
            }
        }
    }
}
