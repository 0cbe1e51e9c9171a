/*
 * Shows poll results for a question by hosting PollResultsFragment in a container. Callers build
 * the launch intent with createIntent, which wraps the Question with Parceler and can add a
 * selection string. onCreate reads these back lazily, sets up the toolbar and adds the fragment.
 * On back or up navigation, the activity returns RESULT_OK with a "shouldUpdateQuestionDetail"
 * extra when the fragment reports isDeleteChoice.
 */
package com.bratetra.alrovio.presentation.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Question
import com.bratetra.alrovio.databinding.ActivityPollResultsBinding
import com.bratetra.alrovio.presentation.view.fragment.PollResultsFragment
import com.bratetra.alrovio.ui.Bases.BaseActivity

import org.parceler.Parcels

class PollResultsActivity : BaseActivity() {

    companion object {
        val TAG: String = PollResultsActivity::class.java.simpleName

        const val KEY_QUESTION = "question_key"
        const val KEY_SELECTED = "selected_key"
        @JvmStatic
        fun createIntent(context: Context, question: Question): Intent {
            val intent = Intent(context, PollResultsActivity::class.java)
            intent.putExtra(KEY_QUESTION, Parcels.wrap(question))
            return intent
        }

        @JvmStatic
        fun createIntent(context: Context, question: Question, selectType: String): Intent {
            val intent = Intent(context, PollResultsActivity::class.java)
            intent.putExtra(KEY_QUESTION, Parcels.wrap(question))
            intent.putExtra(KEY_SELECTED, selectType)
            return intent
        }
    }

    /**
     * The layout is inflated on first access, which is the toolbar setup in onCreate after
     * super.onCreate.
     */
    private val binding: ActivityPollResultsBinding by lazy {
        DataBindingUtil.setContentView<ActivityPollResultsBinding>(this, R.layout.activity_poll_results)
    }

    /**
     * Unwrapped on first use in onCreate and expects the Parceler-wrapped extra that createIntent
     * puts in.
     */
    private val question by lazy {
        Parcels.unwrap<Question>(intent.getParcelableExtra(KEY_QUESTION))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbarPollResults)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setTitle(getString(R.string.question_detail_poll_results_title))
        }

        // On recreation the fragment manager restores the existing fragment, so a fresh one is
        // added only on first creation. A missing selection extra becomes "".
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, PollResultsFragment.newInstance(Parcels.wrap(question), intent.getStringExtra(KEY_SELECTED) ?: ""))
                    .commitAllowingStateLoss()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through onBackPressed so the result below is set in both paths.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // With no PollResultsFragment in the container this is false, so no result is set.
        val isDeleteChoice = (supportFragmentManager.findFragmentById(R.id.fragment_container) as? PollResultsFragment)?.isDeleteChoice ?: false
        if (isDeleteChoice) {
            val intent = Intent()
            intent.putExtra("shouldUpdateQuestionDetail", isDeleteChoice)
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }
}
