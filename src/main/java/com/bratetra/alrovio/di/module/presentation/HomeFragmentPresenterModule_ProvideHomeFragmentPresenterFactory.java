package com.bratetra.alrovio.di.module.presentation;

import com.bratetra.alrovio.domain.usecase.HomeFragmentUseCase;
import com.bratetra.alrovio.presentation.presenter.HomeFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory of HomeFragmentPresenterModule's presenter: each get asks the module for a new
 * presenter over the use case the provider gives; the component wraps it to keep one per scope.
 */
public final class HomeFragmentPresenterModule_ProvideHomeFragmentPresenterFactory implements Factory<HomeFragmentPresenter> {
  private final HomeFragmentPresenterModule module;
  private final Provider<HomeFragmentUseCase> useCaseProvider;

  public HomeFragmentPresenterModule_ProvideHomeFragmentPresenterFactory(HomeFragmentPresenterModule module, Provider<HomeFragmentUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public final HomeFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideHomeFragmentPresenter(useCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeFragmentPresenter> create(HomeFragmentPresenterModule module, Provider<HomeFragmentUseCase> useCaseProvider) {
    return new HomeFragmentPresenterModule_ProvideHomeFragmentPresenterFactory(module, useCaseProvider);
  }
}
