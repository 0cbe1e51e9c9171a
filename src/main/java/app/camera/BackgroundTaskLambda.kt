/*
 * Runs one of several fixed tasks on a held target, picked by an integer, as a suspend function.
 * Invoking it ignores its argument and calls invokeSuspend. Each branch casts the target to the
 * type it needs, so a target of the wrong type throws ClassCastException.
 */
package app.camera

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.preference.PostCachePref
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import app.purchase.QuestionCreateFragment
import kotlin.coroutines.Continuation

/** Coroutine body for background work; [variant] selects the task that runs on [target]. */
class BackgroundTaskLambda(private val target: Any, private val variant: Int) : suspend (Any?) -> Any? {
    /**
     * The continuation is dropped; only target and variant are kept.
     */
    constructor(target: Any, completion: Continuation<*>?, variant: Int) : this(target, variant)


    override suspend fun invoke(scope: Any?): Any? = invokeSuspend()

    suspend fun invokeSuspend(): Any? {
        // Only the variants own files pass (3, 8, 10, 15) stand here; the others are in
        // BackgroundTaskLambdaLibraryParts.kt, and any other variant does nothing and returns Unit.
        when (variant) {
            15 -> {
                val token = target as AccessToken
                val request = GraphRequest.newMeRequest(token, null)
                val bundle = Bundle()
                bundle.putString("fields", "email")
                request.parameters = bundle
                // executeAndWait blocks the calling thread until the Graph API responds. A null
                // jsonObject yields a null email, but getString throws if the object lacks
                // "email".
                val jsonObject = request.executeAndWait().jsonObject
                return SignUpUserEntity(
                    email = jsonObject?.getString("email"),
                    oauthFrom = "facebook",
                    facebookToken = token.token
                )
            }
            // Only row 1 of the answer adapter is redrawn.
            10 -> {
                (target as QuestionDetailFragment).answerAdapter.notifyItemChanged(1)
                return Unit
            }
            8 -> {
                val questionCreateFragment = target as QuestionCreateFragment
                // A null supplement text is stored as an empty string.
                PostCachePref.putQuestionDraft(questionCreateFragment.questionType, questionCreateFragment.getQuestionTexts(), questionCreateFragment.getSupplementText() ?: "")
                return Unit
            }
            3 -> {
                ProfileCachePref.reset()
                return Unit
            }
            else -> return Unit
        }
    }
}
