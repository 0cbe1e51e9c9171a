/*
 * Adapts PresentationModule's provideSignUpAccountEditPresenter method to Dagger's Factory
 * interface, building a SignUpAccountEditPresenter on demand. The presenter takes the
 * SignUpAccountEditUseCase that DomainModule provides, an RxJava CompositeSubscription and a
 * validator, all reached through stored providers. Nothing is resolved at construction; each get
 * call asks each provider once, in argument order, and hands the results to the module.
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.ui.signup.SignUpAccountEditPresenter;
import com.bratetra.alrovio.ui.signup.SignUpAccountEditUseCase;
import com.bratetra.alrovio.util.ValidatorImpl;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class PresentationModule_ProvideSignUpAccountEditPresenterFactory implements Factory<SignUpAccountEditPresenter> {
  public final PresentationModule module;

  public final Provider<SignUpAccountEditUseCase> useCaseProvider;

  /**
   * Supplies the CompositeSubscription given to the presenter; whether presenters share one
   * depends on how this provider is bound.
   */
  public final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public final Provider<ValidatorImpl> validatorImplProvider;

  public PresentationModule_ProvideSignUpAccountEditPresenterFactory(PresentationModule module,
      Provider<SignUpAccountEditUseCase> useCaseProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<ValidatorImpl> validatorImplProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.validatorImplProvider = validatorImplProvider;
  }

  @Override
  public SignUpAccountEditPresenter get() {
    // A null presenter from the module makes checkNotNull throw instead of passing null on to
    // injection sites.
    return Preconditions.checkNotNull(module.provideSignUpAccountEditPresenter(useCaseProvider.get(), compositeSubscriptionProvider.get(), validatorImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignUpAccountEditPresenter> create(PresentationModule module,
      Provider<SignUpAccountEditUseCase> useCaseProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<ValidatorImpl> validatorImplProvider) {
    return new PresentationModule_ProvideSignUpAccountEditPresenterFactory(module, useCaseProvider, compositeSubscriptionProvider, validatorImplProvider);
  }
}
