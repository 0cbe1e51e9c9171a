/*
 * Creates a QADetailPresenter on each get() call from a QADetailUseCase provider and an rx.i.b_2
 * provider, both of which are asserted non-null. create() wraps the same constructor so it can be
 * held as a Factory.
 */
package com.bratetra.alrovio.presentation.presenter;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.usecase.QADetailUseCase;

import javax.inject.Provider;

public final class QADetailPresenter_Factory implements Factory<QADetailPresenter> {
  private final Provider<QADetailUseCase> useCaseProvider;
  /**
   * The value from this provider becomes the presenter's second constructor argument.
   */
  private final Provider<rx.i.b_2> schedulerProvider;


  public QADetailPresenter_Factory(
      Provider<QADetailUseCase> useCaseProvider,
      Provider<rx.i.b_2> schedulerProvider) {
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public QADetailPresenter get() {
    // Each call asks both providers again, so whether two presenters share a use case depends on
    // how those providers are scoped.
    return new QADetailPresenter(
        useCaseProvider.get(),
        schedulerProvider.get());
  }

  public static Factory<QADetailPresenter> create(
      Provider<QADetailUseCase> useCaseProvider,
      Provider<rx.i.b_2> schedulerProvider) {
    return new QADetailPresenter_Factory(useCaseProvider, schedulerProvider);
  }
}
