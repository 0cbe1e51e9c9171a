package com.bratetra.alrovio.ui.setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.k0_2

class TrekSettingActivitySpecialInlinedViewModelsClosure(val activity: ComponentActivity) : () -> k0_2.b_2 {

    /**
     * The activity's default factory is returned on each call.
     */
    override fun invoke(): k0_2.b_2 {
        return activity.defaultViewModelProviderFactory
    }
}
