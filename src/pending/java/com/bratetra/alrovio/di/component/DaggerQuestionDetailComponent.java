/*
 * Builds the object graph for the question detail screen and injects it into
 * QuestionDetailFragment. Builder.build() fills in any module left unset and then calls the
 * private constructor. The constructor's initialize() chains providers from the API client and
 * audio data source up through repository, interactor and presenter. Each provider is created from
 * fields assigned earlier, so the order of assignments in initialize() is fixed. inject() hands
 * the fragment to a members injector that was built over the presenter provider.
 */
package com.bratetra.alrovio.di.component;

import dagger.internal.Preconditions;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory;
import com.bratetra.alrovio.di.module.data.ApiClientModule;
import com.bratetra.alrovio.di.module.data.ApiClientModule_ProvideApiClientFactory;
import com.bratetra.alrovio.di.module.data.dataSource.QuestionDetailDataSourceModule;
import com.bratetra.alrovio.di.module.data.dataSource.QuestionDetailDataSourceModule_ProvideAudioDataSourceFactoryFactory;
import com.bratetra.alrovio.di.module.domain.questionDetail.QuestionDetailInteractorModule;
import com.bratetra.alrovio.di.module.domain.questionDetail.QuestionDetailInteractorModule_ProvideQuestionDetailInteractorImplFactory;
import com.bratetra.alrovio.di.module.domain.questionDetail.QuestionDetailInteractorModule_ProvidesCompositeSubscriptionFactory;
import com.bratetra.alrovio.di.module.presentation.questionDetail.QuestionDetailPresenterModule;
import com.bratetra.alrovio.di.module.presentation.questionDetail.QuestionDetailPresenterModule_ProvideQuestionDetailPresenterImplFactory;
import com.bratetra.alrovio.di.module.presentation.questionDetail.QuestionDetailPresenterModule_ProvidesMentionHelperFactory;
import com.bratetra.alrovio.di.module.repository.questionDetail.QuestionDetailRepositoryModule;
import com.bratetra.alrovio.di.module.repository.questionDetail.QuestionDetailRepositoryModule_ProvideQuestionDetailRepositoryImplFactory;
import com.bratetra.alrovio.domain.interactor.questionDetail.QuestionDetailInteractor;
import com.bratetra.alrovio.domain.repository.QuestionDetailRepository;
import com.bratetra.alrovio.presentation.presenter.questionDetail.QuestionDetailPresenter;
import com.bratetra.alrovio.presentation.view.fragment.QuestionDetailFragment;
import com.bratetra.alrovio.presentation.view.fragment.QuestionDetailFragment_MembersInjector;
import com.bratetra.alrovio.ui.QuestionDetail.MentionHelper;

import javax.inject.Provider;

import rx.i.b_2;

public final class DaggerQuestionDetailComponent implements QuestionDetailComponent {
  /**
   * Holds the API client factory after it has passed through a.a.a_2.a; the repository provider is
   * built from this field.
   */
  private Provider<ApiClient> provideApiClientProvider;

  private Provider<AudioDataSourceFactory> provideAudioDataSourceFactoryProvider;

  private Provider<QuestionDetailRepository> provideQuestionDetailRepositoryImplProvider;

  /**
   * Built from the interactor module alone, and passed to the interactor provider together with
   * the repository provider.
   */
  private Provider<b_2> providesCompositeSubscriptionProvider;

  private Provider<QuestionDetailInteractor> provideQuestionDetailInteractorImplProvider;

  private Provider<MentionHelper> providesMentionHelperProvider;

  private Provider<QuestionDetailPresenter> provideQuestionDetailPresenterImplProvider;

  /**
   * Assigned last in initialize(), and the only field that inject() reads.
   */
  private a.a_2<QuestionDetailFragment> questionDetailFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already set all five module
   * fields before this runs.
   */
  private DaggerQuestionDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(), so every module is created by its no-argument constructor.
   */
  public static QuestionDetailComponent create() {
    return builder().build();
  }

  /**
   * Each create() call reads provider fields assigned earlier in this method. If an assignment
   * moved below its first use, that factory would receive the field's default null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Only this provider goes through a.a.a_2.a; every other provider field stores exactly what
    // its create() returns.
    this.provideApiClientProvider =
        a.a.a_2.a(ApiClientModule_ProvideApiClientFactory.create(builder.apiClientModule));

    this.provideAudioDataSourceFactoryProvider =
        QuestionDetailDataSourceModule_ProvideAudioDataSourceFactoryFactory.create(
            builder.questionDetailDataSourceModule);

    // Reads both providers assigned above, so this step must come after them.
    this.provideQuestionDetailRepositoryImplProvider =
        QuestionDetailRepositoryModule_ProvideQuestionDetailRepositoryImplFactory.create(
            builder.questionDetailRepositoryModule,
            provideApiClientProvider,
            provideAudioDataSourceFactoryProvider);

    this.providesCompositeSubscriptionProvider =
        QuestionDetailInteractorModule_ProvidesCompositeSubscriptionFactory.create(
            builder.questionDetailInteractorModule);

    // Takes the repository provider and the subscription provider, and both have to be assigned
    // before this line.
    this.provideQuestionDetailInteractorImplProvider =
        QuestionDetailInteractorModule_ProvideQuestionDetailInteractorImplFactory.create(
            builder.questionDetailInteractorModule,
            provideQuestionDetailRepositoryImplProvider,
            providesCompositeSubscriptionProvider);

    this.providesMentionHelperProvider =
        QuestionDetailPresenterModule_ProvidesMentionHelperFactory.create(
            builder.questionDetailPresenterModule);

    // Top of the chain: it receives the interactor and mention helper providers, and the
    // interactor provider was in turn built from the repository, API client and audio providers.
    this.provideQuestionDetailPresenterImplProvider =
        QuestionDetailPresenterModule_ProvideQuestionDetailPresenterImplFactory.create(
            builder.questionDetailPresenterModule,
            provideQuestionDetailInteractorImplProvider,
            providesMentionHelperProvider);

    // This is the only place in the component that reads the presenter provider.
    this.questionDetailFragmentMembersInjector =
        QuestionDetailFragment_MembersInjector.create(provideQuestionDetailPresenterImplProvider);
  }

  @Override
  public final void inject(QuestionDetailFragment fragment) {
    // Fills the injected members of a fragment that was created elsewhere, using the presenter
    // provider wired in initialize().
    questionDetailFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects optional module overrides; any module left unset is created with its default
   * constructor in build().
   */
  public static final class Builder {
    private QuestionDetailPresenterModule questionDetailPresenterModule;

    private QuestionDetailInteractorModule questionDetailInteractorModule;

    private QuestionDetailRepositoryModule questionDetailRepositoryModule;

    private QuestionDetailDataSourceModule questionDetailDataSourceModule;

    private ApiClientModule apiClientModule;

    private Builder() {}

    /**
     * Nothing is required here, unlike the feed component's builder: all five modules have
     * defaults, so build() cannot fail for a missing module.
     */
    public final QuestionDetailComponent build() {
      if (apiClientModule == null) {
        this.apiClientModule = new ApiClientModule();
      }
      if (questionDetailDataSourceModule == null) {
        this.questionDetailDataSourceModule = new QuestionDetailDataSourceModule();
      }
      if (questionDetailRepositoryModule == null) {
        this.questionDetailRepositoryModule = new QuestionDetailRepositoryModule();
      }
      if (questionDetailInteractorModule == null) {
        this.questionDetailInteractorModule = new QuestionDetailInteractorModule();
      }
      if (questionDetailPresenterModule == null) {
        this.questionDetailPresenterModule = new QuestionDetailPresenterModule();
      }
      // All five module fields are non-null at this point, and initialize() relies on that when it
      // passes them to the factories.
      return new DaggerQuestionDetailComponent(this);
    }

    /**
     * Setting a module replaces the default that build() would otherwise create. The value passes
     * through Preconditions.a before it is stored.
     */
    public final Builder questionDetailPresenterModule(
        QuestionDetailPresenterModule questionDetailPresenterModule) {
      // A null argument throws NullPointerException at once, so a module field is null only while
      // it has never been set.
      this.questionDetailPresenterModule = Preconditions.checkNotNull(questionDetailPresenterModule);
      return this;
    }

    public final Builder questionDetailInteractorModule(
        QuestionDetailInteractorModule questionDetailInteractorModule) {
      this.questionDetailInteractorModule = Preconditions.checkNotNull(questionDetailInteractorModule);
      return this;
    }

    public final Builder questionDetailRepositoryModule(
        QuestionDetailRepositoryModule questionDetailRepositoryModule) {
      this.questionDetailRepositoryModule = Preconditions.checkNotNull(questionDetailRepositoryModule);
      return this;
    }

    public final Builder questionDetailDataSourceModule(
        QuestionDetailDataSourceModule questionDetailDataSourceModule) {
      this.questionDetailDataSourceModule = Preconditions.checkNotNull(questionDetailDataSourceModule);
      return this;
    }

    /**
     * Uses the same null check as the other setters. If a setter is called twice, the last module
     * wins, and chaining works because each setter returns this builder.
     */
    public final Builder apiClientModule(ApiClientModule apiClientModule) {
      this.apiClientModule = Preconditions.checkNotNull(apiClientModule);
      return this;
    }
  }
}
