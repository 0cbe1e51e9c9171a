package com.bratetra.alrovio.ui.setting

import com.bratetra.alrovio.di.scope.ActivityScope

/**
 * Injects the settings screens that take a view model factory from the graph.
 */
@ActivityScope
interface SettingsComponent {

    fun inject(activity: TrekSettingActivity)
}
