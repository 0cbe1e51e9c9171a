/*
 * Dagger factory that hands the presenter a use case and an RxJava CompositeSubscription, both
 * fetched from their providers inside get(). The static create() returns it typed as a Factory,
 * and the providers are only read when get() runs, not when the factory is built.
 */
package com.bratetra.alrovio.presentation.presenter.profileEdit;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditSelfIntroductionUseCase;

import javax.inject.Provider;

/**
 * Builds a new ProfileEditSelfIntroductionPresenter on each get() from the use case and subscription
 * providers.
 */
public final class ProfileEditSelfIntroductionPresenter_Factory implements Factory<ProfileEditSelfIntroductionPresenter> {
  private final Provider<ProfileEditSelfIntroductionUseCase> useCaseProvider;
  /**
   * Supplies an rx CompositeSubscription, which becomes the presenter's second constructor
   * argument.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;


  public ProfileEditSelfIntroductionPresenter_Factory(
      Provider<ProfileEditSelfIntroductionUseCase> useCaseProvider,
      Provider<rx.subscriptions.CompositeSubscription> schedulerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails once get() calls it.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileEditSelfIntroductionPresenter get() {
    return new ProfileEditSelfIntroductionPresenter(
        useCaseProvider.get(),
        schedulerProvider.get());
  }

  public static Factory<ProfileEditSelfIntroductionPresenter> create(
      Provider<ProfileEditSelfIntroductionUseCase> useCaseProvider,
      Provider<rx.subscriptions.CompositeSubscription> schedulerProvider) {
    return new ProfileEditSelfIntroductionPresenter_Factory(useCaseProvider, schedulerProvider);
  }
}
