/*
 * Shows a hint in this edit text that depends on the question being answered: who asked it, its
 * type, its answer count and whether one of its keywords is chosen. setHintTextByQuestion tests
 * its cases in a fixed order and stops at the first match. Each match goes through setCustomHint,
 * which also sets the hint colour. The view also claims every touch event it receives.
 */
package com.bratetra.alrovio.util.customView

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import app.audio.AppPreferences
import app.ui.widget.KeywordChoicedFilter
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import io.reactivex.rxjava3.core.Observable

class DynamicalAnswerEditText : AppCompatEditText {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returns true for every event, so this view keeps the whole gesture. The base handling
        // performs the click on ACTION_UP, once per tap (none on the tap that focuses the field).
        super.onTouchEvent(event)
        return true
    }

    /**
     * Returns true whatever the base implementation reports, so a click always counts as handled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * If setting the given hint resource throws NullPointerException, the hint falls back to
     * common_new_comment. The hint colour is already set before the attempt.
     */
    fun setCustomHint(hintTextId: Int) {
        setHintTextColor(context.getColor(R.color.hintColor))
        try {
            setHint(hintTextId)
        } catch (e: NullPointerException) {
            setHint(R.string.common_new_comment)
        }

    }

    fun setCustomHint(str: String) {
        setHintTextColor(context.getColor(R.color.hintColor))
        try {
            setHint(str)
        } catch (e: NullPointerException) {
            setHint(R.string.common_new_comment)
        }

    }

    /**
     * The branch order matters, because a question can satisfy several later conditions and only
     * the first match applies. userId stays 0 when the question has no user or the user has no id.
     * In that case the question is treated as having an unknown author.
     */
    fun setHintTextByQuestion(question: QuestionEntity) {
        var userId: Long = 0
        if (null != question.user) {
            userId = question.user?.id?.let { Observable.just(it) }
                ?.defaultIfEmpty(userId)?.blockingSingle() ?: 0
        }
        val isMyQuestion = UserPref.user.id == userId
        val isOwnQuestion = question.user != null && question.user?.id != null && isMyQuestion

        // answersCount is force-unwrapped, so an own question with a null count throws here. For
        // example, 3 answers gives answer_recommend_me and 0 answers gives common_new_comment.
        if (isOwnQuestion && question.answersCount!!.toInt() != 0) {
            setCustomHint(R.string.answer_recommend_me)
            return
        }
        if (isOwnQuestion && question.answersCount!!.toInt() == 0) {
            setCustomHint(R.string.common_new_comment)
            return
        }

        // Takes the first keyword that passes KeywordChoicedFilter and uses its choiced flag. The
        // result is false when no keyword passes or the type is not "ChoiceQuestion".
        val isChoicedQuestion =
            !TextUtils.isEmpty(question.type) && question.type == "ChoiceQuestion" && Observable.fromIterable(
                question.keywords
            ).filter(KeywordChoicedFilter).map(KeywordEntity::choiced)
                .defaultIfEmpty(false).blockingFirst()
                ?: false
        // A choice question asked by someone else that has no chosen keyword yet asks the user to
        // choose an answer.
        if (!TextUtils.isEmpty(question.type) && question.type == "ChoiceQuestion" && !isChoicedQuestion && !isMyQuestion) {
            setCustomHint(R.string.common_choose_answer)
            return
        }

        // This evaluates the same expression as isChoicedQuestion, so it is true exactly when that
        // value was true.
        val hasChoiceAnd = !TextUtils.isEmpty(question.type) && question.type == "ChoiceQuestion" && Observable.fromIterable(
            question.keywords
        ).filter(KeywordChoicedFilter).map(KeywordEntity::choiced).defaultIfEmpty(false)
            .blockingFirst()
            ?: false
        if (hasChoiceAnd) {
            setCustomHint(R.string.common_additional_info)
            return
        }

        // Another user's non-choice question gets the new-answer hint only when its author id is
        // known (not 0).
        if (!TextUtils.isEmpty(question.type) && question.type != "ChoiceQuestion" && !isMyQuestion && userId != 0.toLong()) {
            setCustomHint(R.string.common_new_answer)
            return
        }

        if (!TextUtils.isEmpty(question.type) && question.type != "ChoiceQuestion" && isMyQuestion) {
            setCustomHint(R.string.common_new_comment)
            return
        }

        // This is the last fallback, for an unknown author. If no earlier branch matched and
        // userId is non-zero, the hint is left unchanged.
        if (userId == 0.toLong()) {
            if (!AppPreferences.isTutorialFinished()) {
                setCustomHint(R.string.common_new_answer)
                return
            } else {
                setCustomHint(R.string.common_new_comment)
            }
        }
    }
}
