/*
 * Plays a level-up animation in a borderless, non-cancelable dialog and can open a profile screen
 * when the dialog closes. Callers pass the level and optional arguments through showLevelUp, which
 * stores them and shows the dialog. Once the view exists, the level is written into the caption
 * and a global layout listener is registered with this fragment. The value-animation helpers run a
 * ValueAnimator whose updates reach a Float callback, such as an AnimationUpdater that scales the
 * image or slides the caption. On dismiss, the stored arguments, if any, give the fragment and
 * user whose profile is opened.
 */
package app.dialog

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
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
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.ImageGridBinding
import androidx.databinding.DataBindingUtil
import app.ui.animation.AnimationUpdateDispatcher
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.profile.ProfileActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LevelUpDialogFragment : DialogFragment() {

    /**
     * Set by showLevelUp. When it is non-null, dismissal starts the profile of its user from its
     * fragment.
     */
    var callback: FeedFactoryArgs? = null
    var level: Long = 0
    /**
     * Assigned in onCreateView. AnimationUpdater reads it, so animations must not start before the
     * view is created.
     */
    lateinit var binding: ImageGridBinding
    val handler = Handler()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before the dialog is built, so neither back nor an outside touch closes it; it
        // closes only through a dismiss call.
        isCancelable = false
        return Dialog(requireContext()).apply {
            window?.run {
                requestFeature(Window.FEATURE_NO_TITLE)
                requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_level_up_animation, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        callback?.run {
            fragment.startActivity(ProfileActivity.createIntent(user.id))
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        val params = dialog?.window?.attributes?.apply {
            width = requireActivity().window.attributes.width
        }
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(LevelUpLayoutListener(this))
        binding.captionText.text = level.toString()
    }

    fun showLevelUp(fm: FragmentManager, level: Long, args: FeedFactoryArgs?) {
        this.level = level
        callback = args
        // show throws IllegalStateException once the fragment manager has saved its state. In that
        // case the error is recorded and no dialog appears.
        try {
            show(fm, "levelAnimation")
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun startValueAnimation(
        duration: Long,
        startDelay: Long,
        start: Float,
        end: Float,
        interpolator: TimeInterpolator = LinearInterpolator(),
        updateListener: (value: Float) -> Unit
    ) {
        ValueAnimator.ofFloat(start, end).apply {
            addUpdateListener(AnimationUpdateDispatcher(updateListener, 13))
            setInterpolator(interpolator)
            setStartDelay(startDelay)
            setDuration(duration)
        }.start()
    }

    /** A 0 to 1 animation. */
    fun startValueAnimationWithDefaults(duration: Long, startDelay: Long, updateListener: (value: Float) -> Unit) {
        startValueAnimation(duration, startDelay, 0f, 1f, updateListener = updateListener)
    }

    /** A 0 to 1 animation with [interpolator]. */
    fun startValueAnimationWithDefaults(duration: Long, startDelay: Long, interpolator: TimeInterpolator, updateListener: (value: Float) -> Unit) {
        startValueAnimation(duration, startDelay, 0f, 1f, interpolator, updateListener)
    }
}
