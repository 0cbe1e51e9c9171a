package app.di2

import app.list.ListAdapter
import com.bratetra.alrovio.data.entity.AlroVioImageUrlEntity
import di.internal.InstanceProvider
import json.JsonBuilder
import json.JsonMapper
import json.NamingPolicy
import reflect.binding.DeserializerAdapterFactory
import types.TypeKey
import java.lang.reflect.Type
import java.text.SimpleDateFormat

class GsonProvider(val module: DataModule, val id: Int) : InstanceProvider {
    override fun get(): Any? {
        when (id) {
            0 -> {
                val result = ListAdapter()
                return result
            }
            else -> {
                val builder = JsonBuilder()
                // Field names are matched in lower case with underscores.
                builder.namingPolicy = NamingPolicy.LOWER_CASE_WITH_UNDERSCORES
                // Building a SimpleDateFormat checks the pattern up front, so an invalid pattern
                // fails here with a clear message rather than at the first parse.
                try {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                } catch (exception : IllegalArgumentException) {
                    throw java.lang.IllegalArgumentException("The date pattern 'yyyy-MM-dd'T'HH:mm:ss.SSS'Z'' is not valid", exception)
                }
                builder.datePattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                val deserializerTypeAdapterReflect = AlroVioImageUrlEntity.Deserializer()
                val typeKey = TypeKey.get(AlroVioImageUrlEntity::class.java as Type)
                // This is true only for a non-generic type; for a plain class like this entity,
                // the type and raw type are the same object.
                val isSameType = typeKey.type === typeKey.rawType
                val adapter = DeserializerAdapterFactory(deserializerTypeAdapterReflect, typeKey, isSameType)
                builder.factories.add(adapter)
                return JsonMapper(builder)
            }
        }
    }
}
