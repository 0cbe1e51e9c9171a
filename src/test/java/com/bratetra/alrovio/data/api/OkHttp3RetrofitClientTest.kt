/*
 * Checks the adapter that hands a Retrofit 1 request to an OkHttp 3 client. An application
 * interceptor records the outgoing request and answers it itself, so no network is used. The
 * assertions then compare that record, and the Retrofit response that comes back, with what was
 * sent and served.
 */
package com.bratetra.alrovio.data.api

import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit.client.Header
import retrofit.client.Request
import retrofit.mime.TypedByteArray
import retrofit.mime.TypedString

/** Retrofit 1's requests go out through OkHttp 3 as they are (PATCH included), and the reply comes back whole. */
class OkHttp3RetrofitClientTest {

    @Test
    fun aPatchGoesOutWithItsHeadersAndBodyAndTheReplyComesBack() {
        var seen: okhttp3.Request? = null
        var seenBody = ""
        // The interceptor never calls chain.proceed, so the response it builds is the whole reply.
        // Request, protocol, code and message are all set because OkHttp's Response.Builder.build
        // requires them.
        val okHttp = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            seen = request
            // The request body is written into an okio Buffer and read as UTF-8, so the test sees
            // the exact bytes that went out.
            seenBody = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
            okhttp3.Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .header("X-Reply", "yes")
                .body("{\"ok\":true}".toResponseBody(null)).build()
        }.build()

        val reply = OkHttp3RetrofitClient(okHttp).execute(
            Request("PATCH", "https://app.example/api/v1/profiles/7", listOf(Header("Authorization", "Token token=\"t\"")),
                TypedString("{\"name\":\"a\"}"))
        )

        assertEquals("PATCH", seen!!.method)
        assertEquals("Token token=\"t\"", seen!!.header("Authorization"))
        assertEquals("{\"name\":\"a\"}", seenBody)
        assertEquals(200, reply.status)
        assertEquals("yes", reply.headers.first { it.name == "X-Reply" }.value)
        // The reply body is expected as a TypedByteArray, so its bytes are read directly.
        assertEquals("{\"ok\":true}", String((reply.body as TypedByteArray).bytes))
    }
}
