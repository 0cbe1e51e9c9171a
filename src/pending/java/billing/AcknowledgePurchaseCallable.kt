/*
 * Acknowledges a Play Billing purchase from a background call. It first checks the connection, the
 * purchase token and API v9 support in turn, and any failed check is logged and reported through
 * AcknowledgeCallback.onAcknowledged. When all checks pass, it reads the service under the client
 * lock and calls it with the package name, the token and a session-tagged extras bundle, then
 * turns the reply bundle into a billing result. Every path returns null, so outcomes travel only
 * through the client and the callback.
 */
package billing

import android.os.Bundle
import android.os.DeadObjectException
import android.text.TextUtils
import app.session.AcknowledgeCallback
import app.tracking.AcknowledgeParamsBuilder
import com.google.android.gms.internal.play_billing.zzar
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzjs
import java.util.concurrent.Callable
import navigation.ActivityNavigator

class AcknowledgePurchaseCallable(
    @JvmField val client: PlayBillingClient,
    callback: AcknowledgeCallback,
    @JvmField val purchase: AcknowledgeParamsBuilder
) : Callable<Any?> {
    override fun call(): Any? {
        val bundle: Bundle
        try {
            if (!client.isConnectionReady(ActivityNavigator.connectionCheck)) {
                val result = BillingResults.SERVICE_DISCONNECTED
                client.logFailure(3, zzjs.SERVICE_CONNECTION_NOT_READY, result)
                AcknowledgeCallback.onAcknowledged(result)
                return null
            }
            if (TextUtils.isEmpty(purchase.purchaseToken)) {
                zzc.zzn("BillingClient", "Please provide a valid purchase token.")
                val result = BillingResults.EMPTY_PURCHASE_TOKEN
                client.logFailure(3, zzjs.EMPTY_PURCHASE_TOKEN, result)
                AcknowledgeCallback.onAcknowledged(result)
                return null
            }
            if (!client.supportsApiV9) {
                val result = BillingResults.API_VERSION_NOT_SUPPORTED
                client.logFailure(3, zzjs.API_VERSION_NOT_V9, result)
                AcknowledgeCallback.onAcknowledged(result)
                return null
            }

            // Reads service while holding client.lock, then works on the local copy outside the
            // lock.
            val service: zzar? = synchronized(client.lock) {
                client.service
            }

            // A null service after a passed readiness check is reported as a service reset, and
            // the callback is not called.
            if (service == null) {
                client.reportError(BillingResults.SERVICE_DISCONNECTED, zzjs.SERVICE_RESET_TO_NULL, null)
                return null
            }

            val packageName = client.context.packageName
            val purchaseToken = purchase.purchaseToken
            val extraParams = Bundle()
            zzc.zzc(extraParams, "9.1.0", client.sessionId, client.sessionStartTime)
            bundle = service.zzd(9, packageName, purchaseToken, extraParams)
        } catch (e: DeadObjectException) {
            client.reportError(BillingResults.SERVICE_DISCONNECTED, zzjs.ACKNOWLEDGE_PURCHASE_SERVICE_CALL_EXCEPTION, e)
            return null
        } catch (e: Exception) {
            client.reportError(BillingResults.SERVICE_CALL_ERROR, zzjs.ACKNOWLEDGE_PURCHASE_SERVICE_CALL_EXCEPTION, e)
            return null
        }
        BillingResults.newResult(zzc.zzb(bundle, "BillingClient"), zzc.zzj(bundle, "BillingClient"))
        return null
    }
}
