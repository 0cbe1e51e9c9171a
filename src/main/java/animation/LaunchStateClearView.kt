package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.bratetra.alrovio.ui.imagedetail.ImageDetailActivity

/**
 * The end listener of the image detail screen's enter transition (kind 3, the one kind its caller
 * passes), written from that call: at the end the image's animator is cleared so the image stays in
 * its plain, fully shown state. (The end step is a guess: this version has no class of that job.)
 */
class LaunchStateClearView(val target: Any?, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (kind == 3) {
            val image = (target as ImageDetailActivity).binding.image
            image.animate().setListener(null)
            image.alpha = 1f
        }
    }
}
