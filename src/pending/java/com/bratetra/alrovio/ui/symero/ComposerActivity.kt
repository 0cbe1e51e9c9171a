/*
 * Hosts the question composer screen. It sets up the toolbar, adds a ComposerFragment for the
 * QuestionType passed in the intent, and listens on EventBus for a QuestionPostedEvent. When that
 * event arrives, it returns the posted question to the caller as RESULT_OK and finishes. A back
 * press goes to the fragment's audio UI first, and a tutorial launch that backs out reports
 * RESULT_CANCELED. Callers build the launch intent through the companion factories, which set the
 * tutorial flag and question type extras.
 */
package com.bratetra.alrovio.ui.symero

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivitySymeRoBinding
import com.bratetra.alrovio.ui.Bases.BaseActivity
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.enums.QuestionType
import app.events.QuestionPostedEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.parceler.Parcels

class ComposerActivity : BaseActivity() {

    /**
     * The first access, in initToolbar, inflates the layout and sets it as the content view, so
     * nothing may touch binding before onCreate.
     */
    val binding by lazy { DataBindingUtil.setContentView<ActivitySymeRoBinding>(this, R.layout.activity_question_composer) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar()

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, so adding it again would create a second one.
        if (savedInstanceState == null) {
            // The launch intent must carry a QuestionType under EXT_QUESTION_TYPE, or this cast
            // throws.
            val type = intent.getSerializableExtra(EXT_QUESTION_TYPE) as QuestionType

            val fragment = ComposerFragment.newInstance(type)
            supportFragmentManager.beginTransaction()
                    .add(R.id.composeFragment, fragment, ComposerFragment.TAG)
                    .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume can run again after a pause without an onStop in between, so this check avoids
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // let the composer fragment consume the back press for its audio UI first
        (supportFragmentManager?.findFragmentByTag(ComposerFragment.TAG) as? ComposerFragment)?.let {
            if (it.backPressedForAudioUI())
                return
        }
        if (isIntentFromTutorial()) {
            setResult(Activity.RESULT_CANCELED)
        }
        super.onBackPressed()
    }

    internal fun isIntentFromTutorial(): Boolean {
        return intent.getBooleanExtra(IS_TUTORIAL, false)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbarComposerActivity)
        supportActionBar?.let {
            it.show()
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(R.string.editing_question_navigation_title_new_question)
        }
    }

    @Subscribe
    fun showPostedQuestion(event: QuestionPostedEvent) {
        val intent = Intent(this, HomeActivity::class.java)
        // The caller receives the posted question, wrapped by Parceler, under the key question.
        intent.putExtra("question", Parcels.wrap(event.question))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        val IS_TUTORIAL = "isTutorial"
        val EXT_QUESTION_TYPE = "questionType"

        const val REQ_POST_TUTORIAL_QUESTION = 1

        fun createIntent(context: Context, type: QuestionType): Intent = createIntent(context, type, false)
        /**
         * Tutorial launches always start with the WHAT question type.
         */
        fun createIntentForTutorial(context: Context): Intent = createIntent(context, QuestionType.WHAT, true)

        private fun createIntent(context: Context, type: QuestionType, isTutorial: Boolean): Intent {
            val intent = Intent(context, ComposerActivity::class.java)
            intent.putExtra(IS_TUTORIAL, isTutorial)
                .putExtra(EXT_QUESTION_TYPE, type)
            return intent
        }
    }
}
