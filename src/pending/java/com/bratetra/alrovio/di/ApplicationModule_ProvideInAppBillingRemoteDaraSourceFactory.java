/*
 * Supplies the InAppBillingRemoteDataSource by calling
 * ApplicationModule.provideInAppBillingRemoteDaraSource on every get call and rejecting a null
 * result. Nothing is cached here, so each call repeats the module call.
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.data.source.inappbilling.InAppBillingRemoteDataSource;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideInAppBillingRemoteDaraSourceFactory implements Factory<InAppBillingRemoteDataSource> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideInAppBillingRemoteDaraSourceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InAppBillingRemoteDataSource get() {
    InAppBillingRemoteDataSource source = module.provideInAppBillingRemoteDaraSource();
    // A null source from the module ends in a NullPointerException carrying this message instead
    // of being returned to the caller.
    Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
    return source;
  }

  public static Factory<InAppBillingRemoteDataSource> create(ApplicationModule module) {
    return new ApplicationModule_ProvideInAppBillingRemoteDaraSourceFactory(module);
  }
}
