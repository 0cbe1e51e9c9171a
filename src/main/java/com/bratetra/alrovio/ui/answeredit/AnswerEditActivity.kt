package com.bratetra.alrovio.ui.answeredit

import android.os.Bundle
import android.view.View
import android.widget.Toast
import answer.AnswerEditFragment
import answer.BackHandler
import answer.LazySupplier
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import app.messaging.ActivityWithToolbar
import app.binding.AnswerEditBinding
import events.AnswerEditEvent as UpdateEvent
import app.listeners.BackPressHandler
import com.bratetra.alrovio.ui.questiondetail.answeredit.PostButtonContainer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import system.FinishUpdateRunnable

class AnswerEditActivity : ActivityWithToolbar(), BackHandler, PostButtonContainer {

    private val binding by lazy(LazySupplier(this, 0))

    private val question by lazy(LazySupplier(this, 1))

    private val answer by lazy(LazySupplier(this, 2))

    private val extraData by lazy(LazySupplier(this, 3))

    override fun postButton(): View = (binding as AnswerEditBinding).actionButton

    override fun handleBackPress(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing question or answer ends the activity before EventBus registration, so nothing
        // has to be undone.
        val question = this.question as QuestionEntity?
        val answer = this.answer as AnswerEntity?
        if (question == null || answer == null) {
            Toast.makeText(this@AnswerEditActivity, R.string.error_common_message, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Registering twice throws in EventBus, which is why onResume checks first.
        EventBus.getDefault().register(this)
        setToolbar((binding as AnswerEditBinding).toolbar)
        actionBarHelper?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        // Added only on first creation; after recreation the fragment manager restores it, and
        // adding it again would duplicate it.
        if (savedInstanceState == null) {
            val fragment = AnswerEditFragment()
            val args = Bundle()
            args.putString("problem", null)
            args.putParcelable("question", question)
            args.putParcelable("answer", answer)
            args.putBoolean("problem_answer_audio_edit", false)
            args.putBoolean("problem_answer_audio_edit", false)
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
    fun onFinishUpdate(event: UpdateEvent) {
        val answer = this.answer as AnswerEntity? ?: return

        // Handlers run on the main thread here, so the runnable executes right away rather than
        // being posted.
        runOnUiThread(
            FinishUpdateRunnable(event, this@AnswerEditActivity, answer, 4)
        )
    }

    override fun onPause() {
        super.onPause()
        // No update events are delivered while the activity is paused.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
