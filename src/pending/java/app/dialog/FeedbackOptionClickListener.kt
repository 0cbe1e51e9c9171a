/*
 * Click handler for ReviewReminderDialog. SUPPORT logs send_feedback, starts the activity from
 * BillingUtils.launchContactActivity and dismisses the dialog. Every other action, CLOSE included,
 * logs close and dismisses.
 */
package app.dialog

import android.view.View
import app.analytics.ReviewSupportEventLogs
import app.billing.BillingUtils
import app.util.Analytics

internal class FeedbackOptionClickListener(private val dialog: ReviewReminderDialog, private val action: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    when (action) {
      SUPPORT -> {
        Analytics.logEvent(ReviewSupportEventLogs(ReviewSupportEventLogs.ReviewSupportEventParams("send_feedback")))
        // The intent is built from requireContext, which throws once the dialog is detached, so
        // this runs before dismiss.
        dialog.startActivity(BillingUtils.launchContactActivity(dialog.requireContext()))
        dialog.dismiss()
      }

      else -> {
        Analytics.logEvent(ReviewSupportEventLogs(ReviewSupportEventLogs.ReviewSupportEventParams("close")))
        dialog.dismiss()
      }
    }
  }

  companion object {
    const val SUPPORT = 0
    const val CLOSE = 1
  }
}
