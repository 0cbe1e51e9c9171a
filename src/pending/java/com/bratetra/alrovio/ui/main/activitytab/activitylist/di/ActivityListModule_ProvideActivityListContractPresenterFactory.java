/*
 * Supplies ActivityListContract.Presenter by asking the use-case provider for a use case on each
 * get and handing it to the module's provideActivityListContractPresenter. The returned presenter
 * is passed to c.a together with a null-refusal message, and that result is returned.
 */
package com.bratetra.alrovio.ui.main.activitytab.activitylist.di;

import com.bratetra.alrovio.ui.main.activitytab.activitylist.ActivityListContract;
import com.bratetra.alrovio.ui.main.activitytab.activitylist.domain.usecase.ActivityListUseCase;

import dagger.internal.b_2;
import dagger.internal.c;

import javax.a.a_2;

public final class ActivityListModule_ProvideActivityListContractPresenterFactory
        implements b_2<ActivityListContract.Presenter> {
    private final ActivityListModule module;

    private final a_2<ActivityListUseCase> useCaseProvider;

    public ActivityListModule_ProvideActivityListContractPresenterFactory(
            ActivityListModule module, a_2<ActivityListUseCase> useCaseProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public final ActivityListContract.Presenter get() {
        // A fresh use case is requested on every call, so any reuse of presenters depends on
        // whatever wraps this factory, not on this class.
        return c.a(
                module.provideActivityListContractPresenter(useCaseProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b_2<ActivityListContract.Presenter> create(
            ActivityListModule module, a_2<ActivityListUseCase> useCaseProvider) {
        return new ActivityListModule_ProvideActivityListContractPresenterFactory(
                module, useCaseProvider);
    }
}
