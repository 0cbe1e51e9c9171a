/*
 * A Puree log with a nullable outer type and a nested Params that carries its own type.
 */
package app.analytics

import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

class TypeOnlyLogs : PureeLog {

    /**
     * No constructor sets these fields, so a new instance starts with both params and type null.
     */
    @SerializedName("params")
    private var params: Params? = null

    @SerializedName("type")
    private var type: String? = null

    data class Params(@SerializedName("type")
                      private var type: String,) {
        @SerializedName("test")
        private var test: String? = null
    }
}
