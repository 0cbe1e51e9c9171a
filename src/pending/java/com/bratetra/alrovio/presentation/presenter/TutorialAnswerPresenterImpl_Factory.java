package com.bratetra.alrovio.presentation.presenter;

import a.a.b_2;

import com.bratetra.alrovio.domain.usecase.TutorialAnswerUseCase;

import javax.a.a_2;

/**
 * Builds a new TutorialAnswerPresenterImpl on each get() from the use case provider.
 */
public final class TutorialAnswerPresenterImpl_Factory implements b_2<TutorialAnswerPresenterImpl> {
  private final a_2<TutorialAnswerUseCase> useCaseProvider;


  public TutorialAnswerPresenterImpl_Factory(
      a_2<TutorialAnswerUseCase> useCaseProvider) {
    // Runs only with assertions enabled; otherwise a null provider fails later, in get().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TutorialAnswerPresenterImpl get() {
    return new TutorialAnswerPresenterImpl(
        useCaseProvider.get());
  }

  /**
   * Static helper that does the same thing as calling the constructor.
   */
  public static b_2<TutorialAnswerPresenterImpl> create(
      a_2<TutorialAnswerUseCase> useCaseProvider) {
    return new TutorialAnswerPresenterImpl_Factory(useCaseProvider);
  }
}
