/*
 * Wires the dependencies of a question-detail fragment by chaining providers. A Builder collects
 * optional and required modules plus a parent ApplicationComponent, and build() fills in the
 * optional ones before handing itself to initialize. initialize creates one Provider per
 * dependency, each built from the providers it consumes, and ends with a MembersInjector for
 * QuestionDetailFragment. inject only delegates to that injector, so dependency values are
 * obtained through the providers when a fragment is injected, not when the component is built.
 * Objects owned by the parent component are reached through small Factory adapters that refuse
 * null.
 */
package com.bratetra.alrovio.ui.questiondetail.di;

import com.google.gson.Gson;
import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory;
import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.ui.questiondetail.AnswerRepository;
import com.bratetra.alrovio.ui.questiondetail.AnswerRepository_Factory;
import com.bratetra.alrovio.ui.questiondetail.MentionHelper;
import com.bratetra.alrovio.ui.questiondetail.PusherHelper;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailContract;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment_MembersInjector;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailModule;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailModule_ProvideQuestionDetailViewModelFactory;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailRepository;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailViewModel;
import com.bratetra.alrovio.ui.questiondetail.QuestionRepository;
import com.bratetra.alrovio.ui.questiondetail.QuestionRepository_Factory;
import com.bratetra.alrovio.ui.questiondetail.domain.model.CylaVanScheduler;
import com.bratetra.alrovio.util.share.ShareTo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class DaggerQuestionDetailFragmentComponent
    implements QuestionDetailFragmentComponent {
  /**
   * Every provider field is assigned once in initialize and never reassigned; after construction
   * only questionDetailFragmentMembersInjector is read, by inject.
   */
  private Provider<ApiClient> getApiClientProvider;
  private Provider<CylaVanScheduler> provideCylaVanSchedulerProvider;
  private Provider<Gson> getGsonProvider;
  private Provider<com.bratetra.alrovio.data.network.ApiClient> getNewApiClientProvider;
  private Provider<CompositeSubscription> providesCompositeSubscriptionProvider;
  private Provider<AudioDataSourceFactory> provideAudioDataSourceFactoryProvider;
  private Provider<QuestionDetailRepository> provideQuestionDetailRepositoryImplProvider;
  private Provider<QuestionDetailContract.UseCase> provideQuestionDetailInteractorImplProvider;
  private Provider<MentionHelper> providesMentionHelperProvider;
  private Provider<PusherHelper> providePusherHelperProvider;
  private Provider<QuestionDetailContract.Presenter> provideQuestionDetailPresenterImplProvider;
  private Provider<AnswerRepository> answerRepositoryProvider;
  private Provider<QuestionRepository> questionRepositoryProvider;
  private Provider<QuestionDetailViewModel> provideQuestionDetailViewModelProvider;
  private Provider<ShareTo> provideShareToProvider;
  private MembersInjector<QuestionDetailFragment> questionDetailFragmentMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already set
   * or rejected every module that initialize reads.
   */
  private DaggerQuestionDetailFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order matters: each provider is created after the providers passed into it,
   * because a field passed before assignment would hand null to the receiving factory. For
   * example, both ApiClient adapters and the audio provider are assigned before the repository
   * provider that takes them.
   */
  private void initialize(final Builder builder) {

    // Two ApiClient types coexist: this one is com.bratetra.alrovio.data.network.ApiClient, while
    // getApiClientProvider holds com.bratetra.alrovio.data.api.ApiClient. The repository factory
    // takes both, in that order.
    this.getNewApiClientProvider =
        new Factory<com.bratetra.alrovio.data.network.ApiClient>() {
          // Copies the parent reference when the adapter is created; get() asks the parent again
          // on every call, so this adapter caches nothing itself.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public com.bratetra.alrovio.data.network.ApiClient get() {
            // If the parent returns null, checkNotNull throws a NullPointerException carrying this
            // message, so a null client never reaches the repository, interactor or view-model
            // factories.
            return Preconditions.checkNotNull(
                applicationComponent.getNewApiClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getApiClientProvider =
        new Factory<ApiClient>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ApiClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.getApiClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This audio provider is shared by two consumers: the repository factory below and the
    // fragment's members injector.
    this.provideAudioDataSourceFactoryProvider =
        new QuestionDetailDataSourceModule_ProvideAudioDataSourceFactoryFactory(
            builder.questionDetailDataSourceModule);

    // The argument order is module, the data.api client, the data.network client, then the audio
    // source provider.
    this.provideQuestionDetailRepositoryImplProvider =
        new QuestionDetailRepositoryModule_ProvideQuestionDetailRepositoryImplFactory(
            builder.questionDetailRepositoryModule,
            getApiClientProvider,
            getNewApiClientProvider,
            provideAudioDataSourceFactoryProvider);

    this.providesCompositeSubscriptionProvider =
        new QuestionDetailInteractorModule_ProvidesCompositeSubscriptionFactory(
            builder.questionDetailInteractorModule);

    // The interactor combines the data.network client, the repository provider and the
    // composite-subscription provider, all assigned above.
    this.provideQuestionDetailInteractorImplProvider =
        new QuestionDetailInteractorModule_ProvideQuestionDetailInteractorImplFactory(
            builder.questionDetailInteractorModule,
            getNewApiClientProvider,
            provideQuestionDetailRepositoryImplProvider,
            providesCompositeSubscriptionProvider);

    this.providesMentionHelperProvider =
        new QuestionDetailPresenterModule_ProvidesMentionHelperFactory(
            builder.questionDetailPresenterModule);

    // The same null-checking adapter pattern as the client adapters, here reaching the parent's
    // scheduler.
    this.provideCylaVanSchedulerProvider =
        new Factory<CylaVanScheduler>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public CylaVanScheduler get() {
            return Preconditions.checkNotNull(
                applicationComponent.provideCylaVanScheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.providePusherHelperProvider =
        new QuestionDetailPresenterModule_ProvidePusherHelperFactory(
            builder.questionDetailPresenterModule);

    this.getGsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                applicationComponent.getGson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter draws on five upstream providers: interactor, mention helper, scheduler,
    // pusher helper and Gson. Only the presenter module supplied through the builder configures
    // it; build() rejects a missing one.
    this.provideQuestionDetailPresenterImplProvider =
        QuestionDetailPresenterModule_ProvideQuestionDetailPresenterImplFactory.create(
            builder.questionDetailPresenterModule,
            provideQuestionDetailInteractorImplProvider,
            providesMentionHelperProvider,
            provideCylaVanSchedulerProvider,
            providePusherHelperProvider,
            getGsonProvider);

    this.provideShareToProvider =
        new Factory<ShareTo>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ShareTo get() {
            return Preconditions.checkNotNull(
                applicationComponent.provideShareTo(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both repositories are built only from the data.network client and exist to feed the
    // view-model provider.
    this.questionRepositoryProvider = new QuestionRepository_Factory(getNewApiClientProvider);

    this.answerRepositoryProvider = new AnswerRepository_Factory(getNewApiClientProvider);

    // The view model uses the required questionDetailModule from the builder together with the two
    // repositories just created.
    this.provideQuestionDetailViewModelProvider =
        new QuestionDetailModule_ProvideQuestionDetailViewModelFactory(
            builder.questionDetailModule, questionRepositoryProvider, answerRepositoryProvider);

    // The injector receives providers for the presenter, audio source factory, ShareTo and view
    // model; these are the only dependencies delivered to the fragment.
    this.questionDetailFragmentMembersInjector =
        new QuestionDetailFragment_MembersInjector(
            provideQuestionDetailPresenterImplProvider,
            provideAudioDataSourceFactoryProvider,
            provideShareToProvider,
            provideQuestionDetailViewModelProvider);
  }

  /**
   * Nothing is stored about the fragment; each call fills its members from the providers at that
   * moment, so repeated calls pull values again.
   */
  @Override
  public void inject(QuestionDetailFragment fragment) {
    questionDetailFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects module instances before construction. Each setter rejects null at once with a
   * NullPointerException, so a bad argument fails where it is passed rather than in build();
   * calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private QuestionDetailDataSourceModule questionDetailDataSourceModule;
    private QuestionDetailRepositoryModule questionDetailRepositoryModule;
    private QuestionDetailInteractorModule questionDetailInteractorModule;
    private QuestionDetailPresenterModule questionDetailPresenterModule;
    private QuestionDetailModule questionDetailModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder questionDetailDataSourceModule(
        QuestionDetailDataSourceModule questionDetailDataSourceModule) {
      if (questionDetailDataSourceModule == null) {
        throw new NullPointerException();
      }
      this.questionDetailDataSourceModule = questionDetailDataSourceModule;
      return this;
    }

    public Builder questionDetailRepositoryModule(
        QuestionDetailRepositoryModule questionDetailRepositoryModule) {
      if (questionDetailRepositoryModule == null) {
        throw new NullPointerException();
      }
      this.questionDetailRepositoryModule = questionDetailRepositoryModule;
      return this;
    }

    public Builder questionDetailInteractorModule(
        QuestionDetailInteractorModule questionDetailInteractorModule) {
      if (questionDetailInteractorModule == null) {
        throw new NullPointerException();
      }
      this.questionDetailInteractorModule = questionDetailInteractorModule;
      return this;
    }

    public Builder questionDetailPresenterModule(
        QuestionDetailPresenterModule questionDetailPresenterModule) {
      if (questionDetailPresenterModule == null) {
        throw new NullPointerException();
      }
      this.questionDetailPresenterModule = questionDetailPresenterModule;
      return this;
    }

    public Builder questionDetailModule(QuestionDetailModule questionDetailModule) {
      if (questionDetailModule == null) {
        throw new NullPointerException();
      }
      this.questionDetailModule = questionDetailModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException();
      }
      this.applicationComponent = applicationComponent;
      return this;
    }

    /**
     * Validation splits modules into two groups: the data-source, repository and interactor
     * modules are default-constructed when unset, while the presenter module, questionDetailModule
     * and applicationComponent must be supplied. For example,
     * builder().applicationComponent(app).questionDetailModule(m).build() throws
     * IllegalStateException naming QuestionDetailPresenterModule.
     */
    public QuestionDetailFragmentComponent build() {
      if (questionDetailDataSourceModule == null) {
        this.questionDetailDataSourceModule = new QuestionDetailDataSourceModule();
      }
      if (questionDetailRepositoryModule == null) {
        this.questionDetailRepositoryModule = new QuestionDetailRepositoryModule();
      }
      if (questionDetailInteractorModule == null) {
        this.questionDetailInteractorModule = new QuestionDetailInteractorModule();
      }
      // The checks run in a fixed order, so when several required pieces are missing, only the
      // first one checked is reported.
      if (questionDetailPresenterModule == null) {
        throw new IllegalStateException(
            QuestionDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (questionDetailModule == null) {
        throw new IllegalStateException(
            QuestionDetailModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // initialize reads the builder's fields while creating factories and adapters, which keep
      // those references. Changing the builder afterwards does not affect this component, and
      // calling build() again yields a separate component.
      return new DaggerQuestionDetailFragmentComponent(this);
    }
  }
}
