/*
 * Custom search bar view that inflates a toolbar layout around an EditText, form, whose end
 * compound drawable serves as a clear button. The init block reads the autoKeyboard and hint
 * attributes, sets the initial focus and hides the icon. initView then adds a watcher that shows
 * the icon while text is present and a touch listener that clears the field when the icon area is
 * tapped. The public methods pass text, listeners and the inner views through to callers.
 */
package com.bratetra.alrovio.ui.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.TextUtilsCompat
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.SearchToolbarBinding
import com.bratetra.alrovio.kotlin.focusAndShowKeybord
import java.util.Locale

class SearchToolbar @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr){

  private val binding: SearchToolbarBinding

  init {
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.search_toolbar, this, true)

    // In the layout editor preview only the inflation runs, and attributes and listeners are
    // skipped.
    if (!isInEditMode) {
      val array = context.obtainStyledAttributes(attrs, R.styleable.SearchToolbar)

      try {
        // Read attributes
        val autoShowKeyboard = array.getBoolean(
                R.styleable.SearchToolbar_autoKeyboard, false)

        val hintId = array.getResourceId(
                R.styleable.SearchToolbar_hint, -1)

        // When the attribute is absent, getResourceId returns the -1 default, so the layout's own
        // hint is kept.
        if (hintId > -1) {
          binding.form.setHint(hintId)
        }

        if (autoShowKeyboard) {
          binding.form.requestFocus()
        } else {
          clearFocus()
        }

        // The icon starts transparent, and the text watcher turns it on once text appears.
        toggleCloseButtonVisible(false)

        initView()
      } finally {
        // The TypedArray is recycled even when reading an attribute throws.
        array.recycle()
      }
    }
  }

  fun addTextChangedListener(textWatcher: TextWatcher) {
    binding.form.addTextChangedListener(textWatcher)
  }

  private fun getCloseDrawable(): Drawable {
    // compoundDrawablesRelative is ordered start, top, end, bottom, so this reads the end slot:
    // right in left-to-right layouts, left in right-to-left ones. The layout must set an end
    // drawable for this to return one.
    return binding.form.compoundDrawablesRelative[DRAWABLE_RIGHT]
  }

  private fun initView() {
    binding.form.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The icon shows whenever any text remains in the field; clearing it down to empty hides
        // it.
        val visible = s.isNotEmpty()
        toggleCloseButtonVisible(visible)
      }

      override fun afterTextChanged(s: Editable) {
      }
    })

    binding.form.setOnTouchListener(object : OnTouchListener {
      override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
           // A release counts as a clear tap when it lands within one icon width of the form's end
           // edge. For example, with right at 1000 and a 48-wide icon, rawX of 952 or more clears.
           val isClicked = when (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())) {
              View.LAYOUT_DIRECTION_RTL -> event.rawX <= (binding.form.left + getCloseDrawable().bounds.width())
              else -> event.rawX >= (binding.form.right - getCloseDrawable().bounds.width())
            }
            if (isClicked) {
              clearText()
              // Returning true consumes the release so the EditText does not process it; any other
              // touch returns false and gets normal handling.
              return true
            }
          }
        return false
      }
    })
  }

  private fun clearText() {
    // Setting empty text fires the watcher, which hides the icon again.
    binding.form.setText("")
    binding.form.focusAndShowKeybord()
  }

  fun setText(text: String) {
    binding.form.setText(text)
  }

  private fun setHint(resId: Int) {
    binding.form.setHint(resId)
  }

  private fun toggleCloseButtonVisible(visible: Boolean) {
    // Alpha hides the icon without removing it, so its space and bounds stay the same, and the
    // touch check looks at position only, not at alpha.
    getCloseDrawable().alpha = if (visible) 255 else 0
  }

  fun getText(): String {
    return binding.form.text.toString()
  }

  fun setOnEditorActionListener(actionListener: TextView.OnEditorActionListener) {
    binding.form.setOnEditorActionListener(actionListener)
  }

  fun getForm(): EditText {
    return binding.form
  }

  fun getToolbar() : Toolbar {
    return binding.toolbar
  }

  companion object {
    const val DRAWABLE_RIGHT = 2
  }
}
