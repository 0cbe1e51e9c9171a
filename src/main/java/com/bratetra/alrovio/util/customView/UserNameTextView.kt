package com.bratetra.alrovio.util.customView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bratetra.alrovio.R

/**
 * Text view for a user's name. Besides the usual setText forms it takes the user's id: a user
 * with no id has left the service, so the view shows the unsubscribed-user label in place of any
 * name that came with it.
 */
class UserNameTextView : AppCompatTextView {
  @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = android.R.attr.textViewStyle)
      : super(context, attrs, defStyleAttr)

  /** Shows [name], or the unsubscribed-user label when [userId] is null. */
  fun setText(name: CharSequence?, userId: Long?, type: BufferType) {
    if (userId == null) {
      setText(R.string.common_unsubscribed_user)
    } else {
      setText(name, type)
    }
  }
}
