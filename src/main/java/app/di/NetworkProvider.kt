package app.di

import android.content.Context
import api.ApiService
import com.bratetra.alrovio.data.api.ApiClientManager
import com.google.gson.Gson
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import app.questions.QuestionCache
import app.questions.QuestionRepository2
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * kind 값에 따라 DataModule의 네트워크 의존성을 생성하는 프로바이더입니다.
 */
class NetworkProvider(val module: DataModule,
                      val primaryProvider: Provider<*>,
                      val secondaryProvider: Provider<*>,
                      val tertiaryProvider: Provider<*>,
                      val kind: Int) : Provider<Any> {
    /**
     * Kind 0 yields the questions repository (QuestionRepository2). Every other kind yields a
     * Retrofit instance with the RxJava3 call adapter.
     */
    override fun get(): Any = when (kind) {
        0 -> {
            val apiService = primaryProvider.get() as ApiService
            val languageQuestionCache = secondaryProvider.get() as QuestionCache
            val countryQuestionCache = tertiaryProvider.get() as QuestionCache
            // The repository takes the tertiary cache before the secondary one, so swapping the provider
            // wiring swaps which cache it uses.
            QuestionRepository2(apiService, countryQuestionCache, languageQuestionCache)
        }
        else -> {
            val okHttpClient = primaryProvider.get() as OkHttpClient
            val gson = secondaryProvider.get() as Gson
            // The Context reads the debug menu's base URL setting, if one is stored.
            val context = tertiaryProvider.get() as Context
            val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(ApiClientManager.baseUrl(context, "https://qa-app.example/"))
                .client(okHttpClient)
                .build()
            Preconditions.checkNotNullFromProvides(retrofit)
            retrofit
        }
    }
}
