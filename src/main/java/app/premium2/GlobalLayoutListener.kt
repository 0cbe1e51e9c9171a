package app.premium2

import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.fragment.app.Fragment

/**
 * Type 0 and 1 require an AccessAgainDialogFragment, any other value a QuestionDetailFragment; a
 * mismatch throws ClassCastException on the first layout pass.
 */
class GlobalLayoutListener(val fragment: Fragment, val type: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (type) {
            0 -> {
                val f = fragment as AccessAgainDialogFragment
                f.binding.apply {
                    // Matches the icon height to its container after layout, when the container
                    // height is known.
                    iconView.layoutParams.height = container.height
                    iconView.scaleType = ImageView.ScaleType.FIT_XY
                    iconView.setImageDrawable(
                        f.context?.resources?.getDrawable(
                            2131231741
                        )
                    )
                    iconView.requestLayout()
                }
            }

            1 -> {
                val f = fragment as AccessAgainDialogFragment
                f.binding.apply {
                    // Sizes the root layout to the text view's measured height; skipped if the
                    // root has no layout params.
                    rootLayout.layoutParams?.height = textView.height
                    rootLayout.requestLayout()
                }
            }

            // The QuestionDetailFragment case, which no own file passes, stands in GlobalLayoutListenerLibraryParts.kt.
            else -> throw IllegalArgumentException()
        }
    }
}
