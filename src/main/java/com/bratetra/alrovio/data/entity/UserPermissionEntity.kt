/*
 * Holds a user's permission flags and one point threshold, which Gson maps from snake_case JSON
 * keys, and passes them between Android components as a Parcelable. writeToParcel flattens every
 * field to an int in declaration order. Creator rebuilds the object by reading the same four ints
 * in that same order, so both sides must change together.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserPermissionEntity(
    @SerializedName(value = "can_answer_study_language_questions")
    var canAnswerIxbeVoQuestions: Boolean = false,
    @SerializedName(value = "can_answer_study_language_questions_required_points")
    var canAnswerIxbeVoQuestionsRequiredPoints: Int = 0,
    @SerializedName(value = "can_update_native_language")
    var canUpdateNativeLanguage: Boolean = true,
    @SerializedName(value = "can_have_many_study_languages")
    var canHaveManyStudyLanguages: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans travel as 1 or 0, and on reading any nonzero int counts as true.
        dest.writeInt(if (canAnswerIxbeVoQuestions) 1 else 0)
        dest.writeInt(canAnswerIxbeVoQuestionsRequiredPoints)
        dest.writeInt(if (canUpdateNativeLanguage) 1 else 0)
        dest.writeInt(if (canHaveManyStudyLanguages) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserPermissionEntity> {
        override fun createFromParcel(parcel: Parcel): UserPermissionEntity {
            return UserPermissionEntity(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserPermissionEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPermissionEntity> = Creator()
    }
}
