/*
 * Supplies an extra from a LikeDisagreesActivity's intent when a lazy value first reads it: mode 0
 * yields the QuestionId stored under question_id, and any other mode yields the Boolean stored
 * under is_login_user.
 */
package daltevex

import com.bratetra.alrovio.data.entity.QuestionId
import com.bratetra.alrovio.ui.daltevex.LikeDisagreesActivity

// mode 0: question id extra, otherwise: login user flag extra
class ExtrasLazyProvider(
        private val activity: LikeDisagreesActivity,
        private val mode: Int
) : Function0<Any> {
    override fun invoke(): Any =
            when (mode) {
                // as? turns a value of the wrong type into null, so the elvis throw covers both an
                // absent extra and a mistyped one.
                0 -> activity.intent.extras?.get("question_id") as? QuestionId
                        ?: throw IllegalArgumentException("Extras don't have a value specified by key question_id")
                else -> activity.intent.extras?.get("is_login_user") as? Boolean
                        ?: throw IllegalArgumentException("Extras don't have a value specified by key is_login_user")
            }
}
