package com.bratetra.alrovio.ui.coin

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.messaging.ActivityWithToolbar
import coin.CoinFragment
import coin.FlowController
import coin2.CoinHistoryFrom
import app.ralnoza.CoinBillingFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.coin.data.FlowContext
import databinding.CoinActivityBinding
import app.helpers.AppHelper

/**
 * A fragment container for other fragment.
 */
class CoinActivity : ActivityWithToolbar() {
    /**
     * setContentView runs on the first access to binding, which is the setToolbar call in
     * onCreate.
     */
    private val binding: CoinActivityBinding by lazy { DataBindingUtil.setContentView<CoinActivityBinding>(this, R.layout.coin_activity) }
    /**
     * The activity requires the "KEY_FLOW_CONTEXT" extra. Without it, this cast throws on first
     * access.
     */
    private val flowContext: FlowContext by lazy { intent.getSerializableExtra("KEY_FLOW_CONTEXT") as FlowContext }

    override fun onSupportNavigateUp(): Boolean {
        // With no fragment on the back stack, Up closes the activity. Otherwise it returns to the
        // previous fragment.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val coinHistoryFrom = intent?.getSerializableExtra("KEY_COIN_HISTORY_FROM") as? CoinHistoryFrom

        // On recreation the fragment manager restores the existing fragment, so adding another one
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment: Fragment = when (flowContext.controller) {
                FlowController.UNDECIDED -> {
                    AppHelper.newCoinFragment(CoinBillingFragment.listenerFactory, flowContext, coinHistoryFrom)
                }
                else -> {
                    CoinFragment().apply {
                        arguments = Bundle().apply {
                            // When the value is null the key is left out, so the fragment finds no
                            // entry rather than a null one.
                            if (coinHistoryFrom != null) {
                                putSerializable("KEY_COIN_HISTORY_FROM", coinHistoryFrom)
                            }
                        }
                    }
                }
            }
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
