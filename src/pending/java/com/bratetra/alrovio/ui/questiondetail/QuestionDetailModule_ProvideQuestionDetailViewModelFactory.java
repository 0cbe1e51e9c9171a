package com.bratetra.alrovio.ui.questiondetail;

import d.s.nb;

import e.a.b_2;

import i.a.a_2;

/**
 * Provider of QuestionDetailViewModel built from question and answer repositories.
 */
public final class QuestionDetailModule_ProvideQuestionDetailViewModelFactory
    implements b_2<QuestionDetailViewModel> {
  public final QuestionDetailModule module;

  public final a_2<QuestionRepository> questionRepositoryProvider;

  public final a_2<AnswerRepository> answerRepositoryProvider;

  public QuestionDetailModule_ProvideQuestionDetailViewModelFactory(
      QuestionDetailModule module,
      a_2<QuestionRepository> questionRepositoryProvider,
      a_2<AnswerRepository> answerRepositoryProvider) {
    this.module = module;
    this.questionRepositoryProvider = questionRepositoryProvider;
    this.answerRepositoryProvider = answerRepositoryProvider;
  }

  @Override
  public QuestionDetailViewModel get() {
    // The question repository is fetched before the answer repository; each provider is queried on
    // every get.
    QuestionDetailViewModel model = module.provideQuestionDetailViewModel(
        questionRepositoryProvider.get(), answerRepositoryProvider.get());
    // Rejects a null view model, as the provides method is not marked nullable.
    nb.b(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  /**
   * Static factory taking both repository providers in the same order the module expects.
   */
  public static b_2<QuestionDetailViewModel> create(
      QuestionDetailModule module,
      a_2<QuestionRepository> questionRepositoryProvider,
      a_2<AnswerRepository> answerRepositoryProvider) {
    return new QuestionDetailModule_ProvideQuestionDetailViewModelFactory(
        module, questionRepositoryProvider, answerRepositoryProvider);
  }
}
