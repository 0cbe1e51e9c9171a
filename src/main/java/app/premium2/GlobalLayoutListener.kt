package app.premium2

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import executors.ViewUtils
import kotlin.math.abs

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
                    // Matches the icon height to its container after the first layout, when the
                    // container height is known; once, as the layout it requests ends in another pass.
                    iconView.layoutParams.height = container.height
                    iconView.scaleType = ImageView.ScaleType.FIT_XY
                    iconView.setImageDrawable(
                        f.context?.resources?.getDrawable(
                            2131231741
                        )
                    )
                    iconView.viewTreeObserver.removeOnGlobalLayoutListener(this@GlobalLayoutListener)
                    iconView.requestLayout()
                }
            }

            1 -> {
                val f = fragment as AccessAgainDialogFragment
                f.binding.apply {
                    // Sizes the root layout to the text view's measured height, once; skipped if
                    // the root has no layout params.
                    rootLayout.layoutParams?.height = textView.height
                    rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this@GlobalLayoutListener)
                    rootLayout.requestLayout()
                }
            }

            // Kind 2, the question detail's root: tracks whether the soft keyboard is open and swaps the
            // answer input buttons (the regular ones while typing, the default ones once it closes).
            else -> {
                val f = fragment as QuestionDetailFragment
                // A visible frame more than 100dp shorter than the screen means the soft keyboard is open
                if (!f.isKeyboardShown) {
                    val view = f.binding.root
                    val context = view.context
                    context?.let {
                        view.rootView?.let { rootView ->
                            val r = Rect()
                            rootView.getWindowVisibleDisplayFrame(r)
                            val screenHeight = it.resources.displayMetrics.heightPixels.toFloat()
                            // With a 2400px screen and a visible frame ending at 1600px this is
                            // 800; at density 3 the threshold is 300, so the keyboard counts as
                            // open.
                            val keypadHeight = screenHeight - r.bottom.toFloat()

                            if (abs(keypadHeight) > it.resources.displayMetrics.density * 100) {
                                // Only flips the flag on a closed-to-open transition, so the
                                // input buttons are updated once per opening rather than on
                                // every layout pass.
                                f.isKeyboardShown = true
                                f.updateInputButtons()
                            }
                        }
                    }
                } else {
                    val view = f.binding.root
                    val context = view.context
                    context?.let {
                        view.rootView?.let { rootView ->
                            val r = Rect()
                            rootView.getWindowVisibleDisplayFrame(r)
                            val screenHeight = it.resources.displayMetrics.heightPixels.toFloat()
                            val keypadHeight = screenHeight - r.bottom.toFloat()

                            if (abs(keypadHeight) > it.resources.displayMetrics.density * 100) {
                                // The keyboard is still open, so the flag and buttons stay as they
                                // are.
                                return
                            }
                        }
                    }
                    // Also reached when the context or root view is null, which treats the
                    // keyboard as closed.
                    f.isKeyboardShown = false
                    f.apply {
                        // The default input buttons are restored only while the attachment
                        // container is hidden.
                        if (!ViewUtils.isVisible(binding.attachmentContainer)) {
                            showDefaultInputButtons()
                        }
                    }
                }
            }
        }
    }
}
