/*
 * Fills a FeedFragment's presenter and adapterView fields from two providers, which the feed
 * component passes in through create(). Whether a fragment receives a shared or a new object
 * depends on how each provider was wrapped, not on this class.
 */
package com.bratetra.alrovio.ui.main.home.feed;

import com.bratetra.alrovio.ui.main.home.feed.adapter.FeedRecyclerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedContract.Presenter> presenterProvider;
  private final Provider<FeedRecyclerAdapter> adapterViewProvider;

  public FeedFragment_MembersInjector(Provider<FeedContract.Presenter> presenterProvider,
      Provider<FeedRecyclerAdapter> adapterViewProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterViewProvider = adapterViewProvider;
  }

  public static MembersInjector<FeedFragment> create(Provider<FeedContract.Presenter> presenterProvider, Provider<FeedRecyclerAdapter> adapterViewProvider) {
      return new FeedFragment_MembersInjector(presenterProvider, adapterViewProvider);
  }

  @Override
  public final void injectMembers(FeedFragment instance) {
    // A null fragment fails fast here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched before the adapter. Both fields are written directly, so the
    // language requires that they not be private.
    instance.presenter = presenterProvider.get();
    instance.adapterView = adapterViewProvider.get();
  }
}
