/*
 * Picks which answer-option dialog mode to show for the item at position. An answerId of -1 opens
 * mode 4 at once. Otherwise the profile is fetched on the IO dispatcher, and the mode comes from
 * how targetId relates to answerId and lastId and from whether extra is set. Cancellation stays
 * silent, a 404 closes the screen, and any other failure shows the common message.
 */
package app.answer2

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class QuestionStatusLoader(
    private val answerId: Long?,
    private val lastId: Long?,
    private val presenter: QuestionDetailPresenter,
    private val position: Int,
    private val targetId: Long?,
    private val extra: Long?
) {
    suspend fun load() {
        try {
            if (answerId == -1L) {
                presenter.view.showAnswerOptionDialog(position, 4)
                return
            }

            // A null answerId throws NullPointerException here, which ends in the common error
            // message.
            val profile: ProfileEntity = withContext(Dispatchers.IO) { presenter.useCase.loadProfile(answerId!!) }
            if (lastId != null) {
                // Both halves require targetId == answerId, so this holds whenever they match,
                // regardless of lastId. For example, targetId 5, answerId 5 and lastId 7 give mode
                // 0, or mode 3 when extra is set.
                if (targetId == lastId && targetId == answerId ||
                    targetId != lastId && targetId == answerId
                ) {
                    if (extra == null) {
                        presenter.view.showAnswerOptionDialog(position, 0)
                    } else {
                        presenter.view.showAnswerOptionDialog(position, 3)
                    }
                } else if (targetId == lastId) {
                    // For example, targetId 7, lastId 7 and answerId 5 land here.
                    presenter.view.showAnswerOptionDialog(position, 1)
                } else {
                    presenter.view.showAnswerOptionDialog(position, 2)
                }
            } else {
                // Without lastId the mode is 2, whatever targetId is.
                presenter.view.showAnswerOptionDialog(position, 2)
            }
        } catch (e: CancellationException) {
            // Cancellation ends the load without any feedback.
        } catch (e: Exception) {
            // Exceptions other than HttpException show the common error message.
            if (e is HttpException) {
                if (e.code() == 404) {
                    presenter.closeOnQuestionNotFound()
                } else {
                    presenter.showError(R.string.error_common_message)
                }
            } else {
                presenter.showError(R.string.error_common_message)
            }
        }
    }
}
