package app.signup

import io.reactivex.rxjava3.functions.Function

/**
 * One class fills many roles; the constructor sets kind and delegate, and each role casts delegate
 * to its own type, so calling a member built for another kind throws ClassCastException. The roles
 * that only library code reaches, and the translation listener (kind 16, passed only by the question
 * detail answer row of app/questiondetail2, which stays out), stand in AnswerMapFunctionLibraryParts.kt.
 */
class AnswerMapFunction : Function<Any, Any>, IxbeVoConverter {
    val kind: Int

    var delegate: Any? = null

    constructor(delegate: Any?, id: Int) {
        kind = id
        this.delegate = delegate
    }

    override fun apply(value: Any): Any {
        return when (kind) {
            // Kinds 8 and 9 (the answer request's chosen keyword and video) are passed only by
            // app/questiondetail/QuestionDetailClickListener, which no built file constructs (the
            // question detail builds app/answer2/QuestionDetailClickHandler); they stand in
            // AnswerMapFunctionLibraryParts.kt with the library kinds.
            else -> throw IllegalArgumentException("kind not built: $kind")
        }
    }


}
