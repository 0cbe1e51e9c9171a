/*
 * Wraps the translation result found under the JSON "result" key.
 */
package com.bratetra.alrovio.data.entity

import com.google.gson.annotations.SerializedName

data class TranslatedComment(
        @SerializedName("result") val result: TranslatedResult
)
