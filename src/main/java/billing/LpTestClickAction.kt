/*
 * Maps an index to a click action for an LpTestActivity: 0 opens the terms-of-use URL, and any
 * other index opens the privacy URL.
 */
package billing

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.billing.LpTestActivity
import common.AppContextHolder

@Suppress("FunctionName")
fun LpTestClickAction(
    activity: LpTestActivity,
    index: Int
): () -> Any {
    return when (index) {
        0 -> {
            {
                AppContextHolder.openUrl(activity, activity.getString(R.string.settings_url_termofuse))
            }
        }
        else -> {
            {
                AppContextHolder.openUrl(activity, activity.getString(R.string.settings_url_privacy))
            }
        }
    }
}
