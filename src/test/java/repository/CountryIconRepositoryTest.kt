package repository

import api.ApiService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import java.io.File

/** Country icons come from the cache directory before the server. */
@RunWith(RobolectricTestRunner::class)
class CountryIconRepositoryTest {

    @Test
    fun cachedIconIsReturnedWithoutRequest() {
        val context = RuntimeEnvironment.getApplication()
        // Port 9 has no server, so a request would throw.
        val api = Retrofit.Builder().baseUrl("http://localhost:9/").build().create(ApiService::class.java)
        val cached = File(context.cacheDir, "country_icon_81").apply { writeText("icon") }

        val file = CountryIconRepository(context, api).download(81)

        assertEquals(cached, file)
        assertEquals("icon", file!!.readText())
    }
}
