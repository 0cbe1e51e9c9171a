/*
 * Builds a QuestionDetailViewModel from two repositories. Each get asks both providers, passes the
 * results to the module method and rejects a null result.
 */
package com.bratetra.alrovio.ui.questiondetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionDetailModule_ProvideQuestionDetailViewModelFactory
    implements Factory<QuestionDetailViewModel> {
  public final QuestionDetailModule module;

  public final Provider<QuestionRepository> questionRepositoryProvider;

  public final Provider<AnswerRepository> answerRepositoryProvider;

  public QuestionDetailModule_ProvideQuestionDetailViewModelFactory(
      QuestionDetailModule module,
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<AnswerRepository> answerRepositoryProvider) {
    this.module = module;
    this.questionRepositoryProvider = questionRepositoryProvider;
    this.answerRepositoryProvider = answerRepositoryProvider;
  }

  @Override
  public QuestionDetailViewModel get() {
    // Java evaluates arguments left to right, so the question repository is obtained before the
    // answer repository; if the first provider throws, the second is never asked.
    QuestionDetailViewModel model = module.provideQuestionDetailViewModel(
        questionRepositoryProvider.get(), answerRepositoryProvider.get());
    // Throws NullPointerException with this message when the module returns null.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  public static Factory<QuestionDetailViewModel> create(
      QuestionDetailModule module,
      Provider<QuestionRepository> questionRepositoryProvider,
      Provider<AnswerRepository> answerRepositoryProvider) {
    return new QuestionDetailModule_ProvideQuestionDetailViewModelFactory(
        module, questionRepositoryProvider, answerRepositoryProvider);
  }
}
