package com.bratetra.alrovio.ui.coin

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.messaging.ActivityWithToolbar
import coin.CoinFragment
import coin.CoinLazyProvider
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
     * The intent's "KEY_FLOW_CONTEXT" (a Parcelable), or a default FlowContext without it.
     */
    private val flowContext: FlowContext by lazy { CoinLazyProvider(this, 1).invoke() as FlowContext }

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
            // A purchase flow (the intent carries a FlowContext, as the gift sheet sends it) opens
            // the coin store; the settings and profile entries (no FlowContext) open the coin
            // screen with its history.
            val fragment: Fragment = when (intent.hasExtra(FlowContext.KEY)) {
                true -> {
                    // Mask 4: not opened from the question options.
                    AppHelper.newCoinFragment(AppHelper(this), flowContext, coinHistoryFrom, 4)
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
