package com.bratetra.alrovio.data.api

import android.content.Context
import appcontext.ContextHolder
import okhttp3.OkHttpClient
import retrofit.RestAdapter

/**
 * Builds ApiClients against the app's API server.
 */
object ApiClientManager {
    private const val ENDPOINT = "https://app.example/"

    /** One HTTP client for every ApiClient: Retrofit 1's default (HttpURLConnection) cannot send PATCH. */
    private val httpClient by lazy { OkHttp3RetrofitClient(OkHttpClient()) }

    /**
     * The API server's base URL, ending in a slash, so paths can be appended to it: the debug
     * menu's setting once the app has started, else the production URL.
     */
    @JvmStatic
    fun getEndpoint(): String = ContextHolder.contextOrNull()?.let { baseUrl(it, ENDPOINT) } ?: ENDPOINT

    /**
     * The base URL that every API client takes: the one saved in the debug menu (DebugMenuActivity
     * writes preferences "debugOpt", key "baseUrl"), else [default], the client's own URL.
     */
    @JvmStatic
    fun baseUrl(context: Context, default: String): String =
        context.getSharedPreferences("debugOpt", Context.MODE_PRIVATE).getString("baseUrl", null)
            ?.takeIf { it.isNotEmpty() } ?: default

    /**
     * A new client that signs each request with the given access token, as the API server expects
     * it; with a null token the requests go unsigned, as a guest's.
     */
    @JvmStatic
    fun buildApiClient(accessToken: String?): ApiClient {
        val builder = RestAdapter.Builder().setEndpoint(getEndpoint()).setClient(httpClient)
        if (accessToken != null) {
            builder.setRequestInterceptor { request ->
                request.addHeader("Authorization", "Token token=\"$accessToken\"")
            }
        }
        return builder.build().create(ApiClient::class.java)
    }

    /**
     * A client for a guest: its requests go unsigned.
     */
    @JvmStatic
    fun getGuestApiClient(): ApiClient = buildApiClient(null)
}
