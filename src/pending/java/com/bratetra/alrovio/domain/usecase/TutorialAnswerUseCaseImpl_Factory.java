/*
 * Creates a TutorialAnswerUseCaseImpl each time get() is called, from whichever
 * TutorialAnswerRepository the stored provider supplies; create() is a static shortcut for the
 * constructor.
 */
package com.bratetra.alrovio.domain.usecase;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.repository.TutorialAnswerRepository;

import javax.inject.Provider;

public final class TutorialAnswerUseCaseImpl_Factory implements Factory<TutorialAnswerUseCaseImpl> {
  private final Provider<TutorialAnswerRepository> repositoryProvider;

  public TutorialAnswerUseCaseImpl_Factory(Provider<TutorialAnswerRepository> repositoryProvider) {
    // Assertions run only with -ea, so with assertions off a null provider surfaces at get() as a
    // NullPointerException.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TutorialAnswerUseCaseImpl get() {
    return new TutorialAnswerUseCaseImpl(repositoryProvider.get());
  }

  public static Factory<TutorialAnswerUseCaseImpl> create(
      Provider<TutorialAnswerRepository> repositoryProvider) {
    return new TutorialAnswerUseCaseImpl_Factory(repositoryProvider);
  }
}
