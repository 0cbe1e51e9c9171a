/*
 * A floating hint that fades in with show and fades out with hide, starting an RxJava delay on
 * each show. isShowing tracks whether it is shown. disposable holds the single pending delay, and
 * both show and hide dispose it before acting. Taps go to the replaceable listener, which calls
 * hide by default.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.bratetra.alrovio.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.widget.FloatingHintAnimationListener
import java.util.concurrent.TimeUnit

class FloatingHintView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_LAYOUT_FLAG
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val fadeIn: Animation
    private val fadeOut: Animation
    @JvmField val floatingAnimation: Animation
    private val contentView: View

    private var isShowing = false
    private var disposable: Disposable = Disposable.empty()
    // Called with this view on each tap, so replacing it removes the default hide.
    var listener: (FloatingHintView) -> Unit = { hide() }

    var hideDurationMillis: Long = 5 * 1000

    // Runs on the main thread when the show delay completes. The delay's completion calls only
    // this callback, not hide, while hide is called from the error callback.
    var onHidden: () -> Unit = {}

    // Returns at once unless the hint is showing. Disposing the pending delay stops onHidden from
    // firing after a manual hide.
    fun hide() {
        if (!isShowing) {
            return
        }
        isShowing = false
        disposable.dispose()
        fadeOut.setAnimationListener(FloatingHintAnimationListener(this, 0))
        startAnimation(fadeOut)
    }

    fun show(repeat: Boolean) {
        // With repeat false, a second show while the hint is visible is ignored. With repeat true,
        // the delay restarts and the fade-in plays again. For example, with hideDurationMillis at
        // 5000, a show(true) at 3 s moves onHidden from 5 s to 8 s.
        if (!isShowing || repeat) {
            isShowing = true
            disposable.dispose()

            disposable = Completable.complete()
                .delay(hideDurationMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onHidden()
                }, {
                    hide()
                })

            fadeIn.setAnimationListener(FloatingHintAnimationListener(this, 1))
            startAnimation(fadeIn)
        }
    }

    init {
        // Layout id comes from index 0 of R.styleable.FloatingHintView. Without attrs or that
        // attribute it falls back to tutorial_write_answer_here. The TypedArray is recycled even
        // if reading throws.
        val layoutId: Int = attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.FloatingHintView, 0, 0)
            try {
                typedArray.getResourceId(0, R.layout.tutorial_write_answer_here)
            } finally {
                typedArray.recycle()
            }
        } ?: R.layout.tutorial_write_answer_here

        // Inflated without a parent and added as the only child at the end of init, and the view
        // starts invisible.
        contentView = View.inflate(context, layoutId, null)

        fadeIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        floatingAnimation = AnimationUtils.loadAnimation(context, R.anim.floating_animation).apply {
            fillAfter = true
            repeatCount = 4
            repeatMode = Animation.REVERSE
        }

        setOnClickListener(this)
        visibility = View.INVISIBLE
        addView(contentView)
    }

    override fun onClick(v: View) {
        listener(this)
    }

    companion object {
        /**
         * Default for defStyleAttr, where 0 means no default style attribute.
         */
        const val DEFAULT_LAYOUT_FLAG = 0
    }
}
