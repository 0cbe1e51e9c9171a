/*
 * Parcelable pair of a keyword id and an optional name, both mutable, with defaults 0 and null.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChoicedKeywordEntity(var id: Long = 0, var name: String? = null) : Parcelable
