/*
 * A floating hint that fades in, hides itself three seconds later, and also hides on a tap. The
 * pending timer is held in disposable, and its disposed state decides whether showWithAnimation
 * may run. onDetachedFromWindow disposes it so the timed hide does not fire after detaching.
 * Background drawables for the text area and triangle views are chosen once, at construction, from
 * QuestionDetailKonfig.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.remoteconfig.QuestionDetailKonfig
import app.binding.TriangleTextAreaBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.widget.FloatingProvideAnswerAnimationListener
import app.ui.widget.ProvideAnswerListener
import java.util.concurrent.TimeUnit

class FloatingProvideAnswerView : RelativeLayout {

    /**
     * Loaded on first use, when context is already set, so each view gets its own animation
     * instances.
     */
    private val fadeIn: Animation by lazy {
        AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
    }

    private val fadeOut: Animation by lazy {
        AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
    }

    val popup: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.provide_answer_popup)
    }

    /**
     * Starts out disposed so the first showWithAnimation passes its check.
     */
    private var disposable: Disposable = Disposable.disposed()
    private var listener: ProvideAnswerListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated with no parent and attachToParent false, then added as this view's only child.
        val binding = DataBindingUtil.inflate<TriangleTextAreaBinding>(
            LayoutInflater.from(context), R.layout.question_detail_provide_answer, null, false
        )

        val rootView = binding.root
        val backgroundLongView = binding.triangle
        val backgroundSquareView = binding.textArea
        addView(rootView)

        setOnClickListener { hideWithAnimation(this) }
        // True selects the black backgrounds and false the orange ones, each with a no-corner
        // drawable for the triangle and a plain drawable for the text area.
        if (QuestionDetailKonfig.recommendToastColorIsBlack) {
            backgroundLongView.setBackgroundResource(R.drawable.background_question_detail_provide_answer_hint_no_corner)
            backgroundSquareView.setBackgroundResource(R.drawable.background_question_detail_provide_answer_hint)
        } else {
            backgroundLongView.setBackgroundResource(R.drawable.background_question_detail_provide_answer_hint_orange_no_corner)
            backgroundSquareView.setBackgroundResource(R.drawable.background_question_detail_provide_answer_hint_orange)
        }
    }

    fun showWithAnimation() {
        // Calls are ignored while the timer is pending. RxJava marks the observer disposed once
        // the timer completes, so showing works again after it fires. A tap hides the view without
        // disposing, so new calls stay ignored until the three seconds end.
        if (!disposable.isDisposed) {
            return
        }
        fadeIn.setAnimationListener(FloatingProvideAnswerAnimationListener(this, 1))
        startAnimation(fadeIn)

        // Waits 3 seconds on an io thread, then hides on the main thread.
        disposable = Completable.timer(3, TimeUnit.SECONDS, Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { hideWithAnimation(this) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable.dispose()
    }

    fun setListener(listener: ProvideAnswerListener) {
        this.listener = listener
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Lives in the companion but can read the private fadeOut because it belongs to the same
         * class. It leaves the timer alone, so a pending timer still calls it again.
         */
        fun hideWithAnimation(floatingProvideAnswerView: FloatingProvideAnswerView) {
            floatingProvideAnswerView.fadeOut.setAnimationListener(FloatingProvideAnswerAnimationListener(floatingProvideAnswerView, 0))
            floatingProvideAnswerView.startAnimation(floatingProvideAnswerView.fadeOut)
        }
    }
}
