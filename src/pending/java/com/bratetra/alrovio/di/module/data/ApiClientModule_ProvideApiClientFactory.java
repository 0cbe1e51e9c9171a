package com.bratetra.alrovio.di.module.data;

import a.a.b_2;
import a.a.c_2;

import com.bratetra.alrovio.data.api.ApiClient;

/**
 * The factory delegates to ApiClientModule.provideApiClient on every get(). Any sharing of the
 * client comes from how the component wraps this factory.
 */
public final class ApiClientModule_ProvideApiClientFactory implements b_2<ApiClient> {
  private final ApiClientModule module;

  public ApiClientModule_ProvideApiClientFactory(ApiClientModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiClient get() {
    // The message states the rule that provideApiClient must never return null.
    return c_2.a(
        module.provideApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ApiClient> create(ApiClientModule module) {
    return new ApiClientModule_ProvideApiClientFactory(module);
  }
}
