/*
 * Scrolls the question editor's scroll view. Kind 0 glides to the top of the supplement field, and
 * any other kind jumps to the top.
 */
package app.practice

import android.view.View

class ScrollRunnable(
    private val owner: QuestionEditFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> owner.binding.scrollView.smoothScrollTo(0, owner.binding.supplementEditText.top)
            else -> owner.binding.scrollView.fullScroll(View.FOCUS_UP)
        }
    }
}
