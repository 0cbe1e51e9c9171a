package com.bratetra.alrovio.di.component

import com.bratetra.alrovio.ui.home.HomeActivity

/**
 * The home screen's graph over the application component: it fills the activity's view model
 * factory.
 */
interface ActivityComponent {
    fun inject(activity: HomeActivity)
}
