/*
 * Shows library licenses with the AboutLibraries LibsBuilder. The builder produces a support
 * fragment that fills android.R.id.content directly, so no layout is inflated and no toolbar is
 * installed.
 */
package com.bratetra.alrovio.ui.setting.others

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.bratetra.alrovio.R
import com.mikepenz.aboutlibraries.LibsBuilder
import util.AppContextHolder

class LicenseActivity : AppCompatActivity() {

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        AppContextHolder.attach(this)
        this.setTitle(R.string.settings_label_license);
        // There is no savedInstanceState check here: each onCreate, including after recreation,
        // replaces the content with a freshly built fragment, and the commit does not allow state
        // loss.
        supportFragmentManager.commit {
            val fragment = LibsBuilder()
                .withActivityTitle(getString(R.string.settings_label_license))
                .supportFragment()
            replace(android.R.id.content, fragment)
        }
    }
}
