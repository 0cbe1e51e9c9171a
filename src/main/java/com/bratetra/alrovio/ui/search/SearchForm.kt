package com.bratetra.alrovio.ui.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import databinding.SearchFormBinding
import java.util.Locale

/**
 * Search form.
 */
class SearchForm @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Hit test for the close icon. ACTION_DOWN is decided by onDown. ACTION_UP clears the text
         * only when it lands on the icon's strip at the end edge. Everything else returns false so
         * the EditText handles it normally.
         */
        private fun handleCloseTouch(v: SearchForm, event: MotionEvent): Boolean {
            val binding: SearchFormBinding = v.binding

            when (event.action) {
                MotionEvent.ACTION_DOWN -> return v.onDown()
                MotionEvent.ACTION_UP -> {
                    if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                        // In RTL the end edge is on the left. For example, with left 0 and a 48 px
                        // wide icon, a release at x ≤ 48 clears the text.
                        if (event.x <= v.closeDrawable.bounds.width()) {
                            binding.form.setText("")
                            with(binding.form) {
                                // Focus comes first because showSoftInput only acts on the focused
                                // view.
                                requestFocus()
                                val inputManager =
                                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                inputManager.showSoftInput(binding.form, InputMethodManager.SHOW_IMPLICIT)
                            }
                            return true
                        }
                    } else {
                        // In LTR the icon is on the right. For example, with width 1080 and a 48
                        // px wide icon, a release at x ≥ 1032 clears the text.
                        if (event.x >= binding.form.width - v.closeDrawable.bounds.width()) {
                            binding.form.setText("")
                            with(binding.form) {
                                requestFocus()
                                val inputManager =
                                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                inputManager.showSoftInput(binding.form, InputMethodManager.SHOW_IMPLICIT)
                            }
                            return true
                        }
                    }
                }
            }

            return false;
        }
    }

    private val binding: SearchFormBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.search_form, this, true
        )

    /**
     * Index 2 is the end drawable. The layout must set one, because a null element fails when read
     * as a non-null Drawable. It is mutated, so its alpha stays its own and does not hide the same icon elsewhere.
     */
    private val closeDrawable: Drawable get() = binding.form.compoundDrawablesRelative[2].mutate()

    init {
        // Attribute reading and listener setup are skipped in the layout editor preview.
        if (!isInEditMode) {
            context.obtainStyledAttributes(attrs, R.styleable.searchForm).apply {
                try {
                    val autoFocus = getBoolean(0, false)
                    // -1 means no hint attribute was given, so the layout's own hint is kept.
                    val resId =
                        getResourceId(1, -1)

                    if (resId > -1) {
                        this@SearchForm.setHint(resId)
                    }

                    when {
                        autoFocus -> binding.form.requestFocus()
                        else -> clearFocus()
                    }

                    // Hidden until there is text. Toggling alpha keeps the drawable and its
                    // bounds, so the text layout does not shift when the icon appears.
                    this@SearchForm.setCloseIconVisible(false)

                    binding.form.addTextChangedListener {
                        // The icon is shown only while the text holds something other than
                        // whitespace.
                        this@SearchForm.setCloseIconVisible(!it.isNullOrBlank())
                    }

                    binding.form.setOnTouchListener { v, event ->
                        return@setOnTouchListener handleCloseTouch(this@SearchForm, event)
                    }
                } finally {
                    // Recycled in finally so the TypedArray is returned even if reading an
                    // attribute throws.
                    recycle()
                }
            }
        }
    }

    //region Operations

    /**
     * Set hint text.
     *
     * @param resId String resource ID.
     */
    private fun setHint(resId: Int) {
        binding.form.setHint(resId)
    }

    /**
     * Set visibility of close icon.
     *
     * @param visible True if visible.
     */
    fun setCloseIconVisible(visible: Boolean) {
        // 255 is fully opaque and 0 is fully transparent.
        closeDrawable.alpha = if (visible) 255 else 0
    }

    /**
     * Returns cancel button.
     *
     * @return Cancel button.
     */
    fun getCancelButton(): Button {
        return binding.cancelButton
    }

    /**
     * Returns text form.
     *
     * @return Text form.
     */
    val form: EditText get() = binding.form

    /**
     * @return Text.
     */
    fun getText(): String = binding.form.text.toString()

    fun setText(text: String) {
        binding.form.setText(text)
    }

    /**
     * Set action listener for editor.
     *
     * @param actionListener Listener.
     */
    fun setOnEditorActionListener(actionListener: TextView.OnEditorActionListener) {
        binding.form.setOnEditorActionListener(actionListener)
    }

    /**
     * Its result decides whether ACTION_DOWN is consumed. The default consumes every press.
     */
    var onDown: () -> Boolean = { true }
    //endregion
}
