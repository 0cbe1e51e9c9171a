/*
 * Asks the use case whether a trek tab exists, stores the answer in the view model, then has the
 * view show the tabs.
 */
package com.bratetra.alrovio.ui.main.activitytab

import com.bratetra.alrovio.ui.main.activitytab.domain.model.ActivityTabViewModel

class ActivityTabPresenter(val view: ActivityTabContract.View, val useCase: ActivityTabContract.UseCase) : ActivityTabContract.Presenter {
    val viewModel = ActivityTabViewModel()

    override fun setup() {
        useCase.hasTrekTab().subscribe({
            isTrek -> viewModel.hasTrekTab = isTrek
            view.showActivityTabs(viewModel)
        }, {
            view.showActivityTabs(viewModel)
        })
    }

}
