package app.di

import android.content.Context
import api.ApiService
import api.LogService
import app.flags.CountryIconCache
import okhttp3.OkHttpClient
import storage.LocalCache
import app.util2.DynamicHolder
import settings.ClientConfig
import settings.RequestPolicy
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.Gson
import dagger.internal.Preconditions
import javax.inject.Provider
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.api.ApiClientManager

/**
 * kind 값에 따라 DataModule의 의존성을 생성하는 프로바이더입니다.
 */
class ServiceProvider(val module: DataModule,
                      val primaryProvider: Provider<*>,
                      val secondaryProvider: Provider<*>,
                      val kind: Int) : Provider<Any> {
    /**
     * The returned type depends on kind: 0 gives a CountryIconCache, 1 a LogService, and any other
     * value a ClientConfig. The casts below throw ClassCastException if the providers are wired
     * for a different kind.
     */
    override fun get(): Any = when (kind) {
        0 -> {
            val context = primaryProvider.get() as Context
            val apiClient = secondaryProvider.get() as ApiService
            CountryIconCache(LocalCache(context, 2), DynamicHolder(context, apiClient, 3))
        }
        1 -> {
            val okHttpClient = primaryProvider.get() as OkHttpClient
            val gson = secondaryProvider.get() as Gson
            val service = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(ApiClientManager.baseUrl(AppController.instance, "https://api.qa-app.example/"))
                .client(okHttpClient)
                .build()
                .create(LogService::class.java)
            // Every LogService handed out has first been passed to Preconditions.checkNotNullFromProvides.
            Preconditions.checkNotNullFromProvides(service)
            service
        }
        else -> ClientConfig(
            primaryProvider.get() as RequestPolicy,
            secondaryProvider.get() as ApiService
        )
    }
}
