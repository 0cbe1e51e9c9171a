/*
 * Supplies the block-users presenter by storing a BlockUsersModule and an ApiClient provider, then
 * on each get asking the module to build a presenter around the client that the provider returns
 * at that moment.
 */
package com.bratetra.alrovio.ui.setting.account.di;

import com.bratetra.alrovio.data.network.ApiClient;
import com.bratetra.alrovio.ui.setting.account.BlockUsersContract;

import d.s.nb;

import e.a.b_2;

import i.a.a_2;

public final class BlockUsersModule_ProvideBlockUsersPresenterFactory implements b_2<BlockUsersContract.Presenter> {
  public final BlockUsersModule module;
  public final a_2<ApiClient> apiClientProvider;

  public BlockUsersModule_ProvideBlockUsersPresenterFactory(BlockUsersModule module,
      a_2<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public BlockUsersContract.Presenter get() {
    // The client is fetched when a presenter is requested, not in the constructor, so the provider
    // is not consulted until get runs.
    BlockUsersContract.Presenter presenter = module.provideBlockUsersPresenter(apiClientProvider.get());
    nb.b(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static b_2<BlockUsersContract.Presenter> create(BlockUsersModule module,
      a_2<ApiClient> apiClientProvider) {
    return new BlockUsersModule_ProvideBlockUsersPresenterFactory(module, apiClientProvider);
  }
}
