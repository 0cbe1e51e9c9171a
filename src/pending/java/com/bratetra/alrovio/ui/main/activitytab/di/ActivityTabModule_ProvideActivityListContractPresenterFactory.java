/*
 * Adapts the module's presenter method into a Factory: each get() asks the use-case provider for
 * an instance, hands it to the module, and rejects a null result. The activity tab component wraps
 * this factory in DoubleCheck, so there the module method runs once per component.
 */
package com.bratetra.alrovio.ui.main.activitytab.di;

import com.bratetra.alrovio.ui.main.activitytab.ActivityTabContract;
import com.bratetra.alrovio.ui.main.activitytab.domain.usecase.ActivityTabUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityTabModule_ProvideActivityListContractPresenterFactory implements Factory<ActivityTabContract.Presenter> {
  private final ActivityTabModule module;
  private final Provider<ActivityTabUseCase> useCaseProvider;

  public ActivityTabModule_ProvideActivityListContractPresenterFactory(ActivityTabModule module,
      Provider<ActivityTabUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public final ActivityTabContract.Presenter get() {
    // A null from the module becomes a NullPointerException with this message, so a null presenter
    // never reaches the fragment.
    return Preconditions.checkNotNull(
        module.provideActivityListContractPresenter(useCaseProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityTabContract.Presenter> create(ActivityTabModule module,
      Provider<ActivityTabUseCase> useCaseProvider) {
    return new ActivityTabModule_ProvideActivityListContractPresenterFactory(module, useCaseProvider);
  }
}
