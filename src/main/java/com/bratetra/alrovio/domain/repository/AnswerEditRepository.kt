package com.bratetra.alrovio.domain.repository

import com.bratetra.alrovio.data.realm.User
import rx.Observable

/**
 * Repository used when editing an answer.
 */
interface AnswerEditRepository : Repository {
    /**
     * Delegates to the shared Repository default, which reads the current user from UserModel and
     * throws if none is set.
     */
    override fun getUser(): User = super.getUser()
    /**
     * @return Observable of ticket count.
     */
    fun getTicketCount(userId: Long): Observable<Long>
}
