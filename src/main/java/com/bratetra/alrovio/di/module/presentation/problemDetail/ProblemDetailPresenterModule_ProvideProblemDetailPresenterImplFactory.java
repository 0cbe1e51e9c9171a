/*
 * Builds a ProblemDetailPresenter on demand. get() pulls a fresh ProblemDetailInteractor and
 * MentionHelper from the stored providers and hands them, with the module, to the static
 * provideProblemDetailPresenterImpl, which delegates to the module. Nothing is cached here, so
 * every get() calls the module again.
 */
package com.bratetra.alrovio.di.module.presentation.problemDetail;

import javax.inject.Provider;

import com.bratetra.alrovio.domain.interactor.problemDetail.ProblemDetailInteractor;
import com.bratetra.alrovio.ui.questiondetail.MentionHelper;
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailPresenter;

import java.util.Objects;

public final class ProblemDetailPresenterModule_ProvideProblemDetailPresenterImplFactory implements Provider<ProblemDetailPresenter> {
  private final ProblemDetailPresenterModule module;

  private final Provider<ProblemDetailInteractor> interactorProvider;

  private final Provider<MentionHelper> mentionHelperProvider;

  public ProblemDetailPresenterModule_ProvideProblemDetailPresenterImplFactory(
      ProblemDetailPresenterModule module, Provider<ProblemDetailInteractor> interactorProvider,
      Provider<MentionHelper> mentionHelperProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.mentionHelperProvider = mentionHelperProvider;
  }

  @Override
  public ProblemDetailPresenter get() {
    // The interactor is fetched before the mention helper, because Java evaluates arguments left
    // to right.
    return provideProblemDetailPresenterImpl(module, interactorProvider.get(), mentionHelperProvider.get());
  }

  public static ProblemDetailPresenterModule_ProvideProblemDetailPresenterImplFactory create(
      ProblemDetailPresenterModule module, Provider<ProblemDetailInteractor> interactorProvider,
      Provider<MentionHelper> mentionHelperProvider) {
    // create is equivalent to the constructor, and neither checks its arguments for null.
    return new ProblemDetailPresenterModule_ProvideProblemDetailPresenterImplFactory(module, interactorProvider, mentionHelperProvider);
  }

  public static ProblemDetailPresenter provideProblemDetailPresenterImpl(
      ProblemDetailPresenterModule instance, ProblemDetailInteractor interactor,
      MentionHelper mentionHelper) {
    // Objects.requireNonNull throws NullPointerException with this message if the module returns
    // null; otherwise the presenter is returned unchanged.
    return Objects.requireNonNull(instance.provideProblemDetailPresenterImpl(interactor, mentionHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
