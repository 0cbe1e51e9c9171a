/*
 * Sets the presenter field of a TutorialAnswerActivity from a TutorialAnswerPresenter provider.
 * The field is assigned directly, so it cannot be private.
 */
package com.bratetra.alrovio.ui.tutorial.answer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialAnswerActivity_MembersInjector implements MembersInjector<TutorialAnswerActivity> {
  private final Provider<TutorialAnswerPresenter> presenterProvider;

  public TutorialAnswerActivity_MembersInjector(Provider<TutorialAnswerPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TutorialAnswerActivity> create(Provider<TutorialAnswerPresenter> presenterProvider) {  
    return new TutorialAnswerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(TutorialAnswerActivity instance) {  
    // A null activity throws NullPointerException before the provider is read, so no presenter is
    // obtained in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
