/*
 * Injects a QuestionDetailPresenter into a QuestionDetailFragment. The Provider is fixed when the
 * injector is built, and injectMembers copies one presenter from it into the fragment's presenter
 * field.
 */
package com.bratetra.alrovio.presentation.view.fragment;

import dagger.MembersInjector;

import com.bratetra.alrovio.presentation.presenter.questionDetail.QuestionDetailPresenter;

import javax.inject.Provider;

public final class QuestionDetailFragment_MembersInjector implements MembersInjector<QuestionDetailFragment> {
  private final Provider<QuestionDetailPresenter> presenterProvider;

  public QuestionDetailFragment_MembersInjector(Provider<QuestionDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    // Kept as a Provider rather than a presenter, so each injection asks for a value at that time
    // instead of reusing one fetched here.
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionDetailFragment> create(
      Provider<QuestionDetailPresenter> presenterProvider) {
    return new QuestionDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuestionDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
