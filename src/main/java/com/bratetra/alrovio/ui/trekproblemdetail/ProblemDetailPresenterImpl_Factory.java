/*
 * Provider that builds a ProblemDetailPresenterImpl from a ProblemDetailInteractor and a
 * MentionHelper, each taken from its own provider. create wraps the two providers. newInstance
 * builds a presenter from values the caller already holds.
 */
package com.bratetra.alrovio.ui.trekproblemdetail;

import javax.inject.Provider;

import com.bratetra.alrovio.domain.interactor.problemDetail.ProblemDetailInteractor;
import com.bratetra.alrovio.ui.questiondetail.MentionHelper;

public final class ProblemDetailPresenterImpl_Factory implements Provider<ProblemDetailPresenterImpl> {
  private final Provider<ProblemDetailInteractor> interactorProvider;

  private final Provider<MentionHelper> mentionHelperProvider;

  public ProblemDetailPresenterImpl_Factory(Provider<ProblemDetailInteractor> interactorProvider,
      Provider<MentionHelper> mentionHelperProvider) {
    this.interactorProvider = interactorProvider;
    this.mentionHelperProvider = mentionHelperProvider;
  }

  @Override
  public ProblemDetailPresenterImpl get() {
    // Nothing is cached: two get calls yield two presenters, each built from whatever the two
    // providers return at that moment.
    return newInstance(interactorProvider.get(), mentionHelperProvider.get());
  }

  public static ProblemDetailPresenterImpl_Factory create(
      Provider<ProblemDetailInteractor> interactorProvider,
      Provider<MentionHelper> mentionHelperProvider) {
    return new ProblemDetailPresenterImpl_Factory(interactorProvider, mentionHelperProvider);
  }

  public static ProblemDetailPresenterImpl newInstance(ProblemDetailInteractor interactor,
      MentionHelper mentionHelper) {
    return new ProblemDetailPresenterImpl(interactor, mentionHelper);
  }
}
