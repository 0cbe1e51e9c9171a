package app.di

import android.content.Context
import api.ApiService
import jt.j0_2
import question.FeedApi
import question.QuestionCache
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import uh.k_2
import app.util3.h_2
import app.scoped.b_2

/**
 * kind 값에 따라 DataModule의 네트워크 의존성을 생성하는 프로바이더입니다.
 */
class NetworkProvider(val module: DataModule,
                      val primaryProvider: b_2,
                      val secondaryProvider: b_2,
                      val tertiaryProvider: b_2,
                      val kind: Int) : b_2 {
    /**
     * Kind 0 yields a FeedApi. Every other kind yields a Retrofit instance with the RxJava3 call
     * adapter.
     */
    override fun get(): Any = when (kind) {
        0 -> {
            val apiService = primaryProvider.get() as ApiService
            val languageQuestionCache = secondaryProvider.get() as QuestionCache
            val countryQuestionCache = tertiaryProvider.get() as QuestionCache
            // FeedApi takes the tertiary cache before the secondary one, so swapping the provider
            // wiring swaps which cache it uses.
            FeedApi(apiService, countryQuestionCache, languageQuestionCache)
        }
        else -> {
            val okHttpClient = primaryProvider.get() as j0_2
            val gson = secondaryProvider.get() as k_2
            // The value is discarded, but the provider still runs and the cast fails if it is not
            // a Context.
            tertiaryProvider.get() as Context
            val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl("https://qa-app.example/")
                .client(okHttpClient)
                .build()
            h_2.k(retrofit)
            retrofit
        }
    }
}
