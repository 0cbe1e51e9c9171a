/*
 * Dagger module that holds the fragment's view and provides the activity tab presenter built from
 * it.
 */
package com.bratetra.alrovio.ui.main.activitytab.di

import com.bratetra.alrovio.di.scope.FragmentScope
import com.bratetra.alrovio.ui.main.activitytab.ActivityTabContract
import com.bratetra.alrovio.ui.main.activitytab.ActivityTabPresenter
import com.bratetra.alrovio.ui.main.activitytab.domain.usecase.ActivityTabUseCase
import dagger.Module
import dagger.Provides

@Module
class ActivityTabModule(val view: ActivityTabContract.View) {

    @Provides
    @FragmentScope
    fun provideActivityListContractPresenter(useCase: ActivityTabUseCase): ActivityTabContract.Presenter {
        // The view comes from the module's constructor, so each module instance gives presenters
        // tied to one fragment's view.
        return ActivityTabPresenter(view, useCase)
    }
}
