/*
 * Declares member injection for MissionListActivity within the activity scope.
 */
package com.bratetra.alrovio.ui.missionlist

import com.bratetra.alrovio.di.scope.ActivityScope

@ActivityScope
interface MissionListActivityComponent {
    fun inject(activity: MissionListActivity)
}
