/*
 * Shows a floating hint whose text depends on a mode and an answer level, fades it in on demand,
 * and fades it out after a delay or on a tap. showModeContent must run before showHint, because it
 * fills the text views, sets hideDuration and resets alreadyShown. showHint sets alreadyShown, so
 * the hint plays once per content change. showHint also starts a java.util.Timer with
 * HintTimerTask and makes an optional icon blink, and hideHint cancels that timer, fades the view
 * out and restores the icon. The fade listeners receive this view plus 1 for fade-in or 0 for
 * fade-out.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import executors.hide
import executors.show
import app.country.LanguageRegistry
import logging.Logger3
import app.ui.widget.FloatingAnswerHintAnimationListener
import app.ui.widget.FloatingClickListener
import app.ui.widget.HintTimerTask
import java.util.Timer

class FloatingAnswerHintView : RelativeLayout, View.OnClickListener {
    var listener: FloatingClickListener?
        get() = null
        set(value) {}

    /**
     * Each showHint creates a new one and hideHint cancels it. A java.util.Timer runs its task on
     * its own background thread, not on the UI thread.
     */
    var timer: Timer? = null
    /**
     * Guards showHint, which does nothing while this is true. Only showModeContent sets it back to
     * false, and hideHint leaves it unchanged.
     */
    var alreadyShown = false
    /**
     * Delay in milliseconds before the scheduled HintTimerTask runs. Only the tutorial branch
     * changes it, to 60000, and nothing resets it, so later modes on the same view keep that
     * value.
     */
    var hideDuration = 5000

    lateinit var contentMain: TextView
    lateinit var contentSub: TextView
    lateinit var background: LinearLayout
    lateinit var triangle: View
    lateinit var fadeIn: Animation
    lateinit var fadeOut: Animation
    lateinit var fuwafuwa: Animation
    var iconView: ImageView? = null

    companion object {
        const val DEFAULT_MODE = 0
        val MODE_LEVEL = 1
        val MODE_PROVIDE_AUDIO_ANSWER = 2
        val MODE_PRONOUNCE_AUDIO_ANSWER = 3

        /**
         * This has the same value, 0, as DEFAULT_MODE, so a mode of 0 takes the tutorial branch in
         * showModeContent.
         */
        val MODE_TUTORIAL = 0
        val MODE_TUTORIAL_EN = 4
    }

    var mode = MODE_LEVEL

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * Updates the text and visibility for the given mode but does not display the hint itself.
     * level is read only in MODE_LEVEL, where 1 to 4 each pick a text and a step icon. Any other
     * level, null included, sets alreadyShown to true and hides the whole view, so a later
     * showHint does nothing. A mode with no branch still stores mode and icon but leaves the text
     * as it was.
     */
    fun showModeContent(level: Int?, mode: Int, icon: ImageButton?) {
        this.mode = mode
        iconView = icon

        when (mode) {
            MODE_TUTORIAL, MODE_TUTORIAL_EN -> {
                contentMain.show()
                contentSub.show()
                // The tutorial text is formatted with the name of the user's first native
                // language. If the registry finds no language, ?.name passes null as the format
                // argument.
                contentMain.text = context.getString(
                    R.string.tutorial_write_hello_here,
                    LanguageRegistry.getLanguageByLong(UserPref.user.nativeLanguages[0].languageId.toLong())?.name
                )
                contentSub.setText(R.string.signupTutorial_dummy_answer)
                hideDuration = 60000
            }
            MODE_LEVEL ->
                if (level == 1) {
                    alreadyShown = false
                    contentMain.visibility = View.GONE
                    contentSub.visibility = View.VISIBLE
                    // The text starts with two spaces. The ImageSpan covers index 0 up to the
                    // length of the one-character literal, so the step icon replaces the first
                    // space and the second space keeps a gap before the text.
                    contentSub.text = SpannableString(
                        "  " +
                                context.getText(R.string.answer_recommend_level1).toString()
                    ).apply {
                        setSpan(
                            ImageSpan(context, R.drawable.step01, ImageSpan.ALIGN_BOTTOM),
                            0, "　".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else if (level == 2) {
                    alreadyShown = false
                    contentMain.visibility = View.GONE
                    contentSub.visibility = View.VISIBLE
                    contentSub.text = SpannableString(
                        "  " +
                                context.getText(R.string.answer_recommend_level2).toString()
                    ).apply {
                        setSpan(
                            ImageSpan(context, R.drawable.step02, ImageSpan.ALIGN_BOTTOM),
                            0, "　".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else if (level == 3) {
                    alreadyShown = false
                    contentMain.visibility = View.GONE
                    contentSub.visibility = View.VISIBLE
                    contentSub.text = SpannableString(
                        "  " +
                                context.getText(R.string.answer_recommend_level3).toString()
                    ).apply {
                        setSpan(
                            ImageSpan(context, R.drawable.step03, ImageSpan.ALIGN_BOTTOM),
                            0, "　".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else if (level == 4) {
                    alreadyShown = false
                    contentMain.visibility = View.GONE
                    contentSub.visibility = View.VISIBLE
                    contentSub.text = SpannableString(
                        "  " +
                                context.getText(R.string.answer_recommend_level4).toString()
                    ).apply {
                        setSpan(
                            ImageSpan(context, R.drawable.step04, ImageSpan.ALIGN_BOTTOM),
                            0, "　".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    alreadyShown = true
                    contentMain.visibility = View.GONE
                    contentSub.visibility = View.VISIBLE
                    visibility = View.GONE
                }
            // Both audio modes show only the main line and keep the sub line gone.
            MODE_PROVIDE_AUDIO_ANSWER -> {
                alreadyShown = false
                contentMain.visibility = View.VISIBLE
                contentSub.visibility = View.GONE

                contentMain.setText(R.string.answer_recommend_voice)
            }
            MODE_PRONOUNCE_AUDIO_ANSWER -> {
                alreadyShown = false
                contentMain.visibility = View.VISIBLE
                contentSub.visibility = View.GONE

                contentMain.setText(R.string.answer_required_voice)
            }
        }
    }

    fun initViews(context: Context) {
        // Inflated without a parent, then added as this layout's only child at the end of
        // initViews.
        val view = View.inflate(context, R.layout.tutorial_write_answer_here, null)

        contentMain = view.findViewById(R.id.content_main)
        contentSub = view.findViewById(R.id.content_sub)
        background = view.findViewById(R.id.textArea)
        triangle = view.findViewById(R.id.triangle)

        fadeIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        // With repeatCount 4 and REVERSE, the animation plays five times in alternating
        // directions, and fillAfter keeps its final frame afterwards.
        fuwafuwa = AnimationUtils.loadAnimation(context, R.anim.floating_animation).apply {
            fillAfter = true
            repeatCount = 4
            repeatMode = Animation.REVERSE
        }

        // Both lines stay hidden and the view stays invisible until showModeContent and showHint
        // run.
        contentMain.visibility = View.GONE
        contentSub.visibility = View.GONE
        setOnClickListener(this)
        visibility = View.INVISIBLE
        addView(view)
    }

    /**
     * Animation を再生する
     */
    fun showHint() {
        Logger3.logger.log("show mode=" + mode)

        if (!alreadyShown) {
            alreadyShown = true

            // The task receives both the new timer and this view, and it runs once after
            // hideDuration milliseconds, for example 5000 by default or 60000 after the tutorial.
            timer = Timer().apply {
                schedule(HintTimerTask(this, this@FloatingAnswerHintView), hideDuration.toLong())
            }

            fadeIn.setAnimationListener(FloatingAnswerHintAnimationListener(this, 1))
            startAnimation(fadeIn)

            // アイコン点滅
            iconView?.apply {
                // The icon is tinted with the primary colour, then fades out and back in endlessly
                // after a 500 ms offset until hideHint cancels the animation.
                setColorFilter(this@FloatingAnswerHintView.context.getColor(R.color.primary))
                startAnimation(
                    AnimationUtils.loadAnimation(this@FloatingAnswerHintView.context, android.R.anim.fade_out).apply {
                        startOffset = 500
                        repeatCount = Animation.INFINITE
                        repeatMode = Animation.REVERSE
                    }
                )
            }
        }
    }

    fun setOnFloatingClickListener(onFloatingClickListener: FloatingClickListener) {
    }

    fun hideHint() {
        // Cancelling stops the pending HintTimerTask if it has not started yet. The fade-out runs
        // even if the hint was never shown.
        timer?.cancel()
        fadeOut.setAnimationListener(FloatingAnswerHintAnimationListener(this, 0))
        startAnimation(fadeOut)
        iconView?.apply {
            clearColorFilter()
            // The running animation is cancelled and detached, and alpha is reset to 1 so the icon
            // is not left half faded.
            animation?.cancel()
            animation = null
            alpha = 1f
        }
    }

    /**
     * A tap anywhere on the hint hides it at once.
     */
    override fun onClick(view: View?) {
        hideHint()
    }
}
