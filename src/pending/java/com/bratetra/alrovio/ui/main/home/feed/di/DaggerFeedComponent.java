/*
 * Assembles the feed screen's object graph from a FeedModule and an ApplicationComponent, then
 * uses it to inject a FeedFragment's presenter and adapter. initialize() creates providers in
 * dependency order. The repository and the three ad loaders are forwarded from the application
 * component. The info model feeds both the use case and the adapter, and the use case plus the
 * view feed the presenter. Providers wrapped in DoubleCheck hand out one cached instance per
 * component; the ad rule providers are not cached here. The Builder must receive both inputs
 * before build() succeeds.
 */
package com.bratetra.alrovio.ui.main.home.feed.di;

import com.bratetra.alrovio.di.component.ApplicationComponent;
import com.bratetra.alrovio.domain.repository.QuestionsRepository;
import com.bratetra.alrovio.ui.main.home.feed.FeedContract;
import com.bratetra.alrovio.ui.main.home.feed.FeedFragment;
import com.bratetra.alrovio.ui.main.home.feed.FeedFragment_MembersInjector;
import com.bratetra.alrovio.ui.main.home.feed.adapter.FeedRecyclerAdapter;
import com.bratetra.alrovio.ui.main.home.feed.domain.model.FeedInfoModel;
import com.bratetra.alrovio.util.ad.FeedAdRulesManager;
import com.bratetra.alrovio.util.ad.FeedAdRulesManager_Factory;
import com.bratetra.alrovio.util.ad.loader.AdmobAdLoader;
import com.bratetra.alrovio.util.ad.loader.FacebookAudienceNetworkAdsLoader;
import com.bratetra.alrovio.util.ad.loader.WelroDorLoader;
import com.bratetra.alrovio.util.ad.rule.FeedAdRules;
import com.bratetra.alrovio.util.ad.rule.FeedAdRules_Factory;
import com.bratetra.alrovio.util.ad.rule.WelroDorRules_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedComponent implements FeedComponent {
  /**
   * Cached, so the use case and the adapter both receive the same FeedInfoModel instance.
   */
  private Provider<FeedInfoModel> getFeedInfoModelProvider;
  private Provider<QuestionsRepository> provideQuestionsRepositoryProvider;
  private Provider<FeedContract.UseCase> provideFeedUseCaseProvider;
  private Provider<FeedContract.View> getFeedViewProvider;
  private Provider<FeedContract.Presenter> provideQuestionFeedPresenterProvider;
  private Provider<FacebookAudienceNetworkAdsLoader> provideFacebookAudienceNetworkAdsLoaderForFeedProvider;
  private Provider<AdmobAdLoader> provideAdmobAdLoaderForFeedProvider;
  private Provider<WelroDorLoader> provideWelroDorLoaderProvider;
  private Provider<FeedAdRules> feedAdRulesProvider;
  private Provider<FeedAdRulesManager> feedAdRulesManagerProvider;
  private Provider<FeedRecyclerAdapter> provideFeedAdapterViewProvider;
  private MembersInjector<FeedFragment> feedFragmentMembersInjector;

  private DaggerFeedComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Not cached: each get() calls the application component again, so any reuse of the repository
    // depends on that component. A null return throws here instead of reaching the use case.
    this.provideQuestionsRepositoryProvider = new Factory<QuestionsRepository>() {
      // Copied from the Builder when this factory is created, so later setter calls on the Builder
      // do not affect it.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public QuestionsRepository get() {
        return Preconditions.checkNotNull(
            applicationComponent.provideQuestionsRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getFeedInfoModelProvider =
        DoubleCheck.provider(FeedModule_GetFeedInfoModelFactory.create(builder.feedModule));

    // This must follow the repository and info-model providers, since create() captures their
    // current field values; moving it earlier would pass null providers.
    this.provideFeedUseCaseProvider = DoubleCheck.provider(
        FeedModule_ProvideFeedUseCaseFactory.create(
            builder.feedModule,
            this.provideQuestionsRepositoryProvider,
            this.getFeedInfoModelProvider));

    this.getFeedViewProvider =
        DoubleCheck.provider(FeedModule_GetFeedViewFactory.create(builder.feedModule));

    // Cached, so the use case and the view are requested only on the first presenter request, and
    // later injections share that presenter.
    this.provideQuestionFeedPresenterProvider = DoubleCheck.provider(
        FeedModule_ProvideQuestionFeedPresenterFactory.create(
            builder.feedModule, this.provideFeedUseCaseProvider, this.getFeedViewProvider));

    // Each ad loader is forwarded uncached from the application component and checked for null on
    // every call.
    this.provideFacebookAudienceNetworkAdsLoaderForFeedProvider = new Factory<FacebookAudienceNetworkAdsLoader>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public FacebookAudienceNetworkAdsLoader get() {
        return Preconditions.checkNotNull(
            applicationComponent.provideFacebookAudienceNetworkAdsLoaderForFeed(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideAdmobAdLoaderForFeedProvider = new Factory<AdmobAdLoader>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AdmobAdLoader get() {
        return Preconditions.checkNotNull(
            applicationComponent.provideAdmobAdLoaderForFeed(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideWelroDorLoaderProvider = new Factory<WelroDorLoader>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public WelroDorLoader get() {
        return Preconditions.checkNotNull(
            applicationComponent.provideWelroDorLoader(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Not wrapped in DoubleCheck here, so any reuse of the rules depends on FeedAdRules_Factory
    // itself and on the loaders it receives.
    this.feedAdRulesProvider = FeedAdRules_Factory.create(
        this.provideFacebookAudienceNetworkAdsLoaderForFeedProvider,
        this.provideAdmobAdLoaderForFeedProvider,
        this.provideWelroDorLoaderProvider);

    // The manager pairs the rules provider with the WelroDorRules factory. It is requested only
    // when the adapter is first built, because the adapter provider is cached.
    this.feedAdRulesManagerProvider = FeedAdRulesManager_Factory.create(
        this.feedAdRulesProvider, WelroDorRules_Factory.create());

    // The cached adapter is built from the same cached info model the use case received, plus an
    // ad rules manager.
    this.provideFeedAdapterViewProvider = DoubleCheck.provider(
        FeedModule_ProvideFeedAdapterViewFactory.create(
            builder.feedModule,
            this.getFeedInfoModelProvider,
            this.feedAdRulesManagerProvider));

    // Created last because it captures both the presenter and adapter providers, which must
    // already be assigned.
    this.feedFragmentMembersInjector = FeedFragment_MembersInjector.create(
        this.provideQuestionFeedPresenterProvider, this.provideFeedAdapterViewProvider);
  }

  /**
   * Each call reuses the component's cached presenter and adapter, so two fragments injected by
   * one component share them.
   */
  @Override
  public final void inject(FeedFragment feedFragment) {
    feedFragmentMembersInjector.injectMembers(feedFragment);
  }

  public static final class Builder {
    private FeedModule feedModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first missing input, checking the module before
     * the application component. The anonymous factories read builder.applicationComponent during
     * initialize(), so this check keeps them from holding null.
     */
    public final FeedComponent build() {
      if (feedModule == null) {
        throw new IllegalStateException(FeedModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedComponent(this);
    }

    /**
     * checkNotNull rejects null at set time. Setters return the Builder for chaining and can be
     * called again to replace a value before build().
     */
    public final Builder feedModule(FeedModule feedModule) {
      this.feedModule = Preconditions.checkNotNull(feedModule);
      return this;
    }

    public final Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
