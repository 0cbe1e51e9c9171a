/*
 * Holds the remaining AI answer and chat counts and the next chat recharge time, mapped from JSON
 * keys by Gson and sent between Android components as a Parcelable. The write and read sides must
 * handle fields in the same order.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AiRequestEntity(
    @SerializedName("ai_answer_remaining_count") val aiAnswerRemainingCount: Int?,
    @SerializedName("ai_chat_remaining_count") val aiChatRemainingCount: Int?,
    @SerializedName("ai_chat_next_recharge_at") val aiChatNextRechargeAt: String?
) : Parcelable {
    /**
     * Each nullable count is a presence flag followed by the value only when the flag is nonzero.
     * For example, a null answer count is stored as just 0, so the next readInt already belongs to
     * the chat count.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written even for null so the reader stays aligned with the fields that
        // follow.
        if (aiAnswerRemainingCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(aiAnswerRemainingCount)
        }
        if (aiChatRemainingCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(aiChatRemainingCount)
        }
        parcel.writeString(aiChatNextRechargeAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AiRequestEntity> {
        override fun createFromParcel(parcel: Parcel): AiRequestEntity =
            AiRequestEntity(parcel)

        override fun newArray(size: Int): Array<AiRequestEntity?> = arrayOfNulls(size)
    }
}
