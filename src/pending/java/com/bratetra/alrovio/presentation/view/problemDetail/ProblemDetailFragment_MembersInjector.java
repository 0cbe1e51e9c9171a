/*
 * Fills the presenter field of a ProblemDetailFragment from a provider stored at construction;
 * create is a static factory for the same injector typed as a_2.
 */
package com.bratetra.alrovio.presentation.view.problemDetail;

import com.bratetra.alrovio.presentation.presenter.problemDetail.ProblemDetailPresenter;

import dagger.a_2;

public final class ProblemDetailFragment_MembersInjector implements a_2<ProblemDetailFragment> {
  private final javax.inject.Provider<ProblemDetailPresenter> presenterProvider;

  public ProblemDetailFragment_MembersInjector(javax.inject.Provider<ProblemDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a_2<ProblemDetailFragment> create(javax.inject.Provider<ProblemDetailPresenter> presenterProvider) {
    return new ProblemDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProblemDetailFragment instance) {
    // A null target fails here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether fragments share one presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }
}
