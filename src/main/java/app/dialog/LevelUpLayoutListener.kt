package app.dialog

import android.view.ViewTreeObserver

/**
 * Runs once the level-up view is laid out: hides and offsets every image at its start position,
 * then starts the animations 100 ms later with the view's size and scaled density.
 */
class LevelUpLayoutListener(private val fragment: LevelUpDialogFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val root = fragment.binding.root
        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val height = root.height.toFloat()
        val width = root.width.toFloat()
        val dp = fragment.resources.displayMetrics.scaledDensity
        with(fragment.binding) {
            imageFour.translationX = -80 * dp
            imageFour.translationY = 100 * dp
            imageFour.alpha = 0f

            imageOne.scaleX = 0.7f
            imageOne.scaleY = 0.7f
            imageOne.alpha = 0f

            imageTwo.alpha = 0f

            imageThree.translationY = 20 * dp
            imageThree.scaleY = 0f
            imageThree.alpha = 0f

            captionLayout.translationY = height * .5f + captionLayout.height
            captionLayout.alpha = 0f

            imageFive.translationY = 160 * dp
            imageFive.alpha = 0f
        }
        fragment.handler.postDelayed(IntroAnimationRunnable(fragment, width, height, dp), 100)
    }
}
