/*
 * Carries the state of AttachmentWorker.saveAttachment across suspensions: twelve L fields for
 * object locals, one J field for a Long, label for the resume point and result for the value
 * delivered on resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package attachment

import com.bratetra.alrovio.data.entity.AttachableEntity
import com.bratetra.alrovio.data.worker.attachment.AttachmentWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended locals of AttachmentWorker.saveAttachment between resumptions.
class AttachmentSaveContinuation(val `this$0`: AttachmentWorker, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)

    var label: Int = 0
    var `L$0`: Any? = null
    var `L$1`: AttachableEntity? = null
    var `L$2`: Any? = null
    var `L$3`: Any? = null
    var `L$4`: Any? = null
    var `L$5`: Any? = null
    var `L$6`: Any? = null
    var `L$7`: Any? = null
    var `L$8`: Any? = null
    var `L$9`: Any? = null
    var `L$10`: Any? = null
    var `L$11`: Any? = null
    var `J$0`: Long = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label flags this call as a resumption before saveAttachment is
        // re-entered.
        label = label or Integer.MIN_VALUE
        // This continuation goes in as the last argument, and saveAttachment's return value passes
        // straight back to the caller of invokeSuspend.
        return `this$0`.saveAttachment(null, 0L, null, null, null, null, this)
    }
}
