package app.ui.wrappers

import accountsetting.AccountSettingFactoryHolder
import androidx.lifecycle.viewModelScope
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.common.webview.AnnouncementWebViewActivity
import com.bratetra.alrovio.ui.countoryselector.CountrySelectorActivity
import com.bratetra.alrovio.ui.diamond.DiamondActivity
import com.bratetra.alrovio.ui.setting.notification.NotificationSettingActivity
import com.bratetra.alrovio.ui.setting.premium.PremiumSettingActivity
import databinding.ActivityCountrySelectorBinding
import databinding.ActivityDiamondBinding
import databinding.ActivityNotificationSettingBinding
import databinding.ActivityPremiumSettingBinding
import injection.ViewModelFactoryHolder
import java.util.UUID
import kotlin.jvm.functions.Function0
import loader.ScopedLoader
import screen.ScreenViewModel

/**
 * Selects a branch by caseIndex and runs it against the payload.
 */
class SwitchFunction0(@JvmField val payload: Any?, @JvmField val caseIndex: Int) : Function0<Any?> {

    /**
     * Each case casts payload to the type that case expects, so a payload of another type throws
     * ClassCastException when invoked.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
            8 -> {
                val activity = payload as AnnouncementWebViewActivity
                // Falls back to an empty string when the intent has no "url" extra, so this case
                // never returns null.
                activity.intent.getStringExtra("url") ?: ""
            }
            13 -> {
                val viewModel = payload as ScreenViewModel
                ScopedLoader(viewModel.source, viewModel.viewModelScope)
            }
            14 -> {
                val activity = payload as NotificationSettingActivity
                androidx.databinding.DataBindingUtil.setContentView(activity, R.layout.activity_notification_setting) as ActivityNotificationSettingBinding
            }
            15 -> {
                val activity = payload as CountrySelectorActivity
                androidx.databinding.DataBindingUtil.setContentView(activity, R.layout.activity_country_selector) as ActivityCountrySelectorBinding
            }
            20 -> {
                val activity = payload as DiamondActivity
                androidx.databinding.DataBindingUtil.setContentView(activity, R.layout.activity_diamond) as ActivityDiamondBinding
            }
            21 -> (payload as ViewModelFactoryHolder).viewModelFactory
            22 -> (payload as AccountSettingFactoryHolder).accountSettingViewModelFactory
            // Ignores the payload and returns a new random UUID on each call.
            24 -> UUID.randomUUID().toString()
            // Case 25; the other cases stand in SwitchFunction0LibraryParts.kt.
            else -> {
                val activity = payload as PremiumSettingActivity
                androidx.databinding.DataBindingUtil.setContentView(activity, R.layout.activity_premium_setting) as ActivityPremiumSettingBinding
            }
        }
}
