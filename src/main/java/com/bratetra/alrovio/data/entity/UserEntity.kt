/*
 * Holds a user's profile and sign-up data as Gson-mapped fields and lets it travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order and with the same encoding, or every later field is read from the wrong
 * bytes. Nullable values and lists are preceded by an int flag, 1 for present and 0 for null, and
 * lists also by their size. The companion object exposes the CREATOR the framework needs and
 * builds a partial user from an AnsweredUserEntity.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserEntity (
    @SerializedName("id")
    var id: Long = 0,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("image_url")
    var imageUrl: String? = null,

    @SerializedName("email")
    var email: String = "",

    @SerializedName("password")
    var password: String = "",

    @SerializedName("password_confirmation")
    var passwordConfirmation: String = "",

    @SerializedName("country_id")
    var countryId: Long? = null,

    @SerializedName("native_languages_attributes")
    var nativeLanguagesAttributes: List<LanguageEntity>? = null,

    @SerializedName("study_languages_attributes")
    var studyLanguagesAttributes: List<LanguageEntity>? = null,

    @SerializedName("user_interested_countries_attributes")
    var countryList: List<CountryEntity>? = null,

    @SerializedName("native_languages")
    var nativeLanguages: List<LanguageEntity>? = null,

    @SerializedName("study_languages")
    var studyLanguages: List<LanguageEntity>? = null,

    @SerializedName("premium")
    var premium: Boolean = false,

    @SerializedName("confirmed_at")
    var confirmedAt: String? = ""
): Parcelable {

    // Prefers the languages returned by the server, falling back to the submitted attributes
    fun nativelanguages(): List<LanguageEntity>? {
        return this.nativeLanguages ?: this.nativeLanguagesAttributes
    }

    // Prefers the languages returned by the server, falling back to the submitted attributes
    fun studylanguages(): List<LanguageEntity>? {
        return this.studyLanguages ?: this.studyLanguagesAttributes
    }

    /**
     * Rebuilds a user in the same field order writeToParcel uses. The non-null String fields use
     * !! because the writer only ever writes non-null values for them, while imageUrl and
     * confirmedAt may come back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readLong() else null,
            if (parcel.readInt() != 0) {
                // The size is read only after a flag of 1. A list written as flag 1 and size 0
                // reads back as an empty list, not null.
                val size = parcel.readInt()
                // MutableList calls the factory size times in index order, and each call consumes
                // one entity from the parcel, so a size of 2 reads the next two LanguageEntity
                // records.
                MutableList(size, { LanguageEntity.CREATOR.createFromParcel(parcel) })
            } else null,
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                MutableList(size, { LanguageEntity.CREATOR.createFromParcel(parcel) })
            } else null,
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                MutableList(size, { CountryEntity.CREATOR.createFromParcel(parcel) })
            } else null,
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                MutableList(size, { LanguageEntity.CREATOR.createFromParcel(parcel) })
            } else null,
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                MutableList(size, { LanguageEntity.CREATOR.createFromParcel(parcel) })
            } else null,
            parcel.readInt() != 0,
            parcel.readString()
    )

    /**
     * Each nullable list is written as a flag, then its size, then its items. For example, two
     * languages give 1, 2, entry, entry, while a null list gives a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(passwordConfirmation)
        // writeLong cannot hold null, so the flag tells the reader whether a long follows.
        if (countryId != null) {
            parcel.writeInt(1)
            // The !! is needed because countryId is a mutable property, and a null check does not
            // smart-cast it.
            parcel.writeLong(countryId!!)
        } else {
            parcel.writeInt(0)
        }
        nativeLanguagesAttributes?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: let {
            parcel.writeInt(0)
        }
        studyLanguagesAttributes?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: let {
            parcel.writeInt(0)
        }
        countryList?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: let {
            parcel.writeInt(0)
        }
        nativeLanguages?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: let {
            parcel.writeInt(0)
        }
        studyLanguages?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: let {
            parcel.writeInt(0)
        }
        // Parcel has no boolean write here, so premium is stored as 1 or 0 and read back by
        // comparing with 0.
        parcel.writeInt(if (premium) 1 else 0)
        // writeString accepts null, so a null confirmedAt survives the round trip as null.
        parcel.writeString(confirmedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same 14 fields that hashCode mixes, so equal users always produce equal hash
     * codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (email != other.email) return false
        if (password != other.password) return false
        if (passwordConfirmation != other.passwordConfirmation) return false
        if (countryId != other.countryId) return false
        if (nativeLanguagesAttributes != other.nativeLanguagesAttributes) return false
        if (studyLanguagesAttributes != other.studyLanguagesAttributes) return false
        if (countryList != other.countryList) return false
        if (nativeLanguages != other.nativeLanguages) return false
        if (studyLanguages != other.studyLanguages) return false
        if (premium != other.premium) return false
        if (confirmedAt != other.confirmedAt) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next field's hash. Null
        // fields add 0.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + email.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + passwordConfirmation.hashCode()
        result = 31 * result + (countryId?.hashCode() ?: 0)
        result = 31 * result + (nativeLanguagesAttributes?.hashCode() ?: 0)
        result = 31 * result + (studyLanguagesAttributes?.hashCode() ?: 0)
        result = 31 * result + (countryList?.hashCode() ?: 0)
        result = 31 * result + (nativeLanguages?.hashCode() ?: 0)
        result = 31 * result + (studyLanguages?.hashCode() ?: 0)
        result = 31 * result + premium.hashCode()
        result = 31 * result + (confirmedAt?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEntity> = Creator()

        /**
         * Copies only the public profile parts of an answerer: languages, interested countries,
         * name, id, image and country. Email, passwords, premium and the submitted attributes keep
         * their defaults.
         */
        fun createUserFromAnswerer(answeredUser: AnsweredUserEntity): UserEntity {
            val user = UserEntity()
            user.nativeLanguages = answeredUser.nativeLanguages
            user.studyLanguages = answeredUser.studyLanguages
            user.countryList = answeredUser.countryList
            user.name = answeredUser?.name ?: ""
            // A missing id becomes 0, the same value as the default for a new UserEntity.
            user.id = answeredUser.id ?: 0
            user.imageUrl = answeredUser.imageUrl
            user.countryId = answeredUser.countryId
            return user
        }
    }

    /**
     * The framework calls createFromParcel to read a single user and newArray to allocate arrays
     * for lists of users.
     */
    class Creator : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(parcel: Parcel): UserEntity {
            return UserEntity(parcel)
        }

        override fun newArray(size: Int): Array<UserEntity?> {
            // The array slots start as null, and the framework fills them itself.
            return arrayOfNulls(size)
        }
    }
}
