/*
 * Hosts `AnswerEditFragment` for editing an answer, which is tied either to a question or to a
 * course problem whose Gson string comes from `createIntent`. `onCreate` checks the extras, sets
 * up the toolbar, adds the fragment and registers a back-press callback. The activity then waits
 * for EventBus events that end the edit. Registration follows the lifecycle: it is registered in
 * `onCreate`, dropped in `onPause` and restored in `onResume`, so events arrive only while the
 * activity is in the foreground.
 */
package com.bratetra.alrovio.ui.answeredit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import answer.AnswerEditFragment
import answer.BackHandler
import answer.LazySupplier
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.ProblemEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import app.messaging.ActivityWithToolbar
import app.binding.AnswerEditBinding
import events.AnswerEditEvent
import app.listeners.BackPressHandler
import com.bratetra.alrovio.ui.questiondetail.answeredit.PostButtonContainer
import com.bratetra.alrovio.util.event.UpdateProblemEvent
import com.bratetra.alrovio.util.stickers.GsonParcels
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import system.FinishUpdateRunnable

class AnswerEditActivity : ActivityWithToolbar(), BackHandler, PostButtonContainer {

    /**
     * Each of these values is computed on its first read and cached by Kotlin's `lazy`.
     */
    private val binding by lazy(LazySupplier(this, 0))

    private val question by lazy(LazySupplier(this, 1))

    private val answer by lazy(LazySupplier(this, 2))

    private val extraData by lazy(LazySupplier(this, 3))

    override fun postButton(): View = (binding as AnswerEditBinding).actionButton

    /**
     * Runs the dispatcher's callbacks, including the one added in `onCreate`, and always reports
     * true.
     */
    override fun handleBackPress(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null extra passes the nullable cast, but a value of another type throws
        // `ClassCastException`.
        val question = this.question as QuestionEntity?
        val answer = this.answer as AnswerEntity?
        // A problem answer (createIntent) comes with the problem instead of a question.
        val problem = intent.getStringExtra("problem")
        // An answer and at least one of question or problem are needed; an intent from
        // `createIntent` has a problem and no question, so it passes.
        if ((question == null && problem == null) || answer == null) {
            Toast.makeText(this@AnswerEditActivity, R.string.error_common_message, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Registering after the early return keeps a finished activity off the bus.
        EventBus.getDefault().register(this)
        setToolbar((binding as AnswerEditBinding).toolbar)
        actionBarHelper?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would create a second copy.
        if (savedInstanceState == null) {
            val fragment = AnswerEditFragment()
            val args = Bundle()
            args.putString("problem", problem)
            args.putParcelable("question", question)
            args.putParcelable("answer", answer)
            // The flag is false when the extra is absent, as on the question path.
            args.putBoolean("problem_answer_audio_edit", intent.getBooleanExtra("problem_answer_audio_edit", false))
            fragment.arguments = args
            with(supportFragmentManager.beginTransaction()) {
                replace(
                    R.id.answerEditFragment,
                    fragment,
                    AnswerEditFragment.TAG
                )
                commit()
            }
        }

        onBackPressedDispatcher.addCallback(BackPressHandler(this, 10))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishUpdate(event: AnswerEditEvent) {
        // Without an answer there is nothing to update, so the event is ignored.
        val answer = this.answer as AnswerEntity? ?: return

        // The subscriber already runs on the main thread, so `runOnUiThread` runs the task right
        // away.
        runOnUiThread(
            FinishUpdateRunnable(event, this@AnswerEditActivity, answer, 4)
        )
    }

    /** A problem's homework edit ends with UpdateProblemEvent; a null response is a failed edit (the worker shows the error). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishProblemUpdate(event: UpdateProblemEvent) {
        if (event.homeworksResponse != null) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The check is needed because `onResume` also follows `onCreate`, which has already
        // registered, and EventBus throws on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    companion object {
        /** Opens the editor on an answer of a course problem (or its homework); the problem goes as a Gson string. */
        @JvmStatic
        fun createIntent(context: Context, problem: ProblemEntity, answer: AnswerEntity, isVoiceOrText: Boolean): Intent =
            Intent(context, AnswerEditActivity::class.java)
                .putExtra("problem", GsonParcels.wrap(problem))
                .putExtra("answer", answer)
                .putExtra("problem_answer_audio_edit", isVoiceOrText)
    }
}
