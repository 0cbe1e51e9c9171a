/*
 * Supplies a CompositeSubscription from the interactor module, through get or the static method,
 * and rejects a null result with a NullPointerException.
 */
package com.bratetra.alrovio.di.module.domain.problemDetail;

import rx.subscriptions.CompositeSubscription;

import javax.inject.Provider;

import java.util.Objects;

public final class ProblemDetailInteractorModule_ProvidesCompositeSubscriptionFactory
    implements Provider<CompositeSubscription> {
  private final ProblemDetailInteractorModule module;

  public ProblemDetailInteractorModule_ProvidesCompositeSubscriptionFactory(
      ProblemDetailInteractorModule module) {
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    // Delegates to the static method, so each call asks the module again instead of returning a
    // stored instance.
    return providesCompositeSubscription(module);
  }

  public static ProblemDetailInteractorModule_ProvidesCompositeSubscriptionFactory create(
      ProblemDetailInteractorModule module) {
    return new ProblemDetailInteractorModule_ProvidesCompositeSubscriptionFactory(module);
  }

  /**
   * Called directly by the problem-detail component for each interactor it builds.
   */
  public static CompositeSubscription providesCompositeSubscription(
      ProblemDetailInteractorModule instance) {
    return Objects.requireNonNull(
        instance.providesCompositeSubscription(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
