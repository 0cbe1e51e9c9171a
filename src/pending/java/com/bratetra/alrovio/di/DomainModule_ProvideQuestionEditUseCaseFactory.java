/*
 * Builds a QuestionEditUseCase by passing the QuestionEditRepository from repositoryProvider into
 * the domain module's provideQuestionEditUseCase. Each get() reads the provider and calls the
 * module again, since this factory keeps no instance.
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.domain.repository.QuestionEditRepository;
import com.bratetra.alrovio.domain.usecase.QuestionEditUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideQuestionEditUseCaseFactory
    implements Factory<QuestionEditUseCase> {
  private final DomainModule module;

  private final Provider<QuestionEditRepository> repositoryProvider;

  public DomainModule_ProvideQuestionEditUseCaseFactory(
      DomainModule module, Provider<QuestionEditRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below instead of
   * returning it.
   */
  @Override
  public final QuestionEditUseCase get() {
    return Preconditions.checkNotNull(
        module.provideQuestionEditUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider, so the repository is not requested until get() runs.
   */
  public static Factory<QuestionEditUseCase> create(
      DomainModule module, Provider<QuestionEditRepository> repositoryProvider) {
    return new DomainModule_ProvideQuestionEditUseCaseFactory(module, repositoryProvider);
  }
}
