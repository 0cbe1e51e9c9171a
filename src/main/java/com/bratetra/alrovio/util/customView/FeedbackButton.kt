/*
 * Implements a checkable, framed button with an icon and a label. The initial state, icon, text
 * and colour come from XML attributes. updateAppearance redraws the frame, icon, text and ripple
 * background for three looks: checked, enabled and unchecked, and disabled and unchecked.
 * setChecked and setEnabled redraw at once. A click passes through handleClick, which calls the
 * caller's listener and flips the checked flag. It redraws only after a delay taken from
 * rippleDuration. Views exist only outside edit mode, so the redraw paths need the inflated
 * layout.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import app.util3.CommonUtils
import app.ui.widget.ContextResourceSupplier
import com.bratetra.alrovio.R

class FeedbackButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * Resolved on first use. The supplied value must be a Number, or the cast throws.
     */
    private val rippleDuration: Lazy<Number> = lazy { ContextResourceSupplier(context, 0).invoke() as Number }
    private var color = Color.BLACK
    private var checked = false
    private var text = ""
    private var iconDrawable: Drawable? = null

    private val rippleAnimDuration: Int
        get() = rippleDuration.value.toInt()

    private lateinit var backgroundView: FrameLayout
    private lateinit var frameView: ConstraintLayout
    private lateinit var imageView: ImageView
    private lateinit var textView: TextView

    /**
     * Attributes are read by index from RoundedCornerAttrs: 0 is checked (default false) and 1 is
     * the icon resource (only ids above 0 are loaded). 2 is the text (null becomes "") and 3 is
     * the colour (default black).
     */
    init {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.RoundedCornerAttrs, 0, 0)
            checked = a.getBoolean(0, false)
            val resId = a.getResourceId(1, -1)
            if (resId > 0) {
                iconDrawable = context.getDrawable(resId)
            }
            text = a.getString(2) ?: ""
            color = a.getColor(3, Color.BLACK)
            a.recycle()
        }
        if (!isInEditMode) {
            val view = LayoutInflater.from(context).inflate(R.layout.feedback_button, this, true)
            backgroundView = view.findViewById(R.id.background)
            frameView = view.findViewById(R.id.frame)
            imageView = view.findViewById(R.id.image)
            textView = view.findViewById(R.id.text)
            iconDrawable?.let {
                imageView.setImageDrawable(it)
            }
            textView.text = text
            // This goes through setChecked, which redraws, so it must stay after the four views
            // are assigned.
            isChecked = checked
        }
    }

    /**
     * Every ACTION_UP triggers callOnClick before the event is dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            callOnClick()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Checked: the stroke, icon and text use the full colour, and the background is tinted with
     * packArgb(0.12f, color) under a full-colour ripple. Enabled and unchecked: the same stroke,
     * icon and text, but with a white background and a ripple in packArgb(0.38f, color). Disabled:
     * the stroke and text use packArgb(0.12f, color), and the icon gets that colour composited
     * over white. The background is plain white with no ripple.
     */
    fun updateAppearance() {
        if (checked) {
            val background = context.getDrawable(R.drawable.shape_rounded_4dp_stroke)
            background?.also {
                it.setTint(color)
                frameView.background = it
                imageView.colorFilter = null
                imageView.imageTintMode = PorterDuff.Mode.SRC_IN
                imageView.setColorFilter(color)
                textView.setTextColor(color)
                val bg = context.getDrawable(R.drawable.shape_rounded_4dp_white)
                bg?.also { white ->
                    white.setTint(CommonUtils.packArgb(0.12f, color))
                    // A ColorStateList with one empty state set matches every state, so the ripple
                    // colour never varies.
                    backgroundView.background = RippleDrawable(ColorStateList(arrayOf(intArrayOf()), intArrayOf(color)), white, null)
                }
            }
        } else if (isEnabled && !checked) {
            val bg = context.getDrawable(R.drawable.shape_rounded_4dp_stroke)
            bg?.also {
                it.setTint(color)
                frameView.background = it
                imageView.colorFilter = null
                imageView.imageTintMode = PorterDuff.Mode.SRC_IN
                imageView.setColorFilter(color)
                textView.setTextColor(color)

                val bg0 = context.getDrawable(R.drawable.shape_rounded_4dp_white)
                bg0?.also { white ->
                    backgroundView.background = RippleDrawable(ColorStateList(arrayOf(intArrayOf()), intArrayOf(CommonUtils.packArgb(0.38f, color))), white.apply { setTint(Color.WHITE) }, null)
                }
            }
        } else if (!isEnabled && !checked) {
            val bg = context.getDrawable(R.drawable.shape_rounded_4dp_stroke)
            bg?.also {
                it.setTint(CommonUtils.packArgb(0.12f, color))
                frameView.background = it
                imageView.colorFilter = null
                imageView.imageTintMode = PorterDuff.Mode.SRC_IN
                // compositeColors blends the 0.12f colour over white into one colour for the icon
                // filter.
                imageView.setColorFilter(ColorUtils.compositeColors(CommonUtils.packArgb(0.12f, color), Color.WHITE))
                textView.setTextColor(CommonUtils.packArgb(0.12f, color))

                val bg0 = context.getDrawable(R.drawable.shape_rounded_4dp_white)
                bg0?.also { white ->
                    backgroundView.background = white.apply { setTint(Color.WHITE) }
                }
            }
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        updateAppearance()
    }

    /**
     * Only flips the flag and does not redraw. handleClick schedules the redraw.
     */
    override fun toggle() {
        checked = !checked
    }

    /**
     * Redraws so that the disabled look applies at once.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateAppearance()
    }

    /**
     * Register a callback to be invoked when this view is clicked. If this view is not
     * clickable, it becomes clickable.
     *
     * @param l The callback that will run
     */
    override fun setOnClickListener(l: OnClickListener?) {
        // A wrapper is always installed, even for a null listener. In that case a click still
        // toggles the checked state and redraws.
        super.setOnClickListener { view -> handleClick(l, view) }
    }

    /**
     * Updates the stored text and the TextView, so it needs the inflated views.
     */
    fun setText(text: String) {
        this.text = text
        this.textView.text = text
    }

    /**
     * When disabled, a click does nothing. The listener runs before toggle, so isChecked inside
     * the listener returns the state from before the click.
     */
    private fun handleClick(l: OnClickListener?, view: View) {
        if (!isEnabled) {
            return
        }
        l?.onClick(view)
        toggle()
        // Refresh the look once the ripple animation has finished
        handler.postDelayed(Runnable {
            updateAppearance()
        }, rippleAnimDuration.toLong())
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
