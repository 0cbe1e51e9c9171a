/*
 * Turns an activity response into a question entity built from its activity, for use wherever a
 * response-to-question mapping step is expected.
 */
package app.questiondetail

import app.functions.MapFunction
import com.bratetra.alrovio.data.entity.ActivityResponseEntity
import com.bratetra.alrovio.data.entity.QuestionEntity

object ActivityQuestionMapper : MapFunction<ActivityResponseEntity, QuestionEntity> {
    override fun apply(response: ActivityResponseEntity) = QuestionEntity.fromActivity(response.activity)
}
