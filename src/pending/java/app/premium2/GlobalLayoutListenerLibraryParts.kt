package app.premium2

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import kotlin.math.abs
import executors.ViewUtils

// Part of GlobalLayoutListener (R8 merge) that no own file reaches: its QuestionDetailFragment
// keyboard case (no file constructs GlobalLayoutListener with that fragment), moved as it stood.
// Stays out of the build.
internal class GlobalLayoutListenerLibraryParts(val fragment: Fragment, val type: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (type) {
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
                                // recording buttons are shown once per opening rather than on
                                // every layout pass.
                                f.isKeyboardShown = true
                                f.showRecordingButtons()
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
                        // Keyboard buttons are restored only while the attachment container is
                        // hidden.
                        if (!ViewUtils.isVisible(binding.attachmentContainer)) {
                            showKeyboardButtons()
                        }
                    }
                }
            }
        }
    }
}
