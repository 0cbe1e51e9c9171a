/*
 * Activity-scoped Dagger injector that fills MissionVoteListActivity's @Inject fields.
 */
package com.bratetra.alrovio.ui.missionvotelist

import com.bratetra.alrovio.di.scope.ActivityScope

@ActivityScope
interface MissionVoteListActivityComponent {
    fun inject(missionVoteListActivity: MissionVoteListActivity?)
}
