/*
 * Exposes the module's providesCompositeSubscription as a provider, so the interactor factory can
 * request a subscription container on each build. A null from the module raises a
 * NullPointerException instead of reaching the interactor.
 */
package com.bratetra.alrovio.ui.questiondetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

public final class QuestionDetailInteractorModule_ProvidesCompositeSubscriptionFactory
    implements Factory<CompositeSubscription> {
  private final QuestionDetailInteractorModule module;

  public QuestionDetailInteractorModule_ProvidesCompositeSubscriptionFactory(QuestionDetailInteractorModule module) {
    this.module = module;
  }

  @Override
  public final CompositeSubscription get() {
    return Preconditions.checkNotNull(
        module.providesCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds the module only; no subscription is created until get() runs.
   */
  public static Factory<CompositeSubscription> create(QuestionDetailInteractorModule module) {
    return new QuestionDetailInteractorModule_ProvidesCompositeSubscriptionFactory(module);
  }
}
