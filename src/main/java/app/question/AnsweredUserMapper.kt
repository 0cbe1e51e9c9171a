/*
 * Acts as an RxJava filter and mapper chosen by flag: flag 0 keeps answers with an answered user,
 * flag 1 maps them to TagInfo, and other flags keep tags with an id other than UserPref.user.id
 * and unwrap that id.
 */
package app.question

import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.preference.UserPref

import cylavan.TagInfo

import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.functions.Function

class AnsweredUserMapper(val flag: Int) : Function<Any, Any>, Predicate<Any> {

    companion object {
        @JvmField val HAS_ANSWERED_USER = AnsweredUserMapper(0)
        @JvmField val TO_ANSWERED_USER_ITEM = AnsweredUserMapper(1)
        @JvmField val TO_USER_ID = AnsweredUserMapper(2)
        @JvmField val TO_USER_KEY = AnsweredUserMapper(3)
    }

    override fun test(data: Any): Boolean = when (flag) {
        0 -> (data as AnswerEntity).answeredUser != null
        else -> {
            val tagId = (data as TagInfo).tagId
            tagId != null && tagId != UserPref.user.id
        }
    }

    /**
     * The !! throws on a null tagId, which test rejects when it runs first.
     */
    override fun apply(data: Any): Any = when (flag) {
        1 -> {
            val entity = data as AnswerEntity
            TagInfo(entity.answeredUser?.id, entity.answeredUser?.name
                    ?: "", entity.answeredUser?.imageUrl ?: "")
        }
        else -> (data as TagInfo).tagId!!
    }
}
