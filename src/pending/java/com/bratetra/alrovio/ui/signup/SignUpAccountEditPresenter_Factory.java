/*
 * Builds SignUpAccountEditPresenter instances for Dagger from three providers: the account-edit
 * use case, a CompositeSubscription and a ValidatorImpl. Each get call constructs a new presenter
 * and reads every provider again, so each presenter gets whatever subscription container the
 * provider hands out at that time.
 */
package com.bratetra.alrovio.ui.signup;

import com.bratetra.alrovio.util.ValidatorImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class SignUpAccountEditPresenter_Factory implements Factory<SignUpAccountEditPresenter> {
  private final Provider<SignUpAccountEditUseCase> useCaseProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<ValidatorImpl> validatorProvider;

  public SignUpAccountEditPresenter_Factory(
      Provider<SignUpAccountEditUseCase> useCaseProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<ValidatorImpl> validatorProvider) {  
    this.useCaseProvider = useCaseProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public final SignUpAccountEditPresenter get() {  
    // Argument order must match the presenter constructor: use case, subscription container, then
    // validator.
    return new SignUpAccountEditPresenter(useCaseProvider.get(), compositeSubscriptionProvider.get(), validatorProvider.get());
  }

  /**
   * Static creator equivalent to the constructor, taking the providers in the same order.
   */
  public static Factory<SignUpAccountEditPresenter> create(
      Provider<SignUpAccountEditUseCase> useCaseProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<ValidatorImpl> validatorProvider) {  
    return new SignUpAccountEditPresenter_Factory(useCaseProvider, compositeSubscriptionProvider, validatorProvider);
  }
}
