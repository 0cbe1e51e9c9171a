package com.bratetra.alrovio.presentation.presenter;

import a.a.b_2;

import com.bratetra.alrovio.domain.usecase.QADetailUseCase;

import javax.a.a_2;

/**
 * Builds a new QADetailPresenter on each get(), taking its dependencies from the providers at that
 * moment.
 */
public final class QADetailPresenter_Factory implements b_2<QADetailPresenter> {
  private final a_2<QADetailUseCase> useCaseProvider;
  private final a_2<rx.i.b_2> schedulerProvider;


  public QADetailPresenter_Factory(
      a_2<QADetailUseCase> useCaseProvider,
      a_2<rx.i.b_2> schedulerProvider) {
    // These asserts run only when assertions are enabled, so a null provider may get through to
    // get() unchecked.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public QADetailPresenter get() {
    return new QADetailPresenter(
        useCaseProvider.get(),
        schedulerProvider.get());
  }

  public static b_2<QADetailPresenter> create(
      a_2<QADetailUseCase> useCaseProvider,
      a_2<rx.i.b_2> schedulerProvider) {
    return new QADetailPresenter_Factory(useCaseProvider, schedulerProvider);
  }
}
