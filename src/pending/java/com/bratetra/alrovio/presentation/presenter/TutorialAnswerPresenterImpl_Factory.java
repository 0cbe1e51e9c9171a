/*
 * Factory with a single dependency: get() builds a TutorialAnswerPresenterImpl from whatever
 * useCaseProvider returns at that moment.
 */
package com.bratetra.alrovio.presentation.presenter;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.usecase.TutorialAnswerUseCase;

import javax.inject.Provider;

public final class TutorialAnswerPresenterImpl_Factory implements Factory<TutorialAnswerPresenterImpl> {
  private final Provider<TutorialAnswerUseCase> useCaseProvider;


  public TutorialAnswerPresenterImpl_Factory(
      Provider<TutorialAnswerUseCase> useCaseProvider) {
    // Checked only when assertions are on; otherwise a null provider shows up as a
    // NullPointerException in get().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TutorialAnswerPresenterImpl get() {
    return new TutorialAnswerPresenterImpl(
        useCaseProvider.get());
  }

  public static Factory<TutorialAnswerPresenterImpl> create(
      Provider<TutorialAnswerUseCase> useCaseProvider) {
    return new TutorialAnswerPresenterImpl_Factory(useCaseProvider);
  }
}
