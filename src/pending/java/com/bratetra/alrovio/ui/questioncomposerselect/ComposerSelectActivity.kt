/*
 * Screen that records a selector-open log event, binds its layout, and on first creation adds a
 * ComposerSelectFragment whose arguments say it is not in a view pager. It then sets the binding's
 * toolbar as the action bar and sends up-navigation to the back action.
 */
package com.bratetra.alrovio.ui.questioncomposerselect

import android.content.Context
import android.content.Intent
import android.os.Bundle

import b.b.a.n_2
import b.l.f_2
import b.o.a.a_2

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivitySymeRoSelectBinding
import com.bratetra.alrovio.log.data.event.QuestionComposeLogs

class ComposerSelectActivity : n_2() {

    lateinit var binding: ActivitySymeRoSelectBinding

    companion object {
        val TAG = ComposerSelectActivity::class.simpleName
        fun createIntent(context: Context): Intent {
            return Intent(context, ComposerSelectActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation after a configuration change.
        QuestionComposeLogs.openSelector()
        binding = f_2.a(this, R.layout.activity_question_composer_select)
        // Skipped when state is restored, so a recreated activity does not add a second fragment
        // under the same tag.
        if (savedInstanceState == null) {
            val fm = supportFragmentManager
            fm.a().apply {
                val fragment = ComposerSelectFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("inViewPager", false)
                    }
                }
                a(R.id.question_composer_select_fragment, fragment, ComposerSelectFragment::class.java.simpleName)
                // Commit the transaction, allowing state loss
                (this as a_2).a(true)
            }
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            a(R.string.ask_navigationItem_title)
            e(true)
            c(true)
            f(true)
        }
    }

    /**
     * The up arrow acts like back, and returning true reports the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
