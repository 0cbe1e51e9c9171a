/*
 * Scrolls the question edit screen when posted: type 0 smooth-scrolls to the supplement field's
 * top, and any other type jumps to the top.
 */
package app.pronounce

import android.view.View

class ScrollRunnable(private val screen: QuestionEditFragment, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // 下にスクロール
                screen.binding.run {
                    scrollView.smoothScrollTo(0, supplementEditText.top)
                }
            }

            else -> {
                // スクロールを一番上に
                screen.binding.scrollView.fullScroll(View.FOCUS_UP)
            }
        }
    }
}
