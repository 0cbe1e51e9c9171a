/*
 * Declares the activity tab's view, presenter and use case contracts; the view renders an
 * ActivityTabViewModel, and the use case answers asynchronously.
 */
package com.bratetra.alrovio.ui.main.activitytab

import com.bratetra.alrovio.ui.main.activitytab.domain.model.ActivityTabViewModel
import com.trello.rxlifecycle.android.FragmentEvent
import com.trello.rxlifecycle.b_2
import rx.Single

interface ActivityTabContract {

    interface View : b_2<FragmentEvent> {
        fun showActivityTabs(viewModel: ActivityTabViewModel)
    }

    interface Presenter {
        fun setup()
    }

    interface UseCase {
        /**
         * Emits one Boolean telling whether a trek tab is present.
         */
        fun hasTrekTab(): Single<Boolean>
    }
}
