/*
 * Populates the presenter field of a FeedFragment with a QuestionFeedPresenter taken from a
 * Provider given at construction or via create.
 */
package com.bratetra.alrovio.presentation.view.fragment;

import dagger.MembersInjector;

import com.bratetra.alrovio.presentation.presenter.QuestionFeedPresenter;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<QuestionFeedPresenter> presenterProvider;

  public FeedFragment_MembersInjector(Provider<QuestionFeedPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedFragment> create(
      Provider<QuestionFeedPresenter> presenterProvider) {
    return new FeedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get call per injection; a second injectMembers on the same fragment overwrites the
    // earlier presenter.
    instance.presenter = presenterProvider.get();
  }
}
