/*
 * Builds one of two objects picked by the id fixed at construction: id 0 gives a new ListAdapter,
 * and any other id gives a Gson that uses snake_case JSON keys, a fixed date pattern and a custom
 * image URL deserializer.
 */
package app.di2

import app.list.ListAdapter
import com.bratetra.alrovio.data.entity.AlroVioImageUrlEntity
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import app.di.DataModule
import di.internal.Provider

class GsonProvider(val module: DataModule, val id: Int) : Provider {
    override fun get(): Any? {
        // Each get call builds a fresh object, because nothing is cached between calls.
        when (id) {
            0 -> {
                val result = ListAdapter()
                return result
            }
            else -> {
                val builder = GsonBuilder()
                // A field such as imageUrl is read from and written to the JSON key image_url.
                builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                builder.registerTypeAdapter(AlroVioImageUrlEntity::class.java, AlroVioImageUrlEntity.Deserializer())
                return builder.create()
            }
        }
    }
}
