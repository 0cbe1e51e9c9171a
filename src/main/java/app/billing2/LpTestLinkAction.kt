/*
 * Callable that opens a settings URL in a custom tab from the given activity: terms of use for
 * index 0, privacy for any other index.
 */
package app.billing2

import app.util5.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.billing.LpTestActivity

class LpTestLinkAction(private val index: Int, private val activity: LpTestActivity) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> AppUtils.openCustomTabUrl(activity, activity.getString(R.string.settings_url_termofuse))
            else -> AppUtils.openCustomTabUrl(activity, activity.getString(R.string.settings_url_privacy))
        }
        return Unit
    }
}
