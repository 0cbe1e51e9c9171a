/*
 * Fetches a profile on the IO dispatcher, then tells the presenter's view which answer option to
 * use at position. The option is chosen by comparing expectedId with profileId and otherId, and
 * expectedOwnerId also counts. A failure from the fetch or the view calls is reported through the
 * presenter instead of being thrown.
 */
package app.questiondetail

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class LoadProfileTask(
    private val profileId: Long?,
    private val otherId: Long?,
    private val presenter: QuestionDetailPresenter,
    private val position: Int,
    private val expectedId: Long?,
    private val expectedOwnerId: Long?
) {
    suspend fun execute() {
        // Cancellation is caught ahead of the general handler so a cancelled coroutine is not
        // reported as an error.
        try {
            // Only a profileId of exactly -1 skips the fetch and selects option 4; a null
            // profileId is still fetched.
            if (profileId == null || profileId != -1L) {
                withContext(Dispatchers.IO) {
                    presenter.fetchProfile(profileId)
                }
                if (otherId != null) {
                    when {
                        // Both halves require expectedId == profileId, so this branch runs
                        // whenever expectedId equals profileId, whatever otherId is. For example,
                        // profileId 5, otherId 9 and expectedId 5 give option 3 if expectedOwnerId
                        // is set, else option 0.
                        expectedId == otherId && expectedId == profileId || expectedId != otherId && expectedId == profileId -> {
                            if (expectedOwnerId != null) {
                                presenter.view.onAnswerOptionSelected(
                                    position,
                                    3,
                                )
                            } else {
                                presenter.view.onAnswerOptionSelected(
                                    position,
                                    0,
                                )
                            }
                        }
                        // Reached only when expectedId differs from profileId but equals otherId.
                        // For example, profileId 5, otherId 9 and expectedId 9 give option 1.
                        expectedId == otherId -> {
                            presenter.view.onAnswerOptionSelected(
                                position,
                                1,
                            )
                        }
                        else -> {
                            presenter.view.onAnswerOptionSelected(
                                position,
                                2,
                            )
                        }
                    }
                } else {
                    // Without an otherId, option 2 is chosen whatever expectedId is.
                    presenter.view.onAnswerOptionSelected(
                        position,
                        2,
                    )
                }
            } else {
                presenter.view.onAnswerOptionSelected(position, 4)
            }
        } catch (e: CancellationException) {
            // no-op
        } catch (e: Exception) {
            // Failures other than HTTP errors show the common error; a 404 is treated as a missing question.
            if (e is HttpException) {
                if (e.code() == 404) {
                    presenter.onQuestionNotFound()
                } else {
                    presenter.showError(R.string.error_common_message)
                }
            } else {
                presenter.showError(R.string.error_common_message)
            }
        }
    }
}
