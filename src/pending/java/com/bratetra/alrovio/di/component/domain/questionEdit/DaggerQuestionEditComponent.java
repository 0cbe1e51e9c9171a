/*
 * Builds the object graph for a QuestionEditFragment from a QuestionEditModule and an application
 * component, and both are mandatory. initialize makes a Question provider from the module and a
 * use-case provider that asks the application component. It feeds both, with the module, into the
 * presenter factory, whose provider the members injector then holds. inject delegates to that
 * injector.
 */
package com.bratetra.alrovio.di.component.domain.questionEdit;

import com.bratetra.alrovio.data.entity.response.Question;
import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.di.module.presentation.questionEdit.QuestionEditModule;
import com.bratetra.alrovio.di.module.presentation.questionEdit.QuestionEditModule_ProvideQuestionEditPresenterFactory;
import com.bratetra.alrovio.di.module.presentation.questionEdit.QuestionEditModule_ProvideQuestionFactory;
import com.bratetra.alrovio.domain.usecase.QuestionEditUseCase;
import com.bratetra.alrovio.presentation.presenter.QuestionEditPresenter;
import com.bratetra.alrovio.presentation.view.fragment.QuestionEditFragment;
import com.bratetra.alrovio.presentation.view.fragment.QuestionEditFragment_MembersInjector;

import dagger.internal.b_2;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerQuestionEditComponent implements QuestionEditComponent {

  private Provider<Question> provideQuestionProvider;
  private Provider<QuestionEditUseCase> getQuestionEditUseCaseProvider;
  private Provider<QuestionEditPresenter> provideQuestionEditPresenterProvider;

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned before the presenter factory because that factory takes this provider as an
    // argument.
    this.provideQuestionProvider =
        dagger.internal.a_2.a(
            QuestionEditModule_ProvideQuestionFactory.create(builder.questionEditModule));

    this.getQuestionEditUseCaseProvider =
        new b_2<QuestionEditUseCase>() {
          // Copies the builder's reference when initialize runs, so later setter calls on that
          // Builder do not affect it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public QuestionEditUseCase get() {
            // Each get asks the application component again. A null result raises a
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                applicationComponent.getQuestionEditUseCase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs both earlier providers already assigned; moving this step up would pass null
    // providers.
    this.provideQuestionEditPresenterProvider =
        dagger.internal.a_2.a(
            QuestionEditModule_ProvideQuestionEditPresenterFactory.create(
                builder.questionEditModule,
                this.provideQuestionProvider,
                this.getQuestionEditUseCaseProvider));

    this.questionEditFragmentMembersInjector =
        QuestionEditFragment_MembersInjector.create(this.provideQuestionEditPresenterProvider);
  }

  /**
   * Declared after initialize but with no initializer, so declaration order does not matter. Its
   * only value comes from initialize, which the constructor calls.
   */
  private dagger.a_2<QuestionEditFragment> questionEditFragmentMembersInjector;

  private DaggerQuestionEditComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public final void inject(QuestionEditFragment questionEditFragment) {
    questionEditFragmentMembersInjector.injectMembers(questionEditFragment);
  }

  public static final class Builder {
    private QuestionEditModule questionEditModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public final QuestionEditComponent build() {
      // Unlike the other builders, this one gives no default module. The module is checked first,
      // so when both inputs are missing the exception names the module.
      if (questionEditModule == null) {
        throw new IllegalStateException(QuestionEditModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuestionEditComponent(this);
    }

    public final Builder questionEditModule(QuestionEditModule questionEditModule) {
      // A null argument fails here at once, before build's own missing-input checks.
      this.questionEditModule = Preconditions.checkNotNull(questionEditModule);
      return this;
    }

    public final Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
