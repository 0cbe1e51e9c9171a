/*
 * Produces either a question repository or a configured Retrofit instance, chosen by id, from
 * three providers. Their values are cast per branch, so the provider order must match what each
 * branch expects.
 */
package app.di2

import android.content.Context
import api.ApiService
import app.questions.QuestionCache
import app.questions.QuestionRepository2
import app.util.AppHelper
import di.internal.InstanceProvider
import http.HttpClientProvider
import json.JsonMapper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider(val module: DataModule, val firstProvider: InstanceProvider, val secondProvider: InstanceProvider, val thirdProvider: InstanceProvider, val id: Int) : InstanceProvider {
    override fun get(): Any? {
        when (id) {
            0 -> {
                val apiService = firstProvider.get() as ApiService
                val languageQuestionCache = secondProvider.get() as QuestionCache
                val countryQuestionCache = thirdProvider.get() as QuestionCache
                // The second provider's cache goes in as the third argument and the third
                // provider's as the second, so swapping the provider order would swap the two
                // caches.
                val result = QuestionRepository2(apiService, countryQuestionCache, languageQuestionCache)
                return result
            }
            else -> {
                val okHttpClient = firstProvider.get() as HttpClientProvider
                val gson = secondProvider.get() as JsonMapper
                // The context is requested from its provider but not used by the builder.
                val context = thirdProvider.get() as Context
                // Unlike the LogApi branch, this adds an RxJava3 call adapter so that created
                // services can return RxJava types, and it returns the Retrofit itself rather than
                // a service.
                val result1 = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).baseUrl("https://app.example/").client(okHttpClient).build()
                AppHelper.checkProvidesReturn(result1)
                return result1
            }
        }
    }
}
