/*
 * Creates a QuestionDetailPresenterImpl through its constructor from three providers: an
 * interactor, a MentionHelper and a QuestionDetailAdRulesManager. Each get() requests one new
 * value from every provider, in that order, and passes them straight to the constructor. create()
 * only packages the providers; nothing is requested until get().
 */
package com.bratetra.alrovio.ui.questiondetail;

import com.bratetra.alrovio.util.ad.QuestionDetailAdRulesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionDetailPresenterImpl_Factory
    implements Factory<QuestionDetailPresenterImpl> {
  private final Provider<QuestionDetailInteractor> interactorProvider;
  private final Provider<MentionHelper> mentionHelperProvider;
  private final Provider<QuestionDetailAdRulesManager> questionDetailAdRulesManagerProvider;

  public QuestionDetailPresenterImpl_Factory(Provider<QuestionDetailInteractor> interactorProvider, Provider<MentionHelper> mentionHelperProvider, Provider<QuestionDetailAdRulesManager> questionDetailAdRulesManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.mentionHelperProvider = mentionHelperProvider;
    this.questionDetailAdRulesManagerProvider = questionDetailAdRulesManagerProvider;
  }

  @Override
  public final QuestionDetailPresenterImpl get() {
    // The result needs no null check, because new never yields null; a null argument would show up
    // inside the constructor instead.
    return new QuestionDetailPresenterImpl(interactorProvider.get(), mentionHelperProvider.get(), questionDetailAdRulesManagerProvider.get());
  }

  public static Factory<QuestionDetailPresenterImpl> create(Provider<QuestionDetailInteractor> interactorProvider, Provider<MentionHelper> mentionHelperProvider, Provider<QuestionDetailAdRulesManager> questionDetailAdRulesManagerProvider) {
    return new QuestionDetailPresenterImpl_Factory(interactorProvider, mentionHelperProvider, questionDetailAdRulesManagerProvider);
  }
}
