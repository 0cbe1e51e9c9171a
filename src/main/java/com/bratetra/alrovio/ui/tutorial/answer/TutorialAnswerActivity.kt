package com.bratetra.alrovio.ui.tutorial.answer

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.listeners.BackPressHandler
import com.bratetra.alrovio.R
import kotlinx.coroutines.launch
import app.signup.DispatchFunction1
import app.callbacks.AsyncActionTask
import app.viewmodel.LanguageViewModel
import app.util6.AppUtils

class TutorialAnswerActivity : AppCompatActivity() {
    // This version's tutorial-answer view model: LanguageViewModel (a CoroutineScope whose events
    // carry the tutorial question that AsyncActionTask kind 7 builds and posts).
    private val viewModel: LanguageViewModel by viewModels()
    private val toolbar: Toolbar by lazy { findViewById(R.id.toolbar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial_answer)
        setSupportActionBar(toolbar)
        // The up arrow is hidden, but the home item stays clickable and is handled in
        // onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setTitle(R.string.question_navigationItem_title)
        // The state observer is set up on each creation that shows no question yet (recreation
        // restores a shown one with its fragment); the question load starts only on the first.
        val viewModel = viewModel
        if (supportFragmentManager.findFragmentByTag("QuestionDetailFragment") == null) {
            AppUtils.observeWith(viewModel.events, this) { DispatchFunction1(this, 8).invoke(it) }
        }
        if (savedInstanceState == null) {
            viewModel.launch { AsyncActionTask(viewModel, 7).invoke(this) }
        }
        onBackPressedDispatcher.addCallback(BackPressHandler(this, 15))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through the back dispatcher, so the BackPressHandler added in onCreate handles
        // it the same way as system Back.
        return if (item.itemId == android.R.id.home) { onBackPressedDispatcher.onBackPressed(); true }
        else super.onOptionsItemSelected(item)
    }
}
