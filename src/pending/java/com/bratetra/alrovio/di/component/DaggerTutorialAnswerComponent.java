/*
 * Builds the object graph for a TutorialAnswerActivity entirely from its own three modules, with
 * no outer component. initialize creates a repository provider, passes it into the use-case
 * factory, and passes that provider into the presenter factory. It wraps each of the three in
 * dagger.internal.a_2.a. The presenter provider then feeds the members injector that inject
 * delegates to. build() fills in any module that was not set, so create() works with no arguments.
 * The setters reject null before build runs.
 */
package com.bratetra.alrovio.di.component;

import com.bratetra.alrovio.di.module.domain.tutorialAnswer.TutorialAnswerDomainModule;
import com.bratetra.alrovio.di.module.domain.tutorialAnswer.TutorialAnswerDomainModule_ProvideTutorialAnswerUseCaseFactory;
import com.bratetra.alrovio.di.module.presentation.tutorialAnswer.TutorialAnswerPresentationModule;
import com.bratetra.alrovio.di.module.presentation.tutorialAnswer.TutorialAnswerPresentationModule_ProvideTutorialAnswerPresenterFactory;
import com.bratetra.alrovio.di.module.repository.tutorialAnswer.TutorialAnswerRepositoryModule;
import com.bratetra.alrovio.di.module.repository.tutorialAnswer.TutorialAnswerRepositoryModule_ProvideTutorialAnswerRepositoryFactory;
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerActivity;
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerActivity_MembersInjector;
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerPresenter;
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerRepository;
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerUseCase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTutorialAnswerComponent implements TutorialAnswerComponent {
  /**
   * The four provider and injector fields are assigned only by initialize, which the private
   * constructor calls exactly once.
   */
  private Provider<TutorialAnswerRepository> provideTutorialAnswerRepositoryProvider;

  private Provider<TutorialAnswerUseCase> provideTutorialAnswerUseCaseProvider;

  private Provider<TutorialAnswerPresenter> provideTutorialAnswerPresenterProvider;

  private dagger.a_2<TutorialAnswerActivity> tutorialAnswerActivityMembersInjector;

  private DaggerTutorialAnswerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The same as builder().build(), with all three modules built from their no-argument
   * constructors.
   */
  public static TutorialAnswerComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The order of these steps follows the dependency chain: repository, then use case, then
    // presenter. Moving a step ahead of the one it reads would pass a still-null field to its
    // factory.
    this.provideTutorialAnswerRepositoryProvider =
        dagger.internal.a_2.a(
            TutorialAnswerRepositoryModule_ProvideTutorialAnswerRepositoryFactory.create(
                builder.tutorialAnswerRepositoryModule));

    // Through the factory's get, the use case is built from whatever this repository provider
    // returns.
    this.provideTutorialAnswerUseCaseProvider =
        dagger.internal.a_2.a(
            TutorialAnswerDomainModule_ProvideTutorialAnswerUseCaseFactory.create(
                builder.tutorialAnswerDomainModule, provideTutorialAnswerRepositoryProvider));

    // The presenter depends only on the presentation module and the use-case provider built just
    // above.
    this.provideTutorialAnswerPresenterProvider =
        dagger.internal.a_2.a(
            TutorialAnswerPresentationModule_ProvideTutorialAnswerPresenterFactory.create(
                builder.tutorialAnswerPresentationModule, provideTutorialAnswerUseCaseProvider));

    // Built last; the activity receives its presenter through the presenter provider captured
    // here.
    this.tutorialAnswerActivityMembersInjector =
        TutorialAnswerActivity_MembersInjector.create(provideTutorialAnswerPresenterProvider);
  }

  @Override
  public final void inject(TutorialAnswerActivity tutorialAnswerActivity) {
    tutorialAnswerActivityMembersInjector.injectMembers(tutorialAnswerActivity);
  }

  public static final class Builder {
    private TutorialAnswerDomainModule tutorialAnswerDomainModule;

    private TutorialAnswerRepositoryModule tutorialAnswerRepositoryModule;

    private TutorialAnswerPresentationModule tutorialAnswerPresentationModule;

    private Builder() {}

    public final TutorialAnswerComponent build() {
      // Each module is checked and defaulted on its own, so any subset may be supplied through the
      // setters and the rest are created here.
      if (tutorialAnswerRepositoryModule == null) {
        this.tutorialAnswerRepositoryModule = new TutorialAnswerRepositoryModule();
      }
      if (tutorialAnswerDomainModule == null) {
        this.tutorialAnswerDomainModule = new TutorialAnswerDomainModule();
      }
      if (tutorialAnswerPresentationModule == null) {
        this.tutorialAnswerPresentationModule = new TutorialAnswerPresentationModule();
      }
      return new DaggerTutorialAnswerComponent(this);
    }

    public final Builder tutorialAnswerPresentationModule(
        TutorialAnswerPresentationModule tutorialAnswerPresentationModule) {
      // A null argument fails at once in this setter rather than falling back to a default in
      // build.
      this.tutorialAnswerPresentationModule = Preconditions.checkNotNull(tutorialAnswerPresentationModule);
      return this;
    }

    public final Builder tutorialAnswerDomainModule(
        TutorialAnswerDomainModule tutorialAnswerDomainModule) {
      this.tutorialAnswerDomainModule = Preconditions.checkNotNull(tutorialAnswerDomainModule);
      return this;
    }

    public final Builder tutorialAnswerRepositoryModule(
        TutorialAnswerRepositoryModule tutorialAnswerRepositoryModule) {
      this.tutorialAnswerRepositoryModule = Preconditions.checkNotNull(tutorialAnswerRepositoryModule);
      return this;
    }
  }
}
