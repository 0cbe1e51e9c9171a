/*
 * Runs one of several fragment callbacks, chosen by i. Index 0 returns the fragment's view-model
 * factory. Indices 1 and 3 save the settings and hide loading. Any other index hides loading and
 * shows a network-error toast.
 */
package app.notification.settings

import com.bratetra.alrovio.R
import com.bratetra.alrovio.kotlin.showToast

class NotificationSettingsAction(
        val parameter: NotificationSettingsFragment,
        val i: Int
) : () -> Any {

    /**
     * Each branch's last expression is the return value, so only branch 0 yields a useful object
     * and the others return Unit.
     */
    override fun invoke(): Any = when (i) {
        0 -> {
            parameter.viewModelFactory
        }
        1 -> {
            parameter.saveSettings()
            parameter.notificationSettingView.hideLoading()
        }
        2 -> {
            parameter.notificationSettingView.hideLoading()
            val message = parameter.getString(R.string.networkerror_alertView_message)
            parameter.showToast(message)
        }
        3 -> {
            parameter.saveSettings()
            parameter.notificationSettingView.hideLoading()
        }
        else -> {
            parameter.notificationSettingView.hideLoading()
            val message = parameter.getString(R.string.networkerror_alertView_message)
            parameter.showToast(message)
        }
    }
}
