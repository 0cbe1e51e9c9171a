/*
 * Builds the problem-detail interactor from a module, a repository and a subscription container,
 * either on demand through get or directly through the static method. Both paths end in the
 * module's provider method, and a null from it is turned into a NullPointerException.
 */
package com.bratetra.alrovio.di.module.domain.problemDetail;

import rx.subscriptions.CompositeSubscription;

import javax.inject.Provider;

import com.bratetra.alrovio.domain.interactor.problemDetail.ProblemDetailInteractor;
import com.bratetra.alrovio.domain.repository.ProblemDetailRepository;

import java.util.Objects;

public final class ProblemDetailInteractorModule_ProvideProblemDetailInteractorImplFactory
    implements Provider<ProblemDetailInteractor> {
  private final ProblemDetailInteractorModule module;

  private final Provider<ProblemDetailRepository> repositoryProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  public ProblemDetailInteractorModule_ProvideProblemDetailInteractorImplFactory(
      ProblemDetailInteractorModule module,
      Provider<ProblemDetailRepository> repositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  /**
   * Pulls a repository and a subscription container from the two providers on every call, so
   * repeated calls share them only if those providers return shared objects.
   */
  @Override
  public ProblemDetailInteractor get() {
    return provideProblemDetailInteractorImpl(
        module, repositoryProvider.get(), subscriptionsProvider.get());
  }

  public static ProblemDetailInteractorModule_ProvideProblemDetailInteractorImplFactory create(
      ProblemDetailInteractorModule module,
      Provider<ProblemDetailRepository> repositoryProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    return new ProblemDetailInteractorModule_ProvideProblemDetailInteractorImplFactory(
        module, repositoryProvider, subscriptionsProvider);
  }

  /**
   * Static path taken by the problem-detail component, which passes already-built objects and
   * never touches the provider fields.
   */
  public static ProblemDetailInteractor provideProblemDetailInteractorImpl(
      ProblemDetailInteractorModule instance,
      ProblemDetailRepository repository,
      CompositeSubscription subscriptions) {
    return Objects.requireNonNull(
        instance.provideProblemDetailInteractorImpl(repository, subscriptions),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
