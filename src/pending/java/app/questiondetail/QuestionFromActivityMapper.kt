/*
 * Builds a question entity from an activity response's activity, so it can serve as a mapping step
 * in a chain.
 */
package app.questiondetail

import app.functions.MapFunction
import com.bratetra.alrovio.data.entity.ActivityResponseEntity
import com.bratetra.alrovio.data.entity.QuestionEntity

object QuestionFromActivityMapper : MapFunction<ActivityResponseEntity, QuestionEntity> {
    override fun apply(response: ActivityResponseEntity) = QuestionEntity.fromActivity(response.activity)
}
