/*
 * Creates one of three data-layer objects on each get call, chosen by the id it was built with.
 * Each branch casts its two providers' values to the types that branch needs, so the providers
 * must be wired in the matching order.
 */
package app.di2

import android.content.Context
import api.ApiService
import api.LogApi
import app.util.AppHelper
import di.internal.InstanceProvider
import format.FormatParser
import http.HttpClientProvider
import icons.CountryIconRepository
import json.JsonMapper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import settings.ClientConfig
import settings.RequestPolicy

class ApiProvider(val module: DataModule, val firstProvider: InstanceProvider, val secondProvider: InstanceProvider, val id: Int) : InstanceProvider {
    override fun get(): Any? {
        when (id) {
            0 -> {
                val context = firstProvider.get() as Context
                val apiService = secondProvider.get() as ApiService
                // Context and ApiService both feed the FormatParser, while the icon repository's
                // ContextProvider gets only the context.
                val result = CountryIconRepository(icons.ContextProvider(context, 0),
                    FormatParser(context, apiService))
                return result
            }
            1 -> {
                val okHttpClient = firstProvider.get() as HttpClientProvider
                val gson = secondProvider.get() as JsonMapper
                // The Gson converter decodes responses with the injected JsonMapper, and the built
                // Retrofit instance creates a LogApi implementation over the shared HTTP client.
                val logService = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson)).baseUrl("https://api.app.example/").client(okHttpClient).build().create(LogApi::class.java)
                AppHelper.checkProvidesReturn(logService)
                return logService
            }
            else -> {
                val result1 = ClientConfig((firstProvider.get() as RequestPolicy), secondProvider.get() as ApiService)
                return result1
            }
        }
    }
}
