/*
 * Wraps a nullable image URL so Gson can read it from JSON and Android can pass it between
 * components as a Parcelable. The Deserializer takes the JSON element's string value.
 * writeToParcel and Creator write and read that single string in the same order.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

@JvmInline
value class AlroVioImageUrlEntity
    (
    private val url: String?
) : Parcelable {
    val imageUrl: String?
        get() = url

    class Deserializer : JsonDeserializer<AlroVioImageUrlEntity> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): AlroVioImageUrlEntity {
            // A null json element gives an entity whose url is null.
            return AlroVioImageUrlEntity(json?.asString)
        }
    }

    class Creator : Parcelable.Creator<AlroVioImageUrlEntity> {
        override fun createFromParcel(parcel: Parcel): AlroVioImageUrlEntity {
            return AlroVioImageUrlEntity(parcel.readString())
        }

        override fun newArray(size: Int): Array<AlroVioImageUrlEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AlroVioImageUrlEntity> = Creator()
    }
}
