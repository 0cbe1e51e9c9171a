/*
 * Replaces the default ellipsis when the text overflows maxLines. The last visible line is cut
 * down until it plus " ... " and templateText fits the layout width, and that suffix is appended.
 * The work happens in onLayout, after the superclass has measured the lines. Setting templateText
 * invalidates the view and requests a layout so the suffix is rebuilt.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.bratetra.alrovio.R
import kotlin.jvm.internal.Intrinsics

class QuestionWithTemplateTextView : AppCompatTextView {
  var templateText: String? = null
    set(value) {
      field = value
      invalidate()
      requestLayout()
    }

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    val ta: TypedArray = context.theme.obtainStyledAttributes(
      attrs, R.styleable.QuestionWithTemplateTextView, 0, 0
    )
    try {
      // A missing attribute becomes "", so templateText is non-null after construction.
      templateText = ta.getString(0) ?: ""
    } finally {
      ta.recycle()
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    // Index of the last line allowed to show.
    val lineNumber = maxLines - 1
    // Stop when the text fits or the last line is not ellipsized. The short-circuit means
    // getEllipsisCount is only called once that line exists.
    if (lineCount < maxLines || layout.getEllipsisCount(lineNumber) == 0) {
      return
    }
    val lineStart = layout.getLineStart(lineNumber)
    val lineEnd = layout.getLineEnd(lineNumber)
    var text = text.toString()
    // The template is removed so a suffix added on an earlier pass is not counted as content. The
    // line offsets still refer to the full text, so they may now exceed its length.
    text = text.replace(templateText ?: "", "")
    // Example: a 40-character text with lineStart 30 and lineEnd 50 takes the middle branch and
    // yields substring(30, 40).
    val newText: String = if (text.length < lineStart) {
      text
    } else if (text.length < lineEnd) {
      text.substring(lineStart, text.length)
    } else {
      text.substring(lineStart, lineEnd)
    }
    val lastLineShortenedText = newText.replace("\n", "")

    val allowedWidth = layout.width -
      ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) -
      ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)

    val suffix = Intrinsics.stringPlus(" ... ", templateText)
    var textLengthPixels = paint.measureText(lastLineShortenedText + suffix)
    var shortenedLastLine = lastLineShortenedText

    // Drops one trailing character per measurement. If the suffix alone is wider than
    // allowedWidth, the loop ends with an empty line.
    while (textLengthPixels > allowedWidth && shortenedLastLine.isNotEmpty()) {
      shortenedLastLine = shortenedLastLine.substring(0, shortenedLastLine.length - 1)
      textLengthPixels = paint.measureText(shortenedLastLine + suffix)
    }
    val sb = StringBuilder(lineCount).apply {
      // The prefix ends one character before lineStart, which drops the character just before the
      // last line. coerceAtLeast keeps the end at 0 when lineStart is 0.
      append(this@QuestionWithTemplateTextView.text.toString().substring(0, (lineStart - 1).coerceAtLeast(0)))
      append(shortenedLastLine)
      append(suffix)
    }

    // Setting the text requests another layout, so this method runs again on the rebuilt text.
    this.text = sb.toString()
  }
}
