/*
 * Drives AsyncUtils.awaitCall with a hand-made Retrofit Call that already holds its response, and
 * AsyncUtils.launchWithErrorHandler on an Unconfined scope. The fake call answers at once through
 * either enqueue or execute. The scope starts work in the calling thread. Together these let both
 * tests check results right after each call, inside runBlocking.
 */
package app.async2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/** A Retrofit call awaited in a coroutine, and a block launched with an error handler. */
class AsyncUtilsTest {

    /** A call that answers at once with [response]. */
    private class AnsweredCall(private val response: Response<Any>) : Call<Any> {
        /**
         * The callback runs before enqueue returns, on the caller's thread.
         */
        override fun enqueue(callback: Callback<Any>) = callback.onResponse(this, response)
        override fun execute(): Response<Any> = response
        override fun isExecuted() = true
        override fun cancel() {}
        override fun isCanceled() = false
        /**
         * clone returns this same instance, so a cloned call gives the same fixed response.
         */
        override fun clone(): Call<Any> = this
        override fun request(): Request = Request.Builder().url("https://example.com/").build()
        override fun timeout(): Timeout = Timeout.NONE
    }

    @Test
    fun awaitCallGivesTheBodyUnitForNoBodyAndThrowsForAnErrorCode() = runBlocking {
        assertEquals("body", AsyncUtils.awaitCall(AnsweredCall(Response.success("body"))))
        // A successful response with a null body yields Unit rather than null.
        assertEquals(Unit, AsyncUtils.awaitCall(AnsweredCall(Response.success(null))))
        val failed = runCatching {
            // An error status comes out as a thrown HttpException that carries the code.
            // runCatching catches it so the code can be checked.
            AsyncUtils.awaitCall(AnsweredCall(Response.error(422, "no".toResponseBody(null))))
        }.exceptionOrNull() as HttpException
        assertEquals(422, failed.code())
    }

    @Test
    fun aFailingBlockGoesToTheErrorHandler() = runBlocking {
        val failure = IllegalStateException("failed")
        var handled: Throwable? = null
        // Unconfined runs the launched block at once in this thread, so handled is already set
        // when launchWithErrorHandler returns.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        AsyncUtils.launchWithErrorHandler(scope, { throw failure }, { handled = it })
        // The handler gets the very same exception object, not a wrapper.
        assertSame(failure, handled)
    }
}
