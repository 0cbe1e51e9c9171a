/*
 * Supplies a QuestionEditRepository by calling the data module's provideQuestionEditRepository on
 * each get().
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.domain.repository.QuestionEditRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideQuestionEditRepositoryFactory
    implements Factory<QuestionEditRepository> {
  private final DataModule module;

  public DataModule_ProvideQuestionEditRepositoryFactory(DataModule module) {
    this.module = module;
  }

  /**
   * The factory holds no instance of its own, and a null from the module throws
   * NullPointerException with the message below.
   */
  @Override
  public final QuestionEditRepository get() {
    return Preconditions.checkNotNull(
        module.provideQuestionEditRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionEditRepository> create(DataModule module) {
    return new DataModule_ProvideQuestionEditRepositoryFactory(module);
  }
}
