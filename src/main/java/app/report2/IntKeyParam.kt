package app.report2

import androidx.annotation.StringRes
import com.bratetra.alrovio.R

/**
 * The reasons a report can give, in the order the report screen lists them (a reason's list
 * position is its ordinal). The name, lowercased, is the reason type that the report sends.
 */
enum class IntKeyParam(@StringRes val labelRes: Int) {
    Spam(R.string.report_reason_spam),
    Harassment(R.string.report_reason_harassment),
    Inappropriate(R.string.report_reason_inappropriate),
    Other(R.string.report_reason_other),
}
