package com.bratetra.alrovio.data.api

/**
 * The app's older REST client (Retrofit 1, RxJava 1 results), built per access token by
 * ApiClientManager. Endpoints are declared here as the code in the build calls them.
 */
interface ApiClient
