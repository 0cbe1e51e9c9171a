/*
 * Produces a TutorialAnswerUseCase by passing a repository from the given provider into the
 * module's provideTutorialAnswerUseCase method. Each get pulls a repository from the provider and
 * calls the module again. This class holds no cached instance, so any reuse depends on how callers
 * wrap it. create is a static alternative to the public constructor.
 */
package com.bratetra.alrovio.di.module.domain.tutorialAnswer;

import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerRepository;
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerUseCase;

import dagger.internal.b_2;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TutorialAnswerDomainModule_ProvideTutorialAnswerUseCaseFactory
    implements b_2<TutorialAnswerUseCase> {
  /**
   * Both fields are stored as given, without null checks; a null is only noticed when get
   * dereferences it.
   */
  private final TutorialAnswerDomainModule module;

  private final Provider<TutorialAnswerRepository> repositoryProvider;

  public TutorialAnswerDomainModule_ProvideTutorialAnswerUseCaseFactory(
      TutorialAnswerDomainModule module,
      Provider<TutorialAnswerRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final TutorialAnswerUseCase get() {
    // The repository is requested before the module method runs. A null result from the module
    // raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTutorialAnswerUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on every call and shares only the two arguments passed in.
   */
  public static b_2<TutorialAnswerUseCase> create(
      TutorialAnswerDomainModule module,
      Provider<TutorialAnswerRepository> repositoryProvider) {
    return new TutorialAnswerDomainModule_ProvideTutorialAnswerUseCaseFactory(
        module, repositoryProvider);
  }
}
