/*
 * Supplies a Fragment to the object graph. Each get() asks the held ProfileModule for it and
 * throws a NullPointerException, carrying the given message, if the module returns null.
 */
package com.bratetra.alrovio.ui.profile.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_GetFragmentFactory implements Factory<Fragment> {
  private final ProfileModule module;

  public ProfileModule_GetFragmentFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public final Fragment get() {
    return Preconditions.checkNotNull(
        module.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Fragment> create(ProfileModule module) {
    return new ProfileModule_GetFragmentFactory(module);
  }
}
