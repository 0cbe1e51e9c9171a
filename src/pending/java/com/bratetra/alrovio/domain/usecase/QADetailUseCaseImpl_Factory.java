/*
 * Builds a new QADetailUseCaseImpl on every get(), giving its constructor the QADetailRepository
 * that the provider returns for that call.
 */
package com.bratetra.alrovio.domain.usecase;

import dagger.internal.Factory;

import com.bratetra.alrovio.domain.repository.QADetailRepository;

import javax.inject.Provider;

public final class QADetailUseCaseImpl_Factory implements Factory<QADetailUseCaseImpl> {
  private final Provider<QADetailRepository> repositoryProvider;

  public QADetailUseCaseImpl_Factory(Provider<QADetailRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QADetailUseCaseImpl get() {
    // The repository is resolved per call rather than held, so this factory never keeps a
    // repository between requests.
    return new QADetailUseCaseImpl(repositoryProvider.get());
  }

  public static Factory<QADetailUseCaseImpl> create(
      Provider<QADetailRepository> repositoryProvider) {
    return new QADetailUseCaseImpl_Factory(repositoryProvider);
  }
}
