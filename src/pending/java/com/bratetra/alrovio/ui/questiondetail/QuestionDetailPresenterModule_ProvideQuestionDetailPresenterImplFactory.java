/*
 * Supplies the QuestionDetailPresenter that the fragment injector hands to QuestionDetailFragment.
 * It stores the presenter module plus providers for the interactor, mention helper and ad-rules
 * manager. get() pulls one value from each, lets the module's provideQuestionDetailPresenterImpl
 * combine them, and throws a NullPointerException if the module returns null. As the top of the
 * question-detail chain, one get() here drives the interactor, repository and ad-rule providers
 * below it.
 */
package com.bratetra.alrovio.ui.questiondetail;

import com.bratetra.alrovio.util.ad.QuestionDetailAdRulesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionDetailPresenterModule_ProvideQuestionDetailPresenterImplFactory
    implements Factory<QuestionDetailPresenter> {
  private final QuestionDetailPresenterModule module;
  private final Provider<QuestionDetailInteractor> interactorProvider;
  private final Provider<MentionHelper> mentionHelperProvider;
  private final Provider<QuestionDetailAdRulesManager> questionDetailAdRulesManagerProvider;

  public QuestionDetailPresenterModule_ProvideQuestionDetailPresenterImplFactory(QuestionDetailPresenterModule module, Provider<QuestionDetailInteractor> interactorProvider, Provider<MentionHelper> mentionHelperProvider, Provider<QuestionDetailAdRulesManager> questionDetailAdRulesManagerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.mentionHelperProvider = mentionHelperProvider;
    this.questionDetailAdRulesManagerProvider = questionDetailAdRulesManagerProvider;
  }

  @Override
  public final QuestionDetailPresenter get() {
    // Arguments are requested left to right, so the interactor chain is built before the mention
    // helper and the ad-rules manager.
    return Preconditions.checkNotNull(
        module.provideQuestionDetailPresenterImpl(interactorProvider.get(), mentionHelperProvider.get(), questionDetailAdRulesManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionDetailPresenter> create(QuestionDetailPresenterModule module, Provider<QuestionDetailInteractor> interactorProvider, Provider<MentionHelper> mentionHelperProvider, Provider<QuestionDetailAdRulesManager> questionDetailAdRulesManagerProvider) {
    return new QuestionDetailPresenterModule_ProvideQuestionDetailPresenterImplFactory(module, interactorProvider, mentionHelperProvider, questionDetailAdRulesManagerProvider);
  }
}
