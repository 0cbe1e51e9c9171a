/*
 * Describes an answering user's profile: languages, interested countries, quick point level and
 * staff badge. Gson maps it from JSON keys, and it is sent between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must walk the fields in identical order.
 * Nullable Longs and nested objects carry a 0/1 presence flag, lists add an element count after
 * the flag, and strings and non-null Longs go in bare. The isBot extension tells a bot badge apart
 * from other staff badges.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * True only for a non-null receiver whose badgeType and name both match. Because it extends the
 * nullable type, callers can write user.staffBadge.isBot with no null check of their own.
 */
val StaffBadge?.isBot: Boolean
    get() = this != null && badgeType == "bot" && name == "answer-bot"

data class AnsweredUserEntity(
    var id: Long? = null,
    var name: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("audio_id")
    var audioId: Long = 0,
    @SerializedName("audio_url")
    var audioUrl: String? = null,
    @SerializedName("original_image_url")
    var originalImageUrl: String? = null,
    var countryId: Long? = null,
    @SerializedName("native_languages")
    var nativeLanguages: List<LanguageEntity>? = null,
    @SerializedName("study_languages")
    var studyLanguages: List<LanguageEntity>? = null,
    @SerializedName("user_interested_countries_attributes")
    var countryList: List<CountryEntity>? = null,
    @SerializedName("quick_point_level")
    var quickPointLevel: Long = 0,
    @SerializedName("staff_badge")
    var staffBadge: StaffBadge? = null
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (id == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // id is a mutable property, so it is not smart-cast after the null check and needs !!.
      dest.writeLong(id!!)
    }
    dest.writeString(name)
    dest.writeString(imageUrl)
    dest.writeLong(audioId)
    dest.writeString(audioUrl)
    dest.writeString(originalImageUrl)
    if (countryId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(countryId!!)
    }
    if (nativeLanguages == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // A list is written as flag, count, then each element. For example, two native languages
      // give 1, 2, element, element. An empty list gives 1, 0 and reads back as an empty list, not
      // null.
      dest.writeInt(nativeLanguages!!.size)
      nativeLanguages!!.forEach {
        it.writeToParcel(dest, flags)
      }
    }

    if (studyLanguages == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(studyLanguages!!.size)
      studyLanguages!!.forEach {
        it.writeToParcel(dest, flags)
      }
    }

    if (countryList == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(countryList!!.size)
      countryList!!.forEach {
        it.writeToParcel(dest, flags)
      }
    }
    // quickPointLevel and audioId are non-null Longs, so they are written without a flag.
    dest.writeLong(quickPointLevel)

    if (staffBadge == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      staffBadge!!.writeToParcel(dest, flags)
    }
  }

  /**
   * Reads fields in exactly the order writeToParcel wrote them; reordering either side corrupts
   * every later field.
   */
  class Creator : Parcelable.Creator<AnsweredUserEntity> {
    override fun createFromParcel(parcel: Parcel): AnsweredUserEntity {
      return AnsweredUserEntity(
          id = if (parcel.readInt() == 0) null else parcel.readLong(),
          name = parcel.readString(),
          imageUrl = parcel.readString(),
          audioId = parcel.readLong(),
          audioUrl = parcel.readString(),
          originalImageUrl = parcel.readString(),
          countryId = if (parcel.readInt() == 0) null else parcel.readLong(),
          nativeLanguages = if (parcel.readInt() == 0) null else {
            // Reads back the count written by writeToParcel, then exactly that many LanguageEntity
            // records, into an ArrayList presized to that count.
            val size = parcel.readInt()
            val data = ArrayList<LanguageEntity>(size)
            for (i in 0 until size) {
              data.add(LanguageEntity.CREATOR.createFromParcel(parcel))
            }
            data
          },
          studyLanguages = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val data = ArrayList<LanguageEntity>(size)
            for (i in 0 until size) {
              data.add(LanguageEntity.CREATOR.createFromParcel(parcel))
            }
            data
          },
          countryList = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val data = ArrayList<CountryEntity>(size)
            for (i in 0 until size) {
              data.add(CountryEntity.CREATOR.createFromParcel(parcel))
            }
            data
          },
          quickPointLevel = parcel.readLong(),
          staffBadge = if (parcel.readInt() == 0) null else {
            StaffBadge.CREATOR.createFromParcel(parcel)
          }
      )
    }

    override fun newArray(size: Int): Array<AnsweredUserEntity?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AnsweredUserEntity> = Creator()
  }
}
