/*
 * Assembles the question-detail dependency graph and injects a QuestionDetailFragment with a
 * presenter and an AudioDataSourceFactory. Builder.build() fills in any of the four module fields
 * left unset and requires an ApplicationComponent. The constructor then wires providers bottom-up:
 * two API clients and an audio factory feed the repository, the repository and a
 * CompositeSubscription feed the interactor, and the interactor, a mention helper and an ad-rules
 * manager feed the presenter. No provider at this level caches, so each inject() asks every
 * factory in the chain again. Ad loaders and gone rules come from the application component.
 */
package com.bratetra.alrovio.ui.questiondetail;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory;
import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.util.ad.QuestionDetailAdRulesManager;
import com.bratetra.alrovio.util.ad.QuestionDetailAdRulesManager_Factory;
import com.bratetra.alrovio.util.ad.loader.AdmobAdLoader;
import com.bratetra.alrovio.util.ad.loader.FacebookAudienceNetworkAdsLoader;
import com.bratetra.alrovio.util.ad.loader.WelroDorLoader;
import com.bratetra.alrovio.util.ad.rule.GoneAdRules;
import com.bratetra.alrovio.util.ad.rule.WelroDorRules_Factory;
import com.bratetra.alrovio.util.ad.rule.QuestionDetailAdRules;
import com.bratetra.alrovio.util.ad.rule.QuestionDetailAdRules_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class DaggerQuestionDetailComponent implements QuestionDetailComponent {
  /**
   * The two API client fields hold different types from different packages: this one is
   * data.api.ApiClient from getApiClient(), the next is data.network.ApiClient from
   * getNewApiClient(), and the repository takes both.
   */
  private Provider<ApiClient> getApiClientProvider;

  private Provider<com.bratetra.alrovio.data.network.ApiClient> getNewApiClientProvider;

  /**
   * Shared by the repository factory and the fragment injector; since it does not cache, each
   * makes its own get() call and so may receive a different instance.
   */
  private Provider<AudioDataSourceFactory> provideAudioDataSourceFactoryProvider;

  private Provider<QuestionDetailRepository> provideQuestionDetailRepositoryImplProvider;

  private Provider<CompositeSubscription> providesCompositeSubscriptionProvider;

  private Provider<QuestionDetailInteractor> provideQuestionDetailInteractorImplProvider;

  private Provider<MentionHelper> providesMentionHelperProvider;

  private Provider<FacebookAudienceNetworkAdsLoader> provideFacebookAudienceNetworkAdsLoaderForDetailProvider;

  private Provider<AdmobAdLoader> provideAdmobAdLoaderForDetailProvider;

  private Provider<WelroDorLoader> provideWelroDorLoaderProvider;

  private Provider<QuestionDetailAdRules> questionDetailAdRulesProvider;

  private Provider<GoneAdRules> provideGoneAdRulesProvider;

  private Provider<QuestionDetailAdRulesManager> questionDetailAdRulesManagerProvider;

  private Provider<QuestionDetailPresenter> provideQuestionDetailPresenterImplProvider;

  private MembersInjector<QuestionDetailFragment> questionDetailFragmentMembersInjector;

  private DaggerQuestionDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create() call captures the current value of the provider fields
   * it receives. A provider must therefore be set before any later line passes it on, or that
   * factory would hold null and fail on its first get().
   */
  private void initialize(final Builder builder) {
    // Anonymous factories like this one copy the application component reference once, at
    // construction, and query it again on every get(), raising a NullPointerException if the
    // component returns null.
    this.getApiClientProvider =
        new Factory<ApiClient>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ApiClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.getApiClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getNewApiClientProvider =
        new Factory<com.bratetra.alrovio.data.network.ApiClient>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public com.bratetra.alrovio.data.network.ApiClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.getNewApiClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideAudioDataSourceFactoryProvider = QuestionDetailDataSourceModule_ProvideAudioDataSourceFactoryFactory.create(builder.questionDetailDataSourceModule);

    // The repository depends on both clients and the audio factory, so those three assignments
    // must stay above this one.
    this.provideQuestionDetailRepositoryImplProvider = QuestionDetailRepositoryModule_ProvideQuestionDetailRepositoryImplFactory.create(builder.questionDetailRepositoryModule, getApiClientProvider, getNewApiClientProvider, provideAudioDataSourceFactoryProvider);

    // Because the interactor provider below does not cache, each interactor built asks this
    // provider for a subscription again.
    this.providesCompositeSubscriptionProvider = QuestionDetailInteractorModule_ProvidesCompositeSubscriptionFactory.create(builder.questionDetailInteractorModule);

    this.provideQuestionDetailInteractorImplProvider = QuestionDetailInteractorModule_ProvideQuestionDetailInteractorImplFactory.create(builder.questionDetailInteractorModule, provideQuestionDetailRepositoryImplProvider, providesCompositeSubscriptionProvider);

    // The mention helper needs only its module, so its one ordering constraint is being set before
    // the presenter factory.
    this.providesMentionHelperProvider = QuestionDetailPresenterModule_ProvidesMentionHelperFactory.create(builder.questionDetailPresenterModule);

    // The three ad loaders below are all fetched from the application component on each get();
    // together they feed QuestionDetailAdRules.
    this.provideFacebookAudienceNetworkAdsLoaderForDetailProvider =
        new Factory<FacebookAudienceNetworkAdsLoader>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public FacebookAudienceNetworkAdsLoader get() {
            return Preconditions.checkNotNull(
                applicationComponent.provideFacebookAudienceNetworkAdsLoaderForDetail(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideAdmobAdLoaderForDetailProvider =
        new Factory<AdmobAdLoader>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public AdmobAdLoader get() {
            return Preconditions.checkNotNull(
                applicationComponent.provideAdmobAdLoaderForDetail(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideWelroDorLoaderProvider =
        new Factory<WelroDorLoader>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public WelroDorLoader get() {
            return Preconditions.checkNotNull(
                applicationComponent.provideWelroDorLoader(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // QuestionDetailAdRules is built by constructor injection from the three loaders, so its
    // factory takes providers rather than a module.
    this.questionDetailAdRulesProvider = QuestionDetailAdRules_Factory.create(provideFacebookAudienceNetworkAdsLoaderForDetailProvider, provideAdmobAdLoaderForDetailProvider, provideWelroDorLoaderProvider);

    this.provideGoneAdRulesProvider =
        new Factory<GoneAdRules>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GoneAdRules get() {
            return Preconditions.checkNotNull(
                applicationComponent.provideGoneAdRules(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // WelroDorRules needs nothing from this graph, so its factory is made inline. Gone rules come
    // from the application component.
    this.questionDetailAdRulesManagerProvider = QuestionDetailAdRulesManager_Factory.create(questionDetailAdRulesProvider, WelroDorRules_Factory.create(), provideGoneAdRulesProvider);

    // The presenter is the last module-provided piece; it combines the interactor, mention helper
    // and ad-rules manager chains built above.
    this.provideQuestionDetailPresenterImplProvider = QuestionDetailPresenterModule_ProvideQuestionDetailPresenterImplFactory.create(builder.questionDetailPresenterModule, provideQuestionDetailInteractorImplProvider, providesMentionHelperProvider, questionDetailAdRulesManagerProvider);

    // The fragment receives the presenter and its own pull from the audio factory provider; this
    // injector does not hand it the repository's instance.
    this.questionDetailFragmentMembersInjector = QuestionDetailFragment_MembersInjector.create(provideQuestionDetailPresenterImplProvider, provideAudioDataSourceFactoryProvider);
  }

  @Override
  public final void inject(QuestionDetailFragment fragment) {
    // Each call runs the full unscoped chain, so injecting two fragments yields two separately
    // requested presenters.
    questionDetailFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private QuestionDetailPresenterModule questionDetailPresenterModule;
    private QuestionDetailInteractorModule questionDetailInteractorModule;
    private QuestionDetailRepositoryModule questionDetailRepositoryModule;
    private QuestionDetailDataSourceModule questionDetailDataSourceModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Missing modules are created with their no-argument constructors, so callers only set the
     * modules they want to replace; the application component alone has no default.
     */
    public final QuestionDetailComponent build() {
      if (questionDetailPresenterModule == null) {
        this.questionDetailPresenterModule = new QuestionDetailPresenterModule();
      }
      if (questionDetailInteractorModule == null) {
        this.questionDetailInteractorModule = new QuestionDetailInteractorModule();
      }
      if (questionDetailRepositoryModule == null) {
        this.questionDetailRepositoryModule = new QuestionDetailRepositoryModule();
      }
      if (questionDetailDataSourceModule == null) {
        this.questionDetailDataSourceModule = new QuestionDetailDataSourceModule();
      }
      // The IllegalStateException names ApplicationComponent. There is no default because that
      // component supplies the API clients, ad loaders and gone rules.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuestionDetailComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull, so passing null cannot quietly fall
     * back to the default in build().
     */
    public final Builder questionDetailPresenterModule(QuestionDetailPresenterModule questionDetailPresenterModule) {
      this.questionDetailPresenterModule = Preconditions.checkNotNull(questionDetailPresenterModule);
      return this;
    }

    public final Builder questionDetailInteractorModule(QuestionDetailInteractorModule questionDetailInteractorModule) {
      this.questionDetailInteractorModule = Preconditions.checkNotNull(questionDetailInteractorModule);
      return this;
    }

    public final Builder questionDetailRepositoryModule(QuestionDetailRepositoryModule questionDetailRepositoryModule) {
      this.questionDetailRepositoryModule = Preconditions.checkNotNull(questionDetailRepositoryModule);
      return this;
    }

    public final Builder questionDetailDataSourceModule(QuestionDetailDataSourceModule questionDetailDataSourceModule) {
      this.questionDetailDataSourceModule = Preconditions.checkNotNull(questionDetailDataSourceModule);
      return this;
    }

    public final Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
