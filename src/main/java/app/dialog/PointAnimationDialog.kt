package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.DialogPointAnimationBinding
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import app.util.DialogHelper
import kotlin.math.max
import kotlin.math.min

/**
 * Dialog for displaying a speedpoint gain animation.
 */
class PointAnimationDialog : DialogFragment() {

    private val handler = Handler()
    var binding: DialogPointAnimationBinding? = null
    private var questionDetailFragment: QuestionDetailFragment? = null
    val animators = ArrayList<SpringAnimation>()
    /**
     * The points must be set through showPointAnimation before the view is created, because
     * onViewCreated copies them into the text once.
     */
    private var points: Long = 0

    /**
     * Creates the dialog.
     *
     * @return The created dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())

        // Window features have to be requested before any content is added, which is why this
        // happens while the dialog is still being built.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together with setCancelable(false), this stops a back press or an outside tap from
        // ending the animation early. The sequence ends the dialog itself.
        dialog.setCanceledOnTouchOutside(false)

        this.setCancelable(false)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_point_animation, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        val fragment = questionDetailFragment
        if (fragment != null) {
            val activity = fragment.activity
            if (activity != null && !activity.isFinishing) {
                val fragmentManager = activity.supportFragmentManager

                // The speedpoint explanation follows only when the host fragment is not in
                // feedback mode and its activity is still alive.
                val isFeedback = fragment.lazyIsOwnQuestion.value

                if (!isFeedback) {
                    val frag = QuickPointDescriptionDialog()
                    val args = Bundle()
                    args.putInt("title", R.string.about_speedPoint_title)
                    args.putInt("message", R.string.about_speedPoint_description)
                    args.putInt("header_image_res", 2131231649)

                    frag.arguments = args
                    DialogHelper.showDialog(frag, fragmentManager, "QuickPointDescriptionDialog")
                }
            }
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        // Create entry animation
        this.springPulse(100.0, 5.0, binding!!.thirdImage)
        this.springPulse(100.0, 3.0, binding!!.fourthImage)

        bounceIn(binding!!.fourthImage)

        // The delays are measured from now. Step 3 runs at 900 ms and schedules the dismissal 150
        // ms later, so the whole animation lasts about 1050 ms.
        runDelayed(250, PointAnimationStep(this, 0))
        runDelayed(350, PointAnimationStep(this, 1))
        runDelayed(100, PointAnimationStep(this, 2))
        runDelayed(900, PointAnimationStep(this, 3))
    }

    override fun onStop() {
        handler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is kept so that onStart and the delayed steps can reach the views. Those
        // steps assume it is non-null when they run.
        binding = DialogPointAnimationBinding.bind(requireView())
        binding?.let {
            // Start in a scaled down configuration
            it.thirdImage.scaleX = 0.4f
            it.thirdImage.scaleY = 0.4f
            it.fourthImage.scaleX = 0.8f
            it.fourthImage.scaleY = 0.8f
            it.fourthImage.alpha = 0.0f
            it.firstImage.scaleX = 0.7f
            it.firstImage.scaleY = 0.7f
            it.firstImage.alpha = 0.0f
            it.secondImage.alpha = 0.0f
            // Get points as text
            it.text.text = "$points"
            it.text.scaleX = 0.7f
            it.text.scaleY = 0.7f
            it.text.alpha = 0.0f
        }
    }

    /**
     * Executes a step on a delay.
     *
     * @param delay Milliseconds to wait for.
     * @param action Action to run.
     */
    fun runDelayed(delay: Long, action: Runnable) {
        // Steps run on the handler's looper. onStop removes any that are still pending, and
        // onStart schedules the sequence again.
        handler.postDelayed(action, delay)
    }

    /**
     * Springs a view's alpha to fully visible.
     *
     * @param view View to fade in.
     */
    fun bounceIn(view: View?) {
        val spring = SpringForce(1.0f)
        spring.setStiffness(200.0f)
        spring.setDampingRatio(0.75f)
        val animation = SpringAnimation(view, SpringAnimation.ALPHA)
        animation.setSpring(spring)
        animators.add(animation)
        animation.start()
    }

    /**
     * Springs a view to a certain scale while fading it out.
     *
     * @param view View to spring transform.
     * @param scale Target scale of the spring.
     */
    fun springTo(view: View?, scale: Float) {
        // This alpha spring targets 0 and is critically damped at stiffness 1500, so the view
        // fades out quickly without overshooting.
        val initial = SpringForce(0.0f)
        initial.setStiffness(1500.0f)
        initial.setDampingRatio(1.0f)

        val sx = SpringAnimation(view, SpringAnimation.SCALE_X)
        val fsx = SpringForce(scale)
        fsx.setStiffness(1500.0f)
        fsx.setDampingRatio(1.0f)
        sx.setSpring(fsx)

        val sy = SpringAnimation(view, SpringAnimation.SCALE_Y)
        val fsy = SpringForce(scale)
        fsy.setStiffness(1500.0f)
        fsy.setDampingRatio(1.0f)
        sy.setSpring(fsy)

        val animAlpha = SpringAnimation(view, SpringAnimation.ALPHA)
        animAlpha.setSpring(initial)

        animators.add(sx)
        animators.add(sy)
        animators.add(animAlpha)

        sx.start()
        sy.start()
        animAlpha.start()
    }

    /**
     * Spring pulse to full scale.
     *
     * @param stiffness Spring stiffness.
     * @param damping Spring damping constant.
     * @param view Spring target view.
     */
    fun springPulse(stiffness: Double, damping: Double, view: View?) {
        val spring = SpringForce(1.0f)
        // Stiffness is scaled by 3.62 with a floor of 50. For example, 70 gives 253.4 and 100
        // gives 362.
        spring.setStiffness(max(50.0f, (3.62f * stiffness).toFloat()))
        // Damping is divided by 10 and capped at 1. For example, 7 gives 0.7 and 3 gives 0.3, and
        // the lower ratios bounce more.
        spring.setDampingRatio(min(1.0f, (damping / 10.0f).toFloat()))
        val animationSX = SpringAnimation(view, SpringAnimation.SCALE_X)
        animationSX.setSpring(spring)
        val animationSY = SpringAnimation(view, SpringAnimation.SCALE_Y)
        // Both axes share one SpringForce, so X and Y scale in step.
        animationSY.setSpring(spring)
        animators.add(animationSX)
        animators.add(animationSY)
        animationSX.start()
        animationSY.start()
    }

    /**
     * Show the point animation.
     *
     * @param fragmentManager Fragment manager to use.
     * @param points Points to show.
     * @param questionDetailFragment QuestionDetailFragment instance.
     */
    fun showPointAnimation(
        fragmentManager: FragmentManager,
        points: Long,
        questionDetailFragment: QuestionDetailFragment?
    ) {
        this.points = points
        this.questionDetailFragment = questionDetailFragment
        try {
            // show() throws IllegalStateException once the fragment manager has saved its state.
            // The exception is recorded instead of crashing, and the animation is skipped.
            super.show(fragmentManager, "PointAnimationDialog")
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
