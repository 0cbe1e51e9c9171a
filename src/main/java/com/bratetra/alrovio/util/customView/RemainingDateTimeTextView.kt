/*
 * Inflates a layout holding timeText and formats a millisecond count as a 24-hour
 * hours:minutes:seconds value into it.
 */
package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import databinding.TextviewRemainingDateTimeBinding
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class RemainingDateTimeTextView : FrameLayout {
  private val binding: TextviewRemainingDateTimeBinding
  private val formatter: DateTimeFormatter

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    binding = DataBindingUtil.inflate<TextviewRemainingDateTimeBinding>(LayoutInflater.from(context), R.layout.textview_remaining_date_time, this, true)
    // HH is the zero-padded 24-hour field, so values run from 00:00:00 to 23:59:59.
    formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
  }

  private fun setTimeText(time: Long) {
    // Milliseconds become nanoseconds of the day, so 3,723,000 shows as 01:02:03. ofNanoOfDay
    // throws for values outside one day, that is below 0 or at 86,400,000 ms and above.
    binding.timeText.text = LocalTime.ofNanoOfDay(time * 1000000).format(formatter)
  }
}
