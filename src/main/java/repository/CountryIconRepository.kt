package repository

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import api.ApiService
import java.io.File

/**
 * Country icons: the circle icons loaded from the server and kept in the cache directory under
 * "country_icon_<id>", and the drawables bundled with the app.
 */
class CountryIconRepository(val context: Context, val apiService: ApiService) {

    /**
     * The cached icon of [countryId], downloaded first when it is not cached. A reply without a
     * body leaves no file behind, so the returned file may not exist.
     */
    fun getIconFile(countryId: Int): File {
        val imageFile = File(context.cacheDir, "country_icon_$countryId")
        // A cached icon is returned without any network call.
        if (imageFile.exists()) {
            return imageFile
        }
        // execute() is synchronous, so this must run off the main thread.
        val response = apiService.getCountryIcon(countryId, 3, "circle").execute()
        val body = response.body() ?: return imageFile
        try {
            body.byteStream().use { input ->
                imageFile.outputStream().use { input.copyTo(it) }
            }
        } catch (e: Throwable) {
            imageFile.delete()
            throw e
        }
        return imageFile
    }

    fun getCountryIcon(countryId: Int): File = getIconFile(countryId)

    fun getIcon(countryId: Int): File = getIconFile(countryId)

    /**
     * The icon file of [countryId], or null when the server had none.
     */
    fun download(countryId: Int): File? = getIconFile(countryId).takeIf { it.exists() }

    /**
     * The bundled drawable named [iconName]; null when the app has none of that name.
     */
    fun loadCountrySVG(iconName: String): Drawable? {
        val id = context.resources.getIdentifier(iconName, "drawable", context.packageName)
        return if (id == 0) null else ContextCompat.getDrawable(context, id)
    }
}
