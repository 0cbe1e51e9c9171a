/*
 * Wraps either a LinkAnnotation (kind 0) or a no-argument action (kind 1) as a clickable span;
 * clicks run only the action, and only action spans lose the underline.
 */
package app.ui.wrappers

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.ui.text.LinkAnnotation

class ClickableLinkSpan : ClickableSpan {
    /**
     * Set once by the constructor used, and both onClick and updateDrawState branch on it.
     */
    @JvmField val kind: Int
    @JvmField val target: Any

    constructor(link: LinkAnnotation) : super() {
        kind = 0
        target = link
    }

    constructor(action: Function0<*>) : super() {
        kind = 1
        target = action
    }

    override fun onClick(widget: View) {
        // Any kind other than 0 casts target to Function0.
        when (kind) {
            // Clicks on this kind of span do nothing.
            0 -> {}
            else -> (target as Function0<*>).invoke()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            1 -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
            else -> super.updateDrawState(ds)
        }
    }
}
