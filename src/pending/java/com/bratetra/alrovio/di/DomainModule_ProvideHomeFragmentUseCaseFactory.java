/*
 * Builds a HomeFragmentUseCase from two upstream providers, one for HomeFragmentRepository and one
 * for PriorQuestionFeedCache, by handing their values to the domain module's
 * provideHomeFragmentUseCase. Each get() pulls fresh values from both providers and calls the
 * module again, since nothing is cached here.
 */
package com.bratetra.alrovio.di;

import com.bratetra.alrovio.data.cache.PriorQuestionFeedCache;
import com.bratetra.alrovio.domain.repository.HomeFragmentRepository;
import com.bratetra.alrovio.domain.usecase.HomeFragmentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideHomeFragmentUseCaseFactory
    implements Factory<HomeFragmentUseCase> {
  private final DomainModule module;

  private final Provider<HomeFragmentRepository> repositoryProvider;

  private final Provider<PriorQuestionFeedCache> cacheProvider;

  public DomainModule_ProvideHomeFragmentUseCaseFactory(
      DomainModule module,
      Provider<HomeFragmentRepository> repositoryProvider,
      Provider<PriorQuestionFeedCache> cacheProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Java evaluates arguments left to right, so the repository provider runs before the cache
   * provider. A null use case throws NullPointerException with the message below.
   */
  @Override
  public final HomeFragmentUseCase get() {
    return Preconditions.checkNotNull(
        module.provideHomeFragmentUseCase(repositoryProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module and both providers without resolving them, so neither dependency is read
   * until get() is first called.
   */
  public static Factory<HomeFragmentUseCase> create(
      DomainModule module,
      Provider<HomeFragmentRepository> repositoryProvider,
      Provider<PriorQuestionFeedCache> cacheProvider) {
    return new DomainModule_ProvideHomeFragmentUseCaseFactory(
        module, repositoryProvider, cacheProvider);
  }
}
