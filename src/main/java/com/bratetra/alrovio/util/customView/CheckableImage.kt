/*
 * Shows one of two vector images according to a checked flag that clicks toggle. The initial state
 * and both images come from XML attributes. setChecked, toggle and the click wrapper all change
 * the flag and then call updateDrawable to swap the image.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.bratetra.alrovio.R

/**
 * ImageView, which can be checked and unchecked corresponding with different images
 */
class CheckableImage @JvmOverloads constructor(context: Context, attrs:AttributeSet?, @AttrRes defStyleAttr:Int= DEFAULT_VALUE): AppCompatImageView(context, attrs, defStyleAttr), Checkable {
    private var checked: Boolean = false
    /**
     * Either drawable stays null when its attribute is missing. In that state the view keeps
     * whatever image it showed before.
     */
    private var uncheckedDrawable: VectorDrawableCompat? = null
    private var checkedDrawable: VectorDrawableCompat? = null

    init {
        // In the layout editor the attributes are not read and no image is set.
        if (!isInEditMode) {
            if (attrs != null) {
                val ta: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CheckableImage, 0, 0)
                // In R.styleable.CheckableImage, index 0 holds the initial checked state, 1 the
                // unchecked image and 2 the checked image.
                checked = ta.getBoolean(0, false)

                // -1 marks a missing attribute, so only positive resource ids are loaded.
                var imgRes: Int = ta.getResourceId(2, -1)
                if (imgRes > 0) {
                    checkedDrawable = VectorDrawableCompat.create(context.resources, imgRes, context.theme)
                }
                imgRes = ta.getResourceId(1, -1)
                if (imgRes > 0) {
                    uncheckedDrawable = VectorDrawableCompat.create(context.resources, imgRes, context.theme)
                }
                // Returns the typed array once all values have been read.
                ta.recycle()
            }
            updateDrawable()
        }
    }

    /**
     * If the current state has no drawable, the image is left unchanged.
     */
    fun updateDrawable() {
        if (checked) {
            checkedDrawable?.let {
                setImageDrawable(it)
                return
            }
        } else {
            uncheckedDrawable?.let {
                setImageDrawable(it)
                return
            }
        }
    }

    /**
     * Changes the state without notifying any click listener.
     */
    override fun setChecked(b: Boolean) {
        checked = b
        updateDrawable()
    }

    /**
     * The wrapper toggles first, so the passed listener already sees the new state: clicking an
     * unchecked image makes isChecked() true inside l. Even a null listener installs the wrapper,
     * so clicks still toggle the image.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        // Toggles the checked state before passing the click on
        super.setOnClickListener { v ->
            toggle()
            l?.onClick(v)
        }
    }

    override fun isChecked(): Boolean {
        return checked;
    }

    override fun toggle() {
        checked = !checked
        updateDrawable()
    }

    companion object {
        private val DEFAULT_VALUE = 0
    }
}
