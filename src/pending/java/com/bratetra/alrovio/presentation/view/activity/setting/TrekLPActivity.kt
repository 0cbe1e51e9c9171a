/*
 * Hosts a settings screen that shows a single TrekLPFragment, built from a language id and an
 * origin string taken from the launching intent. createIntent packs those two extras, and the lazy
 * properties read them back the first time onCreate uses them. The back button and the toolbar's
 * up arrow both go to the fragment's goBack first. The activity handles the event the usual way
 * only when the fragment is missing or does not consume it.
 */
package com.bratetra.alrovio.presentation.view.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bratetra.alrovio.R
import com.bratetra.alrovio.presentation.view.fragment.setting.TrekLPFragment

class TrekLPActivity : AppCompatActivity() {

    /**
     * Read lazily because the intent is only available once the activity is running; when the
     * extra is absent the value falls back to 45.
     */
    private val languageId: Long by lazy { intent.getLongExtra(LANGUAGE_ID, Integer.valueOf(45).toLong()) }
    /**
     * Null when the intent carries no FROM_ID extra; it is handed to the fragment unchanged.
     */
    private val fromId by lazy { intent.getStringExtra(FROM_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_trek_lp)
        initToolbar()

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard that state.
        if (savedInstanceState == null) {
            // The tag lets onBackPressed find the fragment later; commitAllowingStateLoss lets the
            // commit go through even if instance state was already saved.
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, TrekLPFragment.newInstance(languageId, fromId), TrekLPFragment.TAG)
                    .commitAllowingStateLoss()
        }
    }

    private fun initToolbar() {
        val toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        supportActionBar?.let { actionBar ->
            actionBar.setTitle(R.string.settings_label_trek)
            actionBar.show()
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(TrekLPFragment.TAG) as? TrekLPFragment
        // A true result means the fragment consumed the press; a null fragment or false falls
        // through to the default handling.
        if (fragment?.goBack() == true) {
            return
        }

        super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routing up through onBackPressed makes the toolbar arrow behave exactly like the back
        // button.
        onBackPressed()
        return true
    }

    companion object {
        private const val LANGUAGE_ID = "language_id"
        private const val FROM_ID = "from_id"

        /**
         * Public origin strings; createIntent accepts any string and the fragment receives it
         * unchanged.
         */
        const val FROM_SETTING = "setting"
        const val FROM_TAB = "tab"
        const val FROM_PROFILE = "profile"


        @JvmStatic
        fun createIntent(context: Context, languageId: Long, from: String): Intent {
            val intent = Intent(context, TrekLPActivity::class.java)
            intent.putExtra(LANGUAGE_ID, languageId)
            intent.putExtra(FROM_ID, from)
            return intent
        }
    }
}
