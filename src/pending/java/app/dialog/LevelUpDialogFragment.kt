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
import app.ui.animation.AnimationUpdateDispatcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import v0.FeedFactoryArgs
import xb.Analytics

class LevelUpDialogFragment : DialogFragment() {

    var callback: FeedFactoryArgs? = null
    var level: Long = 0
    lateinit var binding: ImageGridBinding
    val handler = Handler()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog cannot be cancelled by back or outside touch, so dismissal happens only
        // through code, and onDismiss always runs the callback path.
        isCancelable = false
        return Dialog(requireContext()).apply {
            // Window features have to be requested before any content is set, so this happens
            // while the dialog is being built.
            window?.run {
                requestFeature(Window.FEATURE_NO_TITLE)
                requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImageGridBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Opens the next screen for the stored user before the fragment finishes dismissing; nothing
     * happens when showLevelUp supplied no callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        callback?.run {
            fragment.startActivity(Analytics.newIntent(user.id))
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        val params = dialog?.window?.attributes?.apply {
            // Copies the activity window width so the transparent dialog spans the same width as
            // the host.
            width = requireActivity().window.attributes.width
        }
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(androidx.appcompat.widget.v_2(this, 9))
        binding.captionText.text = level.toString()
    }

    /**
     * Level and callback are set before show, because onViewCreated reads level when it binds the
     * caption.
     */
    fun showLevelUp(fm: FragmentManager, level: Long, args: FeedFactoryArgs) {
        this.level = level
        callback = args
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
}
