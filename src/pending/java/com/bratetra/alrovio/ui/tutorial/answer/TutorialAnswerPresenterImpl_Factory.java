/*
 * Dagger factory that produces a new TutorialAnswerPresenterImpl on each get call, using the
 * TutorialAnswerUseCase its provider returns.
 */
package com.bratetra.alrovio.ui.tutorial.answer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialAnswerPresenterImpl_Factory implements Factory<TutorialAnswerPresenterImpl> {
  private final Provider<TutorialAnswerUseCase> useCaseProvider;

  public TutorialAnswerPresenterImpl_Factory(Provider<TutorialAnswerUseCase> useCaseProvider) {  
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public final TutorialAnswerPresenterImpl get() {  
    // The provider is read only here, at call time, and not when the factory is built.
    return new TutorialAnswerPresenterImpl(useCaseProvider.get());
  }

  public static Factory<TutorialAnswerPresenterImpl> create(Provider<TutorialAnswerUseCase> useCaseProvider) {  
    return new TutorialAnswerPresenterImpl_Factory(useCaseProvider);
  }
}
