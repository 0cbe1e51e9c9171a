/*
 * Fills two fields of a ProblemDetailFragment, its presenter and its view-model factory, from
 * providers given at construction. injectMembers takes one value from each provider on every call,
 * presenter first. The static setters let a component assign values it already has without going
 * through a provider.
 */
package com.bratetra.alrovio.ui.trekproblemdetail;

import com.bratetra.alrovio.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProblemDetailFragment_MembersInjector implements MembersInjector<ProblemDetailFragment> {
  private final Provider<ProblemDetailPresenter> presenterProvider;

  private final Provider<ViewModelFactory<ProblemDetailViewModel>> viewModelFactoryProvider;

  public ProblemDetailFragment_MembersInjector(
      Provider<ProblemDetailPresenter> presenterProvider,
      Provider<ViewModelFactory<ProblemDetailViewModel>> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProblemDetailFragment> create(
      Provider<ProblemDetailPresenter> presenterProvider,
      Provider<ViewModelFactory<ProblemDetailViewModel>> viewModelFactoryProvider) {
    return new ProblemDetailFragment_MembersInjector(presenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProblemDetailFragment instance) {
    // Each call runs get on both providers, so whether the fragment gets a shared or a new
    // presenter and factory depends on those providers.
    injectPresenter(instance, presenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPresenter(ProblemDetailFragment instance,
      ProblemDetailPresenter presenter) {
    // This is a direct field write, so the field cannot be private and must be visible from this
    // package.
    instance.presenter = presenter;
  }

  public static void injectViewModelFactory(ProblemDetailFragment instance,
      ViewModelFactory<ProblemDetailViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
