/*
 * Implements AnswerEditUseCase by passing user, language, country and ticket queries straight to
 * an AnswerEditRepository, and by handing answer and problem edits to update services. The
 * repository defaults to a new AnswerEditRepositoryImpl but can be supplied through the
 * constructor. Both update methods return nothing, so their outcome never reaches the caller
 * through this class.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.entity.param.AnswerEditParamsCreate
import com.bratetra.alrovio.data.entity.param.ProblemParams
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.data.repository.AnswerEditRepositoryImpl
import com.bratetra.alrovio.data.service.AnswerUpdateIntentService
import com.bratetra.alrovio.data.service.ProblemUpdateIntentService
import com.bratetra.alrovio.domain.repository.AnswerEditRepository
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.LanguageInfo
import rx.Observable

/**
 * Use case for editing answers and problems.
 */
class AnswerEditUseCaseImpl(val repository: AnswerEditRepository = AnswerEditRepositoryImpl()) : AnswerEditUseCase {

    /**
     * If the repository keeps the Repository default, this throws when no current user is set.
     */
    override fun getUser(): User = repository.getUser()

    override fun getUserLanguages(): MutableList<LanguageInfo> = repository.getUserLanguages()

    override fun getUserCountries(): MutableList<CountryInfo> = repository.getUserCountries()

    override fun getTicketCount(userId: Long): Observable<Long> = repository.getTicketCount(userId)

    override fun updateAnswer(
        questionId: Long,
        answerId: Long,
        imageFilePath: String,
        audioFilePath: String,
        deletedImageId: Long?,
        deletedAudioId: Long?,
        param: AnswerEditParamsCreate
    ) {
        // The user id is read through getUser at call time, so this fails the same way when no
        // user is available.
        AnswerUpdateIntentService.updateAnswer(
            AppController.getInstance(),
            getUser().id,
            questionId,
            answerId,
            param,
            imageFilePath,
            audioFilePath,
            deletedImageId,
            deletedAudioId
        )
    }

    override fun updateProblem(
        problemId: Long,
        answerId: Long,
        imageFilePath: String,
        audioFilePath: String,
        deletedImageId: Long?,
        deletedAudioId: Long?,
        param: ProblemParams
    ) {
        // Unlike updateAnswer, no user id is sent to the service.
        ProblemUpdateIntentService.updateProblem(
            AppController.getInstance(),
            problemId,
            param,
            imageFilePath,
            audioFilePath,
            deletedImageId,
            deletedAudioId
        )
    }
}
