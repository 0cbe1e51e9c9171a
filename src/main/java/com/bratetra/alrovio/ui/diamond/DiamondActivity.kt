/*
 * Hosts a HelpFragment below a toolbar with an up arrow. Pressing up first pops the fragment back
 * stack, and the activity finishes only when that stack is empty.
 */
package com.bratetra.alrovio.ui.diamond

import android.os.Bundle
import app.messaging.ActivityWithToolbar
import com.bratetra.alrovio.R
import databinding.ActivityDiamondBinding
import app.diamond.HelpFragment

class DiamondActivity : ActivityWithToolbar() {
    /**
     * The first access, in setToolbar, inflates the layout and sets it as the content view.
     */
    private val binding: ActivityDiamondBinding by lazy {
        ActivityDiamondBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun onSupportNavigateUp(): Boolean {
        when (supportFragmentManager.backStackEntryCount) {
            0 -> finish()
            else -> supportFragmentManager.popBackStack()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(binding.toolbar)
        toolbarHelper?.setDisplayHomeAsUpEnabled(true)

        // The fragment is added only on first creation, because after recreation the fragment
        // manager brings back the existing one and adding again would stack a duplicate.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, HelpFragment())
            }.commit()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
