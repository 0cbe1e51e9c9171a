/*
 * Creates ProfileEditNativeLanguagePresenter objects from a native-language use case provider and
 * an rx.i.b_2 provider, reading each provider once per get(). Both providers are set at
 * construction and never replaced.
 */
package com.bratetra.alrovio.presentation.presenter.profileEdit;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditNativeLanguageUseCase;

import javax.inject.Provider;

public final class ProfileEditNativeLanguagePresenter_Factory implements Factory<ProfileEditNativeLanguagePresenter> {
  private final Provider<ProfileEditNativeLanguageUseCase> useCaseProvider;
  private final Provider<rx.i.b_2> schedulerProvider;


  public ProfileEditNativeLanguagePresenter_Factory(
      Provider<ProfileEditNativeLanguageUseCase> useCaseProvider,
      Provider<rx.i.b_2> schedulerProvider) {
    // Runs only when assertions are enabled; a null provider otherwise fails later in get().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileEditNativeLanguagePresenter get() {
    // Each presenter gets the use case first and the rx.i.b_2 value second.
    return new ProfileEditNativeLanguagePresenter(
        useCaseProvider.get(),
        schedulerProvider.get());
  }

  public static Factory<ProfileEditNativeLanguagePresenter> create(
      Provider<ProfileEditNativeLanguageUseCase> useCaseProvider,
      Provider<rx.i.b_2> schedulerProvider) {
    return new ProfileEditNativeLanguagePresenter_Factory(useCaseProvider, schedulerProvider);
  }
}
