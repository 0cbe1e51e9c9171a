package com.bratetra.alrovio.data.repository;

import a.a.b_2;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.datasource.factory.AudioDataSourceFactory;

import javax.a.a_2;

public final class QuestionDetailRepositoryImpl_Factory implements b_2<QuestionDetailRepositoryImpl> {
  private final a_2<ApiClient> arg0Provider;

  private final a_2<AudioDataSourceFactory> arg1Provider;

  public QuestionDetailRepositoryImpl_Factory(a_2<ApiClient> arg0Provider, a_2<AudioDataSourceFactory> arg1Provider) {  
    // Assertions run only when enabled; otherwise a null provider is stored and fails later, in
    // get.
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
    assert arg1Provider != null;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public QuestionDetailRepositoryImpl get() {  
    // Every call pulls from both providers and builds a new repository; nothing is cached here.
    return new QuestionDetailRepositoryImpl(arg0Provider.get(), arg1Provider.get());
  }

  public static b_2<QuestionDetailRepositoryImpl> create(a_2<ApiClient> arg0Provider, a_2<AudioDataSourceFactory> arg1Provider) {  
    return new QuestionDetailRepositoryImpl_Factory(arg0Provider, arg1Provider);
  }
}
