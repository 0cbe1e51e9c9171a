/*
 * Exposes the module's provideValidatorImpl to Dagger, returning the module's result from each
 * get() call; the module reference is the only state the factory keeps.
 */
package com.bratetra.alrovio.di.module.presentation.profileEdit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.bratetra.alrovio.util.ValidatorImpl;

public final class ProfileEditPresentationModule_ProvideValidatorImplFactory
    implements Factory<ValidatorImpl> {
  private final ProfileEditPresentationModule module;

  public ProfileEditPresentationModule_ProvideValidatorImplFactory(
      ProfileEditPresentationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ValidatorImpl get() {
    // A null ValidatorImpl from the module fails here with NullPointerException and the message
    // below.
    return Preconditions.checkNotNull(
        module.provideValidatorImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ValidatorImpl> create(ProfileEditPresentationModule module) {
    return new ProfileEditPresentationModule_ProvideValidatorImplFactory(module);
  }
}
