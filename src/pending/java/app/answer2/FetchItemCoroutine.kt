/*
 * Extension functions on QuestionDetailViewModel that undo a like or a disagree. Each launches a
 * coroutine, calls the repository on the IO dispatcher, and posts a SUCCESS ItemUpdate with the
 * flag set to false, or a FAILED one carrying only the timestamp. After a success it reloads the
 * current user's profile.
 */
package app.answer2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * いいねを取り消し、結果を通知する
 * @param questionId
 * @param timestamp
 */
fun QuestionDetailViewModel.cancelLike(questionId: Long, timestamp: Long) {
    launch {
        try {
            withContext(Dispatchers.IO) { itemRepository.cancelLike(questionId, timestamp) }
            likeEvent.i(ItemUpdate(itemState = AnswerStatus.SUCCESS, timestamp = timestamp, liked = false))
            val id = currentUser.id
            // The reload runs as a separate coroutine on the view model, so this coroutine does
            // not wait for it.
            this@cancelLike.launch { loadProfile(id, false) }
        } catch (t: Throwable) {
            likeEvent.i(ItemUpdate(itemState = AnswerStatus.FAILED, timestamp = timestamp))
        }
    }
}

/**
 * 反対を取り消し、結果を通知する
 * @param questionId
 * @param timestamp
 */
fun QuestionDetailViewModel.cancelDisagree(questionId: Long, timestamp: Long) {
    launch {
        try {
            withContext(Dispatchers.IO) { itemRepository.cancelDisagree(questionId, timestamp) }
            disagreeEvent.i(ItemUpdate(itemState = AnswerStatus.SUCCESS, timestamp = timestamp, disagreed = false))
            val id = currentUser.id
            this@cancelDisagree.launch { loadProfile(id, false) }
        } catch (t: Throwable) {
            disagreeEvent.i(ItemUpdate(itemState = AnswerStatus.FAILED, timestamp = timestamp))
        }
    }
}
