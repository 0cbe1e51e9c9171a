/*
 * Supplies the InAppBillingLocalDataSource by calling
 * ApplicationModule.provideInAppBillingLocalDaraSource on every get call and rejecting a null
 * result. Nothing is cached here, so each call repeats the module call.
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.data.source.inappbilling.InAppBillingLocalDataSource;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideInAppBillingLocalDaraSourceFactory implements Factory<InAppBillingLocalDataSource> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideInAppBillingLocalDaraSourceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InAppBillingLocalDataSource get() {
    InAppBillingLocalDataSource source = module.provideInAppBillingLocalDaraSource();
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message when the
    // module returns null, so callers never receive a null source.
    Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }

  public static Factory<InAppBillingLocalDataSource> create(ApplicationModule module) {
    return new ApplicationModule_ProvideInAppBillingLocalDaraSourceFactory(module);
  }
}
