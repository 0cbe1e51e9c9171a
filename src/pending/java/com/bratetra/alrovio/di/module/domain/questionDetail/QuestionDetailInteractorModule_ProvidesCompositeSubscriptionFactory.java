/*
 * Delegates each get() to the module's providesCompositeSubscription and returns the resulting
 * RxJava CompositeSubscription after a null check. Whether callers share one subscription
 * container depends on the module method and the binding's scope, not on this factory.
 */
package com.bratetra.alrovio.di.module.domain.questionDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

public final class QuestionDetailInteractorModule_ProvidesCompositeSubscriptionFactory implements Factory<CompositeSubscription> {
  private final QuestionDetailInteractorModule module;

  public QuestionDetailInteractorModule_ProvidesCompositeSubscriptionFactory(
      QuestionDetailInteractorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    // If the module returns null, this throws NullPointerException with the message below, so
    // injection never receives a null container.
    return Preconditions.checkNotNull(
        module.providesCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeSubscription> create(QuestionDetailInteractorModule module) {
    return new QuestionDetailInteractorModule_ProvidesCompositeSubscriptionFactory(module);
  }
}
