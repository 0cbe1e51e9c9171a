/*
 * Module that builds the activity list presenter from the view given at construction and a use
 * case supplied by injection, keeping one presenter per fragment scope.
 */
package com.bratetra.alrovio.ui.main.activitytab.activitylist.di

import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.ui.main.activitytab.activitylist.ActivityListContract
import com.bratetra.alrovio.ui.main.activitytab.activitylist.ActivityListPresenter
import com.bratetra.alrovio.ui.main.activitytab.activitylist.domain.usecase.ActivityListUseCase

import dagger.Module
import dagger.Provides

@Module
class ActivityListModule(val view: ActivityListContract.View) {
    @FragmentScope
    @Provides
    fun provideActivityListContractPresenter(useCase: ActivityListUseCase): ActivityListContract.Presenter {
        // The view is fixed per module instance, so each view needs its own module.
        return ActivityListPresenter(view, useCase)
    }

}
