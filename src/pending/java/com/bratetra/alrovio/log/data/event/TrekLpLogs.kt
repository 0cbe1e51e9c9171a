package com.bratetra.alrovio.log.data.event

import com.cookpad.puree.Puree
import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

/**
 * The private constructor makes sendLanding the only way to build and send this log.
 */
class TrekLpLogs private constructor(
        @SerializedName("params") val param: Params
): PureeLog {
    @SerializedName("type") val type: String = "trek"

    companion object {
        /**
         * action is fixed to "trekLanding"; label is serialized as null when omitted.
         */
        fun sendLanding(source: String, label: String? = null) {
            Puree.send(TrekLpLogs(Params("trekLanding", source, label)))
        }
    }

    class Params(
            @SerializedName("action") val action: String,
            @SerializedName("source") val source: String,
            @SerializedName("label") val label: String?
    )
}
