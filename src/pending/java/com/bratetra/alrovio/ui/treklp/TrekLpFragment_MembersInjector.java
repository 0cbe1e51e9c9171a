/*
 * Sets the view-model factory field of a TrekLpFragment. injectMembers reads the stored provider's
 * get on every call. The static injectViewModelFactory is what DaggerTrekLpComponent calls,
 * passing a factory it made itself.
 */
package com.bratetra.alrovio.ui.treklp;

import com.bratetra.alrovio.di.viewmodel.ViewModelFactory;

import yj.MembersInjector;

import cl.Provider;

public final class TrekLpFragment_MembersInjector implements MembersInjector<TrekLpFragment> {
  private final Provider<ViewModelFactory<TrekLpViewModel>> viewModelFactoryProvider;

  public TrekLpFragment_MembersInjector(
      Provider<ViewModelFactory<TrekLpViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TrekLpFragment> create(
      Provider<ViewModelFactory<TrekLpViewModel>> viewModelFactoryProvider) {
    return new TrekLpFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TrekLpFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TrekLpFragment instance,
      ViewModelFactory<TrekLpViewModel> viewModelFactory) {
    // This is a direct field write, so the fragment's field cannot be private; a second injection
    // replaces the first value.
    instance.viewModelFactory = viewModelFactory;
  }
}
