/*
 * Describes a payment-issue reminder event as a Puree log whose outer type is always
 * "payment_issue_remind".
 */
package app.analytics

import android.annotation.SuppressLint
import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName

@SuppressLint("DefaultLocale")
data class PaymentIssueLogs(@SerializedName("params")
                            private val params: Params) :
    PureeLog {
    @SerializedName("type")
    private val type = "payment_issue_remind"

    /**
     * This type key sits inside params and is separate from the outer event type. The caller
     * supplies it along with action.
     */
    data class Params(@SerializedName("type")
                      private val type: String,
                      @SerializedName("action")
                      private val action: String) {

        @SerializedName("test")
        private val test: String? = null
    }
}
