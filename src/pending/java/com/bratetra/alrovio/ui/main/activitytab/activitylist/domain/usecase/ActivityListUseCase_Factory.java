/*
 * Creates a new ActivityListUseCase on each get from an ApiClient drawn from the given provider.
 * DaggerActivityListFragmentComponent obtains it through create, passing a provider backed by the
 * application component.
 */
package com.bratetra.alrovio.ui.main.activitytab.activitylist.domain.usecase;

import com.bratetra.alrovio.data.api.ApiClient;

import dagger.internal.b_2;

import javax.a.a_2;

public final class ActivityListUseCase_Factory implements b_2<ActivityListUseCase> {
    private final a_2<ApiClient> apiClientProvider;

    public ActivityListUseCase_Factory(a_2<ApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public final ActivityListUseCase get() {
        return new ActivityListUseCase(apiClientProvider.get());
    }

    public static b_2<ActivityListUseCase> create(a_2<ApiClient> apiClientProvider) {
        return new ActivityListUseCase_Factory(apiClientProvider);
    }
}
