/*
 * Provides a ProblemDetailRepository. get() takes an AudioDataSourceFactory from its provider and
 * passes it to the module's provideProblemDetailRepositoryImpl through the static helper. Both
 * calls repeat on each get(), so any sharing of the repository or the data source factory comes
 * from the module or the factory provider, not from this class.
 */
package com.bratetra.alrovio.di.module.repository.problemDetail;

import javax.inject.Provider;

import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory;
import com.bratetra.alrovio.domain.repository.ProblemDetailRepository;

import java.util.Objects;

public final class ProblemDetailRepositoryModule_ProvideProblemDetailRepositoryImplFactory implements Provider<ProblemDetailRepository> {
  private final ProblemDetailRepositoryModule module;

  private final Provider<AudioDataSourceFactory> factoryProvider;

  public ProblemDetailRepositoryModule_ProvideProblemDetailRepositoryImplFactory(
      ProblemDetailRepositoryModule module,
      Provider<AudioDataSourceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ProblemDetailRepository get() {
    return provideProblemDetailRepositoryImpl(module, factoryProvider.get());
  }

  public static ProblemDetailRepositoryModule_ProvideProblemDetailRepositoryImplFactory create(
      ProblemDetailRepositoryModule module, Provider<AudioDataSourceFactory> factoryProvider) {
    return new ProblemDetailRepositoryModule_ProvideProblemDetailRepositoryImplFactory(module, factoryProvider);
  }

  public static ProblemDetailRepository provideProblemDetailRepositoryImpl(
      ProblemDetailRepositoryModule instance, AudioDataSourceFactory factory) {
    // requireNonNull turns a null repository from the module into a NullPointerException with this
    // message; a non-null result passes through unchanged.
    return Objects.requireNonNull(instance.provideProblemDetailRepositoryImpl(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
