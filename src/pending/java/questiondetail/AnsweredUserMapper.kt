/*
 * Four shared instances pick their behaviour by caseIndex and can be chained as filter, map,
 * filter, map. Case 0 keeps answers that have an answering user. Case 1 turns each answer into a
 * NotificationRecord. Case 2 keeps records of users other than the signed-in one. Case 3 extracts
 * the user id.
 */
package questiondetail

import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.preference.UserPref
import ds.n_2
import ds.o_2
import app.notification.NotificationRecord

class AnsweredUserMapper(val caseIndex: Int) : o_2<Any, Any>, n_2<Any> {

    override fun test(o: Any): Boolean {
        when (caseIndex) {
            0 -> return (o as AnswerEntity).answeredUser != null
            else -> {
                // Keeps only users other than the signed-in one
                val userId = (o as NotificationRecord).userId
                return userId != null && userId != UserPref.user.id
            }
        }
    }

    /**
     * Any caseIndex except 1 unwraps userId with !!, so a record with a null id throws unless the
     * case-2 filter has removed it first.
     */
    override fun apply_2(o: Any): Any {
        when (caseIndex) {
            1 -> {
                val answerEntity = o as AnswerEntity
                return NotificationRecord(
                    answerEntity.answeredUser?.id,
                    answerEntity.answeredUser?.name ?: "",
                    answerEntity.answeredUser?.imageUrl ?: ""
                )
            }
            else -> return (o as NotificationRecord).userId!!
        }
    }

    companion object {
        @JvmField
        val answeredUserFilter = AnsweredUserMapper(0)

        @JvmField
        val answeredUserMapper = AnsweredUserMapper(1)

        @JvmField
        val otherUserFilter = AnsweredUserMapper(2)

        @JvmField
        val userIdExtractor = AnsweredUserMapper(3)
    }
}
