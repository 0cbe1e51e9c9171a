/*
 * Performs HTTP exchange work chosen by type. Type 0 talks to the server over the chain's
 * exchange: it writes the request headers and body, finishes the request, then reads the response
 * headers, skips interim 1xx responses and attaches the response body. Any other type passes the
 * request down the chain and logs the URL and current user id when the response is unsuccessful or
 * the call throws. In type 0, a retryable send failure is held back and rethrown only if reading
 * the response also fails.
 */
package network

import app.core2.Interceptor
import app.core2.Request
import app.core2.RequestBody
import app.core2.Response
import app.http.Exchange
import app.http2.RouteException
import app.io.BundleCompat
import app.log.Logger
import app.util.AppHelper
import com.bratetra.alrovio.data.preference.UserPref
import java.io.IOException
import java.net.ProtocolException

class NetworkInterceptor(private val type: Int) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: FooterFetchLambda): Response {
        when (type) {
            0 -> {
                // The !! requires the chain to carry an exchange, so type 0 throws
                // NullPointerException where none has been set up.
                val realInterceptorCc: Exchange = chain.exchange!!
                val request: Request = chain.request
                val requestBody: RequestBody? = request.body
                // Taken before the headers are written, so the response records when sending
                // began.
                val sentRequestMillis: Long = System.currentTimeMillis()

                var ioe: IOException? = null
                // Stays null unless a 100-continue read has already produced response headers, and
                // its value decides whether the body is uploaded.
                var invokeSuspendInvoke: Response.Builder? = null
                try {
                    try {
                        // Each write step reports its IOException to trackFailure before
                        // rethrowing, so the exchange records the failure before the outer catch
                        // decides what to do.
                        realInterceptorCc.codec.writeRequestHeaders(request)
                    } catch (e: IOException) {
                        realInterceptorCc.trackFailure(e)
                        throw e
                    }

                    // The body steps run only when isNotGetOrHead accepts the method and a body
                    // exists. Otherwise the request side is finished with no body.
                    val permitsRequestBody: Boolean = AppHelper.isNotGetOrHead(request.method)
                    if (permitsRequestBody && requestBody != null) {
                        // With Expect: 100-continue the headers are flushed and a reply is read
                        // first. A null builder means the body is sent as usual, while a non-null
                        // builder means the server has already answered.
                        if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                            try {
                                realInterceptorCc.codec.flushRequest()
                            } catch (e: IOException) {
                                realInterceptorCc.trackFailure(e)
                                throw e
                            }
                            invokeSuspendInvoke = realInterceptorCc.readResponseHeaders(true)
                        }
                        if (invokeSuspendInvoke == null) {
                            // For a duplex body the sink is not closed here, and finishRequest is
                            // skipped below, so the request side stays open. A normal body is
                            // written in full and its sink is closed.
                            if (requestBody.isDuplex()) {
                                try {
                                    realInterceptorCc.codec.flushRequest()
                                } catch (e: IOException) {
                                    realInterceptorCc.trackFailure(e)
                                    throw e
                                }
                                requestBody.writeTo(BundleCompat.buffer(realInterceptorCc.createRequestBody(request, true)))
                            } else {
                                val bufferedRequestBody = BundleCompat.buffer(realInterceptorCc.createRequestBody(request, false))
                                requestBody.writeTo(bufferedRequestBody)
                                bufferedRequestBody.close()
                            }
                        } else {
                            // The server answered before the body was sent, so the request side is
                            // finished without uploading it.
                            realInterceptorCc.call.finishExchange(realInterceptorCc, true, false, null)
                            // Without a multiplexed stream the connection cannot be reused after skipping the body.
                            if (realInterceptorCc.connection().stream == null) {
                                realInterceptorCc.codec.connection().noNewExchanges()
                            }
                        }
                    } else {
                        realInterceptorCc.call.finishExchange(realInterceptorCc, true, false, null)
                    }
                    // Duplex requests skip finishRequest so that their body can keep streaming.
                    if (requestBody == null || !requestBody.isDuplex()) {
                        try {
                            realInterceptorCc.codec.finishRequest()
                        } catch (e: IOException) {
                            realInterceptorCc.trackFailure(e)
                            throw e
                        }
                    }
                } catch (e3: IOException) {
                    // Route failures and non-retryable exchanges propagate at once. Otherwise the
                    // error is held while the response is still read, so a reply the server
                    // already sent can be returned.
                    if (e3 is RouteException) {
                        throw e3
                    }
                    if (!realInterceptorCc.canRetry) {
                        throw e3
                    }
                    ioe = e3
                }
                try {
                    // Reuses the headers from the 100-continue read when there are any and
                    // otherwise reads them now; the !! fails if none come back.
                    val builder: Response.Builder = invokeSuspendInvoke ?: realInterceptorCc.readResponseHeaders(false)!!
                    builder.request = request
                    builder.handshake = realInterceptorCc.connection().handshake()
                    builder.sentRequestAtMillis = sentRequestMillis
                    builder.receivedResponseAtMillis = System.currentTimeMillis()
                    var response: Response = builder.build()
                    // Code 101 is outside the skip range and ends the loop like a final code. For
                    // example, 100 followed by 200 loops once and yields the 200.
                    var code: Int = response.code
                    // Skip informational responses until the final one arrives.
                    while (code == 100 || code in 102..199) {
                        val response2: Response.Builder = realInterceptorCc.readResponseHeaders(false)!!
                        response2.request = request
                        response2.handshake = realInterceptorCc.connection().handshake()
                        response2.sentRequestAtMillis = sentRequestMillis
                        response2.receivedResponseAtMillis = System.currentTimeMillis()
                        response = response2.build()
                        code = response.code
                    }
                    val responseBuilder: Response.Builder = response.newBuilder()
                    responseBuilder.body = realInterceptorCc.openResponseBody(response)
                    val finalResponse: Response = responseBuilder.build()
                    // A close token in either the request's or the response's Connection header
                    // stops the connection from taking further exchanges.
                    if ("close".equals(finalResponse.request.header("Connection"), ignoreCase = true) || "close".equals(finalResponse.header("Connection"), ignoreCase = true)) {
                        realInterceptorCc.codec.connection().noNewExchanges()
                    }
                    // For example, a 204 whose body reports a Content-Length of 5 throws
                    // ProtocolException, while a length of zero or below passes.
                    if ((code == 204 || code == 205) && finalResponse.body.contentLength() > 0L) {
                        throw ProtocolException("HTTP " + code + " had non-zero Content-Length: " + finalResponse.body.contentLength())
                    }
                    return finalResponse
                } catch (e2: IOException) {
                    // A held send failure is rethrown with this read failure attached as
                    // suppressed, so callers see the first cause.
                    if (ioe != null) {
                        ioe.addSuppressed(e2)
                        throw ioe
                    }
                    throw e2
                }
            }
            else -> {
                val request: Request = chain.request
                try {
                    val response: Response = chain.proceed(request)
                    // Unsuccessful responses are still returned to the caller, and only a log line
                    // is added.
                    if (!response.isSuccessful) {
                        Logger.d("network error: url = " + request.url + ", user id = " + UserPref.user.id)
                    }
                    return response
                } catch (th: Throwable) {
                    Logger.d("network error: url = " + request.url + ", user id = " + UserPref.user.id)
                    throw th
                }
            }
        }
    }
}
