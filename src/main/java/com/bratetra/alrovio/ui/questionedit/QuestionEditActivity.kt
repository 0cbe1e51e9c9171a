/*
 * Hosts QuestionEditFragment for the question parcelled into the start intent, under a toolbar
 * with an up button. The fragment is created only on a fresh start. On recreation the fragment
 * manager restores the existing one. Up and system back both go through the back dispatcher, so
 * both reach the BackPressHandler registered at the end of onCreate.
 */
package com.bratetra.alrovio.ui.questionedit

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.listeners.BackPressHandler
import app.messaging.ActivityWithToolbar
import app.pronounce.QuestionEditFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import databinding.ActivityQuestionEditBinding
import androidx.core.content.IntentCompat

class QuestionEditActivity : ActivityWithToolbar() {

    private val binding by lazy {
        // First read in onCreate, where it sets the content view, so it must be accessed before
        // anything that expects the layout.
        DataBindingUtil.setContentView<ActivityQuestionEditBinding>(this, R.layout.activity_question_edit)
    }

    //region Activity summary
    override fun onSupportNavigateUp(): Boolean {
        // Takes the same path as system back, so the registered BackPressHandler also handles the
        // toolbar up arrow.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setTitle(R.string.editingQuestion_navigation_title_editing_question)
        }

        // Skipped when state is restored, because the fragment manager brings back the existing
        // fragment with its state.
        savedInstanceState ?: run {
            val q = IntentCompat.getParcelableExtra(intent, "question", QuestionEntity::class.java)
            // Without a question there is nothing to edit. Because run is inline, the return
            // leaves onCreate, so the back handler is not registered.
            if (q == null) {
                Toast.makeText(this, R.string.error_common_message, Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            val fragment = QuestionEditFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("question", q)
                }
            }
            val transaction = supportFragmentManager.beginTransaction()
            // replace with a tag lets the fragment be found later by QuestionEditFragment.TAG.
            transaction.replace(R.id.questionEditFragment, fragment, QuestionEditFragment.TAG)
            transaction.commit()
        }

        // Registered on every creation, restored or not, after the fragment is set up.
        onBackPressedDispatcher.addCallback(BackPressHandler(this, 16))
    }
    //endregion
}
