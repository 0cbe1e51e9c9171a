/*
 * Function object that returns the given activity's default ViewModelProvider.Factory each time it
 * is invoked.
 */
package com.bratetra.alrovio.ui.setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class TrekSettingActivitySpecialInlinedViewModelsClosure(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
