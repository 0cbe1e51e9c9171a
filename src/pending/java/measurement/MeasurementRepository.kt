/*
 * Turns two MeasurementManager callback calls into suspend functions: each suspends, passes c_2
 * built from the continuation as the callback, and uses Runnable::run so the callback runs on the
 * delivering thread.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import kotlinx.coroutines.suspendCancellableCoroutine
import u4.c_2

abstract class MeasurementRepository(val mMeasurementManager: MeasurementManager) {

    open suspend fun getApiStatus(): Int {
        return suspendCancellableCoroutine {
            mMeasurementManager.getMeasurementApiStatus(
                Runnable::run, c_2(it)
            )
        }
    }

    open suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> {
            mMeasurementManager.registerTrigger(
                uri, Runnable::run, c_2(it)
            )
        }
    }

}
