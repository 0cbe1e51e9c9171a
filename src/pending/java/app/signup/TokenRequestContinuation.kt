/*
 * Resumes SessionRepository.createToken: invokeSuspend records the result, marks the label and
 * calls createToken again with this continuation.
 */
package app.signup

import app.session.SessionRepository
import com.bratetra.alrovio.data.entity.CreateTokenParamsEntity
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TokenRequestContinuation(val owner: SessionRepository, continuation: ContinuationImpl) : ContinuationImpl(continuation) {
    var tokenParams: CreateTokenParamsEntity? = null
    var pageIndex: Int = 0
    var sessionRepository: SessionRepository? = null
    var signUpRepository: SessionRepository? = null
    var callbackResult: Any? = null

    var resumeFlags: Int = 0

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        suspendResult = p1
        // Flags the label so the suspended call knows it is being resumed
        resumeLabel = resumeLabel or Int.MIN_VALUE

        // The return value goes back to the coroutine machinery unchanged, so a suspension marker
        // from createToken propagates upward.
        return owner.createToken(null, this)
    }
    var suspendResult: Any? = null
    var resumeLabel = 0
}
