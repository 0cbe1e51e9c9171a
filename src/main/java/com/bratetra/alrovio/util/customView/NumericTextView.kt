package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

class NumericTextView : AppCompatTextView {
  @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
      : super(context, attrs, defStyleAttr)

  var progressMillis: Int = 0
    set(value) {
      field = value
      // Shows whole seconds with a fixed "0:" prefix, e.g. 75500 ms gives "0:75". Locale.US keeps
      // the digits ASCII.
      text = String.format(Locale.US, "0:%1\$02d", value / 1000)
    }

  /** Back to 0:00. */
  fun reset() {
    progressMillis = 0
  }

  /**
   * Counts one second more and returns the new count. The fixed "0:" prefix shows at most 0:59,
   * so past that the count stays and -1 is returned.
   */
  fun up(): Int {
    val seconds = progressMillis / 1000 + 1
    if (seconds > 59) return -1
    progressMillis = seconds * 1000
    return seconds
  }
}
