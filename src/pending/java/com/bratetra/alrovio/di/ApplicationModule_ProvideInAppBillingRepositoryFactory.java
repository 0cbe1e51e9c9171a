/*
 * Builds the InAppBillingRepository from a local and a remote data source. On each get call it
 * pulls one instance from each data-source provider, local first and then remote, passes both to
 * ApplicationModule.provideInAppBillingRepository, and rejects a null result. The module and both
 * providers are set once at construction and are shared by every call.
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.data.source.inappbilling.InAppBillingLocalDataSource;
import com.bratetra.alrovio.data.source.inappbilling.InAppBillingRemoteDataSource;
import com.bratetra.alrovio.data.source.inappbilling.InAppBillingRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideInAppBillingRepositoryFactory implements Factory<InAppBillingRepository> {
  public final ApplicationModule module;

  public final Provider<InAppBillingLocalDataSource> localProvider;

  public final Provider<InAppBillingRemoteDataSource> remoteProvider;

  public ApplicationModule_ProvideInAppBillingRepositoryFactory(
      ApplicationModule module,
      Provider<InAppBillingLocalDataSource> localProvider,
      Provider<InAppBillingRemoteDataSource> remoteProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public InAppBillingRepository get() {
    // The argument order must match the module method's parameters, local source first and remote
    // second; Java evaluates the two provider calls left to right.
    InAppBillingRepository repository =
        module.provideInAppBillingRepository(localProvider.get(), remoteProvider.get());
    // A null repository from the module causes a NullPointerException with this message rather
    // than being returned.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  public static Factory<InAppBillingRepository> create(
      ApplicationModule module,
      Provider<InAppBillingLocalDataSource> localProvider,
      Provider<InAppBillingRemoteDataSource> remoteProvider) {
    return new ApplicationModule_ProvideInAppBillingRepositoryFactory(module, localProvider, remoteProvider);
  }
}
