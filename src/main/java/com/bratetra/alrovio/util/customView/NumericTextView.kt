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
}
