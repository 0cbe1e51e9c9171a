/*
 * Supplies a WelroDorLoader by calling the module's provideWelroDorLoader each time get() runs.
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.util.ad.loader.WelroDorLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no dependencies: WelroDorLoader comes from the module alone.
 */
public final class ApplicationModule_ProvideWelroDorLoaderFactory
    implements Factory<WelroDorLoader> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideWelroDorLoaderFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Every call goes back to the module, and a null result becomes a NullPointerException with the
   * message below instead of a returned null.
   */
  @Override
  public final WelroDorLoader get() {
    return Preconditions.checkNotNull(
        module.provideWelroDorLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WelroDorLoader> create(ApplicationModule module) {
    return new ApplicationModule_ProvideWelroDorLoaderFactory(module);
  }
}
