/*
 * Sets the presenter field of a TutorialAnswerActivity from a Provider<TutorialAnswerPresenter>
 * held for the injector's lifetime; create simply forwards to the constructor.
 */
package com.bratetra.alrovio.presentation.view.activity.tutorial;

import dagger.MembersInjector;

import com.bratetra.alrovio.presentation.presenter.TutorialAnswerPresenter;

import javax.inject.Provider;

public final class TutorialAnswerActivity_MembersInjector implements MembersInjector<TutorialAnswerActivity> {
  private final Provider<TutorialAnswerPresenter> presenterProvider;

  public TutorialAnswerActivity_MembersInjector(Provider<TutorialAnswerPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TutorialAnswerActivity> create(
      Provider<TutorialAnswerPresenter> presenterProvider) {
    return new TutorialAnswerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TutorialAnswerActivity instance) {
    // A null target is rejected with a NullPointerException before the provider is touched, so get
    // is never called for a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
