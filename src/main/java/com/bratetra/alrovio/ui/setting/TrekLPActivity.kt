/*
 * Hosts the trek landing-page screen. createIntent packs a language id and a source string into
 * the launch intent, and onCreate reads them back lazily. On first creation only, onCreate adds a
 * TrekLPFragment under its TAG. A back press, or a tap on the toolbar's up arrow, is first offered
 * to that fragment's web view, and the normal back handling runs only if the web view has no page
 * to return to.
 */
package com.bratetra.alrovio.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.bratetra.alrovio.R

class TrekLPActivity : AppCompatActivity() {

    /**
     * Read lazily from the intent and defaults to 45 when the extra is absent. The fragment's
     * LANGUAGE_ID key has the same value as this class's key, so the extras put by createIntent
     * are found here.
     */
    private val languageId: Long by lazy {
        intent.getLongExtra(TrekLPFragment.LANGUAGE_ID, 45L)
    }

    private val fromId by lazy {
        intent.getStringExtra(TrekLPFragment.FROM_ID)
    }

    private fun initToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setTitle(R.string.settings_label_trek)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    override fun onBackPressed() {
        // Looked up by the same TAG that onCreate used when adding the fragment; this is null if
        // the fragment is not attached.
        val fragment = supportFragmentManager.findFragmentByTag(TrekLPFragment.TAG) as? TrekLPFragment
        if (fragment != null && fragment.goBack()) {
            // The web view went back a page
            return
        }
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trek_lp)
        initToolbar()

        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the fragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.add(
                R.id.fragment_container,
                TrekLPFragment.newInstance(languageId, fromId),
                TrekLPFragment.TAG
            )
            beginTransaction.commit()
        }
    }

    /**
     * Makes the up arrow behave like back, so it also steps back through web history first.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        const val FROM_SETTING = "setting"
        const val FROM_PROFILE = "profile"
        const val FROM_TAB = "tab"
        const val LANGUAGE_ID = "language_id"
        const val FROM_ID = "from_id"

        @JvmStatic
        fun createIntent(context: Context, languageId: Long, from: String): Intent {
            val intent = Intent(context, TrekLPActivity::class.java)
            intent.putExtra(LANGUAGE_ID, languageId)
            intent.putExtra(FROM_ID, from)
            return intent
        }
    }
}
