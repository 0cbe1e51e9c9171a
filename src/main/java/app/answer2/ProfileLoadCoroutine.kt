/*
 * Loads the profile for a question through the repository's API client and stores it on the view
 * model; when updateCount is set, numberOfQuestions is posted to errors, and any thrown error is
 * swallowed.
 */
package app.answer2

import kotlinx.coroutines.CoroutineScope

import retrofit2.await

class ProfileLoadCoroutine(val owner: QuestionDetailViewModel, val questionId: Long, val updateCount: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val call = (owner.questionRepository as QuestionRepository).apiClient.getProfileForStreamer(questionId, null)
            // Retrofit's await suspends until the call ends and throws on an unsuccessful
            // response, which the catch below absorbs.
            val response = call.await()
            owner.profile = response.profile
            if (updateCount) {
                owner.errors.postValue(owner.profile.numberOfQuestions)
            }
        } catch (error: Throwable) {
            // failures while loading the profile are ignored
        }
    }
}
