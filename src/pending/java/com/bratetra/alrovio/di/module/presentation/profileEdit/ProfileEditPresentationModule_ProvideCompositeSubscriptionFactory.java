/*
 * Wraps the module's provideCompositeSubscription as a Dagger Factory for an RxJava
 * CompositeSubscription; get() takes no dependencies and returns whatever the module produces,
 * after a null check.
 */
package com.bratetra.alrovio.di.module.presentation.profileEdit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

public final class ProfileEditPresentationModule_ProvideCompositeSubscriptionFactory
    implements Factory<CompositeSubscription> {
  private final ProfileEditPresentationModule module;

  public ProfileEditPresentationModule_ProvideCompositeSubscriptionFactory(
      ProfileEditPresentationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    // The null check turns a null from the module into an immediate NullPointerException carrying
    // the message below.
    return Preconditions.checkNotNull(
        module.provideCompositeSubscription(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompositeSubscription> create(ProfileEditPresentationModule module) {
    return new ProfileEditPresentationModule_ProvideCompositeSubscriptionFactory(module);
  }
}
