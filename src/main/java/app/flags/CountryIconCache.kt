/*
 * Returns a local file for a numbered country icon. It first looks in the cache directory of the
 * LocalCache's context. If the file is not there, it downloads the icon through the ApiService
 * held in remoteApi.secondary and writes it under the cache directory of the Context in
 * remoteApi.primary. The download is synchronous, so the method blocks its calling thread.
 */
package app.flags

import android.content.Context
import api.ApiService
import app.util2.DynamicHolder
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import storage.LocalCache
import app.text.ComponentHolder
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class CountryIconCache(localCache: LocalCache, remoteApi: DynamicHolder) {
    val localCache: LocalCache
    private val remoteApi: DynamicHolder

    init {
        this.localCache = localCache
        this.remoteApi = remoteApi
    }

    fun getCountryIconFile(icon: Int): File {
        val localFilePathWithName = ComponentHolder.join(
            "country_icon_", icon
        )
        val imageFile = File(localCache.context.getCacheDir(), localFilePathWithName)
        if (imageFile.exists()) {
            return imageFile
        }

        // download process
        val apiService: ApiService = remoteApi.secondary as ApiService
        val countryIconRequest: Call<ResponseBody> =
            apiService.getCountryIcon(icon, 3, "circle")
        // execute() runs the request on the current thread. Retrofit gives a null body for an
        // unsuccessful HTTP response.
        val response: Response<ResponseBody> = countryIconRequest.execute()
        val applicationContext: Context = remoteApi.primary as Context
        // Later lookups at the top only hit this file if both contexts resolve to the same cache
        // directory.
        val downloadFile = File(applicationContext.getCacheDir(), localFilePathWithName)
        val body: ResponseBody? = response.body()
        // With no body, the path is returned without any file being written, so the file may not
        // exist.
        if (body == null) {
            return downloadFile
        }
        // use closes the response body and both streams even if the copy throws.
        body.use {
            val `is`: InputStream? = body.byteStream()
            `is`?.use { input -> FileOutputStream(downloadFile).use { out -> input.copyTo(out) } }
        }
        return downloadFile
    }
}
