/*
 * Supplies an AdmobAdLoader to the dependency graph by passing a Context from contextProvider into
 * the module's provideAdmobAdLoaderForDeed method. The factory stores no result, so each get()
 * asks for a Context again and calls the module again.
 */
package com.bratetra.alrovio.di;

import android.content.Context;

import com.bratetra.alrovio.util.ad.loader.AdmobAdLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAdmobAdLoaderForDeedFactory
    implements Factory<AdmobAdLoader> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAdmobAdLoaderForDeedFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below rather
   * than handing null to the caller.
   */
  @Override
  public final AdmobAdLoader get() {
    return Preconditions.checkNotNull(
        module.provideAdmobAdLoaderForDeed(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdmobAdLoader> create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAdmobAdLoaderForDeedFactory(module, contextProvider);
  }
}
