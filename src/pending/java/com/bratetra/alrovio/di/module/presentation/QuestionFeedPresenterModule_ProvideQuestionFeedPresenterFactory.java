/*
 * Supplies a QuestionFeedPresenter by resolving a QuestionFeedUseCase from its provider and
 * passing it to the module's provideQuestionFeedPresenter. The use case is fetched again on every
 * get(), so the presenter receives whatever instance that binding yields at the time. A null from
 * the module is rejected with NullPointerException.
 */
package com.bratetra.alrovio.di.module.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.bratetra.alrovio.domain.usecase.QuestionFeedUseCase;
import com.bratetra.alrovio.presentation.presenter.QuestionFeedPresenter;

import javax.inject.Provider;

public final class QuestionFeedPresenterModule_ProvideQuestionFeedPresenterFactory
    implements Factory<QuestionFeedPresenter> {
  private final QuestionFeedPresenterModule module;
  /**
   * Kept as a Provider, not an instance, so resolution of the use case waits until a presenter is
   * actually requested.
   */
  private final Provider<QuestionFeedUseCase> useCaseProvider;

  public QuestionFeedPresenterModule_ProvideQuestionFeedPresenterFactory(
      QuestionFeedPresenterModule module, Provider<QuestionFeedUseCase> useCaseProvider) {
    assert module != null;
    this.module = module;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public QuestionFeedPresenter get() {
    // The use case is resolved before the module method runs, so a failure in building it
    // propagates out of get() before provideQuestionFeedPresenter is reached.
    return Preconditions.checkNotNull(
        module.provideQuestionFeedPresenter(useCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionFeedPresenter> create(
      QuestionFeedPresenterModule module, Provider<QuestionFeedUseCase> useCaseProvider) {
    return new QuestionFeedPresenterModule_ProvideQuestionFeedPresenterFactory(
        module, useCaseProvider);
  }
}
