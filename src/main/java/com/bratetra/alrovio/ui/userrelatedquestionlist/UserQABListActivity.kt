/*
 * Shows one kind of list ("question", "answer", "like", and others) for a user. The user id and
 * type arrive as intent extras and are passed to a QuestionListFragment. The type also picks the
 * toolbar title.
 */
package com.bratetra.alrovio.ui.userrelatedquestionlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityUserQablistBinding
import app.questionlist.QuestionListFragment

class UserQABListActivity : AppCompatActivity() {
    companion object {
        /** The intent that opens the list of the given type ("question", "answer", "like", ...) of a user. */
        fun start(userId: Long, type: String, context: Context): Intent =
            Intent(context, UserQABListActivity::class.java).putExtra("userId", userId).putExtra("type", type)
    }

    /**
     * A missing extra gives -1, which is passed to the fragment unchanged.
     */
    private val userId by lazy { intent.getLongExtra("userId", -1L) }
    /**
     * orEmpty keeps the type non-null for putString and for the when below.
     */
    private val type by lazy { intent.getStringExtra("type").orEmpty() }

    /**
     * The activity closes itself before the default Up handling runs.
     */
    override fun onSupportNavigateUp() : Boolean { finish(); return super.onSupportNavigateUp() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding : ActivityUserQablistBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_qablist)
        // The fragment is installed only on first creation, because the fragment manager restores
        // it after recreation.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            val arguments = Bundle()
            arguments.putLong("userId", (userId as Number).toLong())
            arguments.putString("type", type)
            val fragment: Fragment = QuestionListFragment()
            fragment.arguments = arguments
            transaction.replace(R.id.container, fragment, null)
            transaction.commit()
        }
        setSupportActionBar(binding.toolbarUserQab)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            // A type with no branch keeps the default title; "like" and "quick" share one title.
            when (type) {
                "answer" -> it.setTitle(R.string.common_answers)
                "question" -> it.setTitle(R.string.common_questions)
                "like", "quick" -> it.setTitle(R.string.profile_label_numberOfLikes)
                "cylaVan" -> it.setTitle(R.string.profile_label_numberOfFeaturedAnswers)
                "bookmark" -> it.setTitle(R.string.bookmarks_title)
            }
        }
    }
}
