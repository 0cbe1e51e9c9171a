/*
 * Dagger factory that builds a QuestionDetailRepositoryImpl from an ApiClient provider and an
 * AudioDataSourceFactory provider, drawing both values again on every get.
 */
package com.bratetra.alrovio.data.repository;

import dagger.internal.Factory;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory;

import javax.inject.Provider;

public final class QuestionDetailRepositoryImpl_Factory implements Factory<QuestionDetailRepositoryImpl> {
  private final Provider<ApiClient> arg0Provider;

  private final Provider<AudioDataSourceFactory> arg1Provider;

  public QuestionDetailRepositoryImpl_Factory(Provider<ApiClient> arg0Provider, Provider<AudioDataSourceFactory> arg1Provider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
    assert arg1Provider != null;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public QuestionDetailRepositoryImpl get() {  
    // Nothing is cached: each call asks both providers and constructs a new repository, passing
    // the ApiClient first and the audio factory second.
    return new QuestionDetailRepositoryImpl(arg0Provider.get(), arg1Provider.get());
  }

  public static Factory<QuestionDetailRepositoryImpl> create(Provider<ApiClient> arg0Provider, Provider<AudioDataSourceFactory> arg1Provider) {  
    return new QuestionDetailRepositoryImpl_Factory(arg0Provider, arg1Provider);
  }
}
