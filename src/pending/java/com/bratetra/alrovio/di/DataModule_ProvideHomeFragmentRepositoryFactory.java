/*
 * Supplies a HomeFragmentRepository by calling the data module's provideHomeFragmentRepository on
 * each get().
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.domain.repository.HomeFragmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideHomeFragmentRepositoryFactory
    implements Factory<HomeFragmentRepository> {
  private final DataModule module;

  public DataModule_ProvideHomeFragmentRepositoryFactory(DataModule module) {
    this.module = module;
  }

  /**
   * The factory holds no instance of its own, and a null from the module throws
   * NullPointerException with the message below.
   */
  @Override
  public final HomeFragmentRepository get() {
    return Preconditions.checkNotNull(
        module.provideHomeFragmentRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeFragmentRepository> create(DataModule module) {
    return new DataModule_ProvideHomeFragmentRepositoryFactory(module);
  }
}
