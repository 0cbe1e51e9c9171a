package util

import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A server timestamp ("yyyy-MM-dd HH:mm:ss", UTC, or an ISO date-time with its offset, as the
 * question row's own fallback writes it) as the time elapsed until now, such as "5 minutes ago".
 * A string in another form is returned as it is.
 */
fun String.timeAgo(): CharSequence {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    val time = try {
        format.parse(this)?.time
    } catch (e: ParseException) {
        runCatching { java.time.OffsetDateTime.parse(this).toInstant().toEpochMilli() }.getOrNull()
    } ?: return this
    return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
}
