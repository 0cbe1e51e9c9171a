/*
 * Keeps the suspended state of AttachmentWorker.processAttachment so that it can resume: the L
 * fields hold object locals, the J fields hold four Long locals, label records the resume point
 * and result stores the value delivered on resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package attachment

import com.bratetra.alrovio.data.entity.AttachableEntity
import com.bratetra.alrovio.data.worker.attachment.AttachmentWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended locals of AttachmentWorker.processAttachment between resumptions.
class AttachmentContinuation(val `this$0`: AttachmentWorker, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var `L$0`: Any? = null
    var `L$1`: AttachableEntity? = null
    var `L$2`: Any? = null
    var `J$0`: Long = 0
    var `J$1`: Long = 0
    var `J$2`: Long = 0
    var `J$3`: Long = 0
    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label flags this call as a resumption before processAttachment
        // is re-entered with this continuation.
        label = label or Integer.MIN_VALUE
        // The value processAttachment returns passes straight back to the caller of invokeSuspend.
        return `this$0`.processAttachment(null, 0L, null, 0L, 0L, 0L, this)
    }
}
