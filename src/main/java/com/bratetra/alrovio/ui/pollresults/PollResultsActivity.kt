/*
 * Shows PollResultsFragment for the QuestionEntity passed as the parcelable "question" extra, and
 * hands it the optional "selected_key" extra as its "keyword" argument. Without a question, the
 * activity shows the common error toast and finishes. The toolbar's up arrow goes through the back
 * dispatcher, so it reaches the same BackPressHandler as the system back.
 */
package com.bratetra.alrovio.ui.pollresults

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.chooser.PollResultsFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import databinding.ActivityPollResultsBinding
import app.listeners.BackPressHandler

class PollResultsActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    private val binding: ActivityPollResultsBinding by lazy {
        ActivityPollResultsBinding.inflate(layoutInflater)
    }

    /**
     * Read from the intent once, on first access; null when the extra is missing or the intent is
     * null.
     */
    private val question: QuestionEntity? by lazy {
        intent?.getParcelableExtra("question")
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Local copy so the null check can smart-cast, since a delegated property cannot be
        // smart-cast.
        val question = question
        if (question == null) {
            Toast.makeText(this, R.string.error_common_message, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        val binding = binding
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setTitle(getString(R.string.questionDetail_poll_results_title))
        }
        // After recreation the fragment manager restores PollResultsFragment itself; replacing it
        // again would discard its state.
        if (savedInstanceState == null) {
            // Committing while allowing state loss means the call does not throw if the state was
            // already saved, but the transaction is then not kept across recreation.
            supportFragmentManager.beginTransaction().apply {
                // A missing key becomes an empty keyword.
                val selectedKey = intent.getStringExtra("selected_key") ?: ""
                replace(R.id.fragment_container, PollResultsFragment().apply {
                    arguments = bundleOf(
                            "question" to question,
                            "keyword" to selectedKey
                    )
                })
            }.commitAllowingStateLoss()
        }
        onBackPressedDispatcher.addCallback(BackPressHandler(this, 18))
    }
}
