/*
 * Shows one of two hints on a feed item when it runs, chosen by mode. In BOOKMARK_HINT mode it
 * measures the root and the thumbnail on screen, pads hintView's bottom by the distance from the
 * thumbnail's top to the root's bottom, moves the triangle sideways to point near the thumbnail,
 * and then shows hintView. Any other mode plays a haptic tap and shows secondHintView.
 */
package app.questiondetail2

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.RelativeLayout
import app.binding.FeedItemBinding
import com.bratetra.alrovio.R

class BookmarkHintRunnable(val binding: FeedItemBinding, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            BOOKMARK_HINT -> {
                val rootLocation = IntArray(2)
                val thumbnailLocation = IntArray(2)

                // Both locations are screen pixels read when run() executes, so the views must
                // already be laid out for these offsets to mean anything.
                binding.root.getLocationOnScreen(rootLocation)
                binding.thumbnailImage.getLocationOnScreen(thumbnailLocation)

                // Example: thumbnail x 300, root x 100, dimen_wide 16 gives 184. A triangle 20 wide
                // then gets marginStart 174, centring it on that point.
                val marginStart = thumbnailLocation[0] - rootLocation[0] -
                    binding.root.context.resources.getDimensionPixelSize(R.dimen.dimen_wide)
                // Distance from the thumbnail's top to the root's bottom edge. For example, the root at y 200
                // with height 600 and the thumbnail at 500 gives 300.
                val paddingBottom = rootLocation[1] + binding.root.height - thumbnailLocation[1]

                binding.hintView.setPadding(0, 0, 0, paddingBottom)
                val triangle = binding.hintView.findViewById<View>(R.id.triangle)
                triangle?.apply {
                    // The cast requires the triangle's parent to be a RelativeLayout. Assigning
                    // layoutParams back below makes the view lay itself out again with the new
                    // margin.
                    val layoutParams = layoutParams as RelativeLayout.LayoutParams
                    layoutParams.marginStart = marginStart - triangle.width / 2
                    this.layoutParams = layoutParams
                }

                binding.hintView.show(false)
            }
            else -> {
                binding.secondHintView.isHapticFeedbackEnabled = true
                // These flags make the feedback play even when haptic feedback is turned off for
                // the view or for the whole system.
                binding.secondHintView.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING or
                        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                )
                binding.secondHintView.hideDurationMillis = 8000
                binding.secondHintView.show(false)
            }
        }
    }

    companion object {
        const val BOOKMARK_HINT = 0
    }
}
