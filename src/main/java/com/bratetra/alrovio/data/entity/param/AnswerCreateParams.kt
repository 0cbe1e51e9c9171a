/*
 * Holds an answer's text, quick value and stamp id, and is parcelable so it can pass between
 * Android components.
 */
package com.bratetra.alrovio.data.entity.param

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Deprecated("old")
@Parcelize
data class AnswerCreateParams(var content: String? = null,
                              var quick: Long = 0,
                              var stamp_id: String? = null): Parcelable
