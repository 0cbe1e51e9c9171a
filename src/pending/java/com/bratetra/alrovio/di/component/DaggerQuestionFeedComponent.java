/*
 * Wires FeedFragment's presenter from a parent ApplicationComponent and a
 * QuestionFeedPresenterModule. The use case is fetched from the parent each time it is requested,
 * and the presenter provider is built on top of that. inject() then fills the fragment through a
 * members injector over the presenter provider. build() requires the parent component to be set
 * and supplies a default only for the presenter module.
 */
package com.bratetra.alrovio.di.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import a.a_2;

import com.bratetra.alrovio.di.module.presentation.QuestionFeedPresenterModule;
import com.bratetra.alrovio.di.module.presentation.QuestionFeedPresenterModule_ProvideQuestionFeedPresenterFactory;
import com.bratetra.alrovio.domain.usecase.QuestionFeedUseCase;
import com.bratetra.alrovio.presentation.presenter.QuestionFeedPresenter;
import com.bratetra.alrovio.presentation.view.fragment.FeedFragment;
import com.bratetra.alrovio.presentation.view.fragment.FeedFragment_MembersInjector;

public final class DaggerQuestionFeedComponent implements QuestionFeedComponent {
  /**
   * Anonymous factory that forwards to the parent component instead of a module; the presenter
   * factory reads it.
   */
  private javax.inject.Provider<QuestionFeedUseCase> getQuestionFeedUseCaseProvider;

  private javax.inject.Provider<QuestionFeedPresenter> provideQuestionFeedPresenterProvider;

  private a_2<FeedFragment> feedFragmentMembersInjector;

  private DaggerQuestionFeedComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getQuestionFeedUseCaseProvider =
        new Factory<QuestionFeedUseCase>() {
          // Captured when initialize() runs, after build() has already checked that the parent
          // component is non-null.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public QuestionFeedUseCase get() {
            // Asks the parent component again on every get() and turns a null answer into an error
            // carrying this message.
            return Preconditions.checkNotNull(
                applicationComponent.getQuestionFeedUseCase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter factory passes through a.a.a_2.a before it is stored, just as the API client
    // provider does in the question detail component.
    this.provideQuestionFeedPresenterProvider =
        a.a.a_2.a(
            QuestionFeedPresenterModule_ProvideQuestionFeedPresenterFactory.create(
                builder.questionFeedPresenterModule, getQuestionFeedUseCaseProvider));

    this.feedFragmentMembersInjector =
        FeedFragment_MembersInjector.create(provideQuestionFeedPresenterProvider);
  }

  @Override
  public final void inject(FeedFragment fragment) {
    feedFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private QuestionFeedPresenterModule questionFeedPresenterModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module default is set first and the parent check comes second. If the parent is missing,
     * the build throws IllegalStateException and no component is created.
     */
    public final QuestionFeedComponent build() {
      if (questionFeedPresenterModule == null) {
        this.questionFeedPresenterModule = new QuestionFeedPresenterModule();
      }
      if (applicationComponent == null) {
        // The message is the parent's canonical class name followed by " must be set".
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuestionFeedComponent(this);
    }

    public final Builder questionFeedPresenterModule(
        QuestionFeedPresenterModule questionFeedPresenterModule) {
      this.questionFeedPresenterModule = Preconditions.checkNotNull(questionFeedPresenterModule);
      return this;
    }

    /**
     * Rejects null at once, so build() can fail on this field only if the setter was never called.
     */
    public final Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
