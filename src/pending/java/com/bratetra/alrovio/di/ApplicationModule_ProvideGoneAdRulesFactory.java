/*
 * Supplies GoneAdRules by calling the module's provideGoneAdRules on each get(), with no other
 * inputs.
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.util.ad.rule.GoneAdRules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGoneAdRulesFactory
    implements Factory<GoneAdRules> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGoneAdRulesFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, and a null from the module becomes a NullPointerException carrying the
   * message below.
   */
  @Override
  public final GoneAdRules get() {
    return Preconditions.checkNotNull(
        module.provideGoneAdRules(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoneAdRules> create(ApplicationModule module) {
    return new ApplicationModule_ProvideGoneAdRulesFactory(module);
  }
}
