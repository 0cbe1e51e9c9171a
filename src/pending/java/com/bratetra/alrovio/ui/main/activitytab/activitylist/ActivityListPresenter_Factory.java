/*
 * Builds a new ActivityListPresenter on every get by asking the view provider and the use-case
 * provider for one value each and passing both to its constructor; create is a static shorthand
 * for the constructor.
 */
package com.bratetra.alrovio.ui.main.activitytab.activitylist;

import dagger.internal.b_2;

import javax.a.a_2;

public final class ActivityListPresenter_Factory implements b_2<ActivityListPresenter> {
    private final a_2<ActivityListContract.View> viewProvider;

    private final a_2<ActivityListContract.UseCase> useCaseProvider;

    public ActivityListPresenter_Factory(a_2<ActivityListContract.View> viewProvider, a_2<ActivityListContract.UseCase> useCaseProvider) {
        this.viewProvider = viewProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public final ActivityListPresenter get() {
        // The view is fetched before the use case, matching the constructor's argument order.
        return new ActivityListPresenter(viewProvider.get(), useCaseProvider.get());
    }

    public static b_2<ActivityListPresenter> create(a_2<ActivityListContract.View> viewProvider, a_2<ActivityListContract.UseCase> useCaseProvider) {
        return new ActivityListPresenter_Factory(viewProvider, useCaseProvider);
    }
}
