package app.usecase

import app.answer.AnswerType
import com.bratetra.alrovio.data.entity.AnswerParamsEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.worker.answer.AnswerWorker

/**
 * The answer editor's use case (the shrinker's name; the editor passes kind 22): the user whom the
 * editor sets, and the update of an answer, which goes to AnswerWorker as a PATCH with the new
 * files and the ids of the attachments that they replace.
 */
class ActivityTypeResolver(val kind: Int) {
    lateinit var user: UserPrefEntity

    fun updateAnswer(
        questionId: Long,
        answerId: Long,
        imagePath: String,
        audioPath: String,
        videoPath: String,
        imageId: Long?,
        audioId: Long?,
        videoId: Long?,
        params: AnswerParamsEntity
    ) = AnswerWorker.enqueue(
        AnswerType.PATCH, user.id, questionId, answerId, params,
        imagePath, audioPath, videoPath, imageId, audioId, videoId
    )
}
