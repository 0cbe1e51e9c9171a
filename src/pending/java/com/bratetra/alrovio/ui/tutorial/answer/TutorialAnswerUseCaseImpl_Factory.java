/*
 * Creates TutorialAnswerUseCaseImpl objects for Dagger, passing each one the
 * TutorialAnswerRepository its provider returns at that moment.
 */
package com.bratetra.alrovio.ui.tutorial.answer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialAnswerUseCaseImpl_Factory implements Factory<TutorialAnswerUseCaseImpl> {
  private final Provider<TutorialAnswerRepository> repositoryProvider;

  public TutorialAnswerUseCaseImpl_Factory(Provider<TutorialAnswerRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final TutorialAnswerUseCaseImpl get() {  
    // No instance is kept, so every call yields a distinct use case; any single shared instance
    // has to come from the component's scoping.
    return new TutorialAnswerUseCaseImpl(repositoryProvider.get());
  }

  public static Factory<TutorialAnswerUseCaseImpl> create(Provider<TutorialAnswerRepository> repositoryProvider) {  
    return new TutorialAnswerUseCaseImpl_Factory(repositoryProvider);
  }
}
