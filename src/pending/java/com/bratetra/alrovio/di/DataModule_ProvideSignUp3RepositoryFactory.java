/*
 * Asks the held DataModule for a SignUp3Repository on each get call and throws rather than
 * returning null.
 */
package com.bratetra.alrovio.di;

import javax.inject.Provider;

import com.bratetra.alrovio.ui.signup.SignUp3Repository;

import java.util.Objects;

public final class DataModule_ProvideSignUp3RepositoryFactory implements Provider {
  private final DataModule module;

  /**
   * The module is only stored here; no repository is requested until get runs.
   */
  public DataModule_ProvideSignUp3RepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public SignUp3Repository get() {
    return provideSignUp3Repository(module);
  }

  public static DataModule_ProvideSignUp3RepositoryFactory create(DataModule module) {
    return new DataModule_ProvideSignUp3RepositoryFactory(module);
  }

  public static SignUp3Repository provideSignUp3Repository(DataModule module) {
    SignUp3Repository repository = module.provideSignUp3Repository();
    // Throws NullPointerException with this message if the module returns null.
    Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
