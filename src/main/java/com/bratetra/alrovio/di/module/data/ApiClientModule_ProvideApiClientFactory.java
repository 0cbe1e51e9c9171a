/*
 * Adapts ApiClientModule's provideApiClient method to the Factory interface: every get() asks the
 * held module again, and a null answer is rejected.
 */
package com.bratetra.alrovio.di.module.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.bratetra.alrovio.data.api.ApiClient;

public final class ApiClientModule_ProvideApiClientFactory implements Factory<ApiClient> {
  private final ApiClientModule module;

  public ApiClientModule_ProvideApiClientFactory(ApiClientModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiClient get() {
    // A null from the module becomes a NullPointerException with this message, so it never reaches
    // the object being built.
    return Preconditions.checkNotNull(
        module.provideApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiClient> create(ApiClientModule module) {
    return new ApiClientModule_ProvideApiClientFactory(module);
  }
}
