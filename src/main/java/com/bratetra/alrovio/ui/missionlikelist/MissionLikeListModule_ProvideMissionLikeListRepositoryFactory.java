/*
 * Makes a UserQuestionsRepository by handing the ApiService from apiClientProvider to the module's
 * provideMissionLikeListRepository, with no caching of its own.
 */
package com.bratetra.alrovio.ui.missionlikelist;

import api.ApiService;
import com.bratetra.alrovio.ui.missionlikelist.data.UserQuestionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionLikeListModule_ProvideMissionLikeListRepositoryFactory
    implements Factory<UserQuestionsRepository> {
  public final MissionLikeListModule module;

  public final Provider<ApiService> apiClientProvider;

  public MissionLikeListModule_ProvideMissionLikeListRepositoryFactory(
      MissionLikeListModule module, Provider<ApiService> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public UserQuestionsRepository get() {
    // Asks for the ApiService on each get. With an uncached provider, as in the list component,
    // every call here calls getNewApiClient on the ApplicationComponent again.
    UserQuestionsRepository returnValue =
        module.provideMissionLikeListRepository(apiClientProvider.get());
    // A null from the module fails here, so it never reaches the view model factory.
    if (returnValue == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return returnValue;
  }

  public static Factory<UserQuestionsRepository> create(
      MissionLikeListModule module, Provider<ApiService> apiClientProvider) {
    return new MissionLikeListModule_ProvideMissionLikeListRepositoryFactory(
        module, apiClientProvider);
  }
}
