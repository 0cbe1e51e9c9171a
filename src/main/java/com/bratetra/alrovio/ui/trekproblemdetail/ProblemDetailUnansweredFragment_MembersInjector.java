/*
 * Sets the view-model factory field of a ProblemDetailUnansweredFragment. injectMembers takes a
 * factory from the stored provider on every call. The static injectViewModelFactory is the form
 * DaggerProblemDetailUnansweredComponent uses, passing a factory it built itself and bypassing
 * this class's provider.
 */
package com.bratetra.alrovio.ui.trekproblemdetail;

import com.bratetra.alrovio.di.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProblemDetailUnansweredFragment_MembersInjector implements MembersInjector<ProblemDetailUnansweredFragment> {
  private final Provider<ViewModelFactory<ProblemDetailUnansweredViewModel>> viewModelFactoryProvider;

  public ProblemDetailUnansweredFragment_MembersInjector(
      Provider<ViewModelFactory<ProblemDetailUnansweredViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProblemDetailUnansweredFragment> create(
      Provider<ViewModelFactory<ProblemDetailUnansweredViewModel>> viewModelFactoryProvider) {
    return new ProblemDetailUnansweredFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProblemDetailUnansweredFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ProblemDetailUnansweredFragment instance,
      ViewModelFactory<ProblemDetailUnansweredViewModel> viewModelFactory) {
    // This is a plain field write: a second injection overwrites the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
