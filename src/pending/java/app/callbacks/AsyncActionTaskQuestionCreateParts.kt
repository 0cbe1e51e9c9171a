package app.callbacks

// The step of app.callbacks.AsyncActionTask that app/callbacks/QuestionCreateFragment passes (step 0,
// saving the draft), moved here as it stood. That fragment is the second copy of the question
// composer, which stays out of the build (the program opens app/purchase/QuestionCreateFragment), and
// no other file passes step 0; this file stays out with it.

import com.bratetra.alrovio.data.preference.PostCachePref

class AsyncActionTaskQuestionCreateParts(val subject: Any?, val stepIndex: Int) {
    suspend fun invokeSuspend(): Any? {
        when (stepIndex) {
            0 -> {
                val fragment = subject as QuestionCreateFragment
                // A null supplement text is stored as an empty string, so the saved draft never
                // contains a null supplement.
                PostCachePref.putQuestionDraft(fragment.getQuestionType(), fragment.getQuestionTexts(), fragment.getSupplementText() ?: "")
                return Unit
            }
        }
        return Unit
    }
}
