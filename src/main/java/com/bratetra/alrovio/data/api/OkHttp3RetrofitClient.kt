package com.bratetra.alrovio.data.api

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit.client.Client
import retrofit.client.Header
import retrofit.client.Request
import retrofit.client.Response
import retrofit.mime.TypedByteArray
import java.io.ByteArrayOutputStream

/**
 * Retrofit 1's HTTP client over OkHttp 3. Retrofit 1 otherwise falls back to HttpURLConnection, which cannot send
 * PATCH, and its own OkClient needs OkHttp 2, which the build does not have. The request's method, headers and body
 * go out as they are; the reply comes back whole (status, reason, headers, body bytes).
 */
class OkHttp3RetrofitClient(private val client: OkHttpClient) : Client {

    override fun execute(request: Request): Response {
        val body = request.body?.let { typed ->
            val out = ByteArrayOutputStream()
            typed.writeTo(out)
            out.toByteArray().toRequestBody(typed.mimeType()?.toMediaTypeOrNull())
        } ?: if (request.method in METHODS_WITH_BODY) ByteArray(0).toRequestBody(null) else null
        val builder = okhttp3.Request.Builder().url(request.url).method(request.method, body)
        request.headers.forEach { builder.addHeader(it.name, it.value) }
        client.newCall(builder.build()).execute().use { reply ->
            val headers = reply.headers.map { Header(it.first, it.second) }
            val replyBody = reply.body?.let { TypedByteArray(it.contentType()?.toString(), it.bytes()) }
            return Response(reply.request.url.toString(), reply.code, reply.message, headers, replyBody)
        }
    }

    private companion object {
        /** OkHttp refuses these without a body. */
        val METHODS_WITH_BODY = setOf("POST", "PUT", "PATCH")
    }
}
