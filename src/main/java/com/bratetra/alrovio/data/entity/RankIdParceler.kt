/*
 * Parcelize parceler for RankId that stores the inner nullable Int with writeValue, so a null rank
 * survives.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import kotlinx.parcelize.Parceler

object RankIdParceler : Parceler<RankId> {
    override fun RankId.write(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeValue(value)
    }

    override fun create(parcel: Parcel): RankId {
        // Any value read back that is not an Int becomes null.
        return RankId(parcel.readValue(Int::class.java.classLoader) as? Int)
    }
}
