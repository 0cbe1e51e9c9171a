/*
 * Fills the presenter field of an ActivityListFragment from the provider given at creation, and
 * asks that provider for a value on each injectMembers call.
 */
package com.bratetra.alrovio.ui.main.activitytab.activitylist;

import dagger.a_2;

public final class ActivityListFragment_MembersInjector implements a_2<ActivityListFragment> {

    private final javax.a.a_2<ActivityListContract.Presenter> presenterProvider;

    public ActivityListFragment_MembersInjector(javax.a.a_2<ActivityListContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static a_2<ActivityListFragment> create(javax.a.a_2<ActivityListContract.Presenter> presenterProvider) {
        return new ActivityListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public final void injectMembers(final ActivityListFragment instance) {
        // A null fragment is rejected before the provider is asked for anything, so no presenter
        // is requested for a missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
