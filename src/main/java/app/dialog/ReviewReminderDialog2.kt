/*
 * A full-width review reminder that logs an impression and records the current app version and the
 * current GMT time as the last popup in ReviewDescriptionPref. It wires its left and right buttons
 * to RatingClickListener with codes 0 and 1.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.ReviewReminderEventLogs
import app.binding.ImageButtonsBindingBase
import tracking.Analytics
import app.util3.CommonUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.ReviewDescriptionPref
import java.time.LocalDateTime
import java.time.ZoneId
import androidx.databinding.DataBindingUtil

class ReviewReminderDialog2 : FullWidthDialog() {
  lateinit var binding: ImageButtonsBindingBase

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // This runs on every view creation, so a recreated view logs another impression and stamps the
    // popup preferences again.
    Analytics.log(ReviewReminderEventLogs(ReviewReminderEventLogs.Params("imp")))
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_review_reminder, container, false)

    binding.apply {
      ReviewDescriptionPref.apply {
        lastPopupAppVersion = CommonUtils.getAppVersionName(requireContext())
        setLastPopupDay(LocalDateTime.now(ZoneId.of("GMT")))
      }

      leftButton.setOnClickListener(RatingClickListener(this@ReviewReminderDialog2, 0))
      rightButton.setOnClickListener(RatingClickListener(this@ReviewReminderDialog2, 1))
    }

    return binding.root
  }

  companion object {
    /**
     * JvmField exposes TAG to Java callers as a static field that holds the simple class name.
     */
    @JvmField val TAG: String = ReviewReminderDialog2::class.java.simpleName
  }
}
