/*
 * Creates a QuestionDetailPresenterImpl for the dependency injector. Each get() call pulls an
 * interactor and a mention helper from their providers, so every call yields a new presenter
 * instance.
 */
package com.bratetra.alrovio.presentation.presenter.questionDetail;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.interactor.questionDetail.QuestionDetailInteractor;
import com.bratetra.alrovio.ui.QuestionDetail.MentionHelper;

import javax.inject.Provider;

public final class QuestionDetailPresenterImpl_Factory implements Factory<QuestionDetailPresenterImpl> {
  private final Provider<QuestionDetailInteractor> interactorProvider;

  private final Provider<MentionHelper> mentionHelperProvider;

  public QuestionDetailPresenterImpl_Factory(Provider<QuestionDetailInteractor> interactorProvider,
      Provider<MentionHelper> mentionHelperProvider) {
    // The null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in get().
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert mentionHelperProvider != null;
    this.mentionHelperProvider = mentionHelperProvider;
  }

  @Override
  public final QuestionDetailPresenterImpl get() {
    return new QuestionDetailPresenterImpl(
        interactorProvider.get(), mentionHelperProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static Factory<QuestionDetailPresenterImpl> create(
      Provider<QuestionDetailInteractor> interactorProvider,
      Provider<MentionHelper> mentionHelperProvider) {
    return new QuestionDetailPresenterImpl_Factory(interactorProvider, mentionHelperProvider);
  }
}
