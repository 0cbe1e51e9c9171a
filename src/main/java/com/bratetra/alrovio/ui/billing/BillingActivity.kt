/*
 * Hosts the premium screens: it reads a PremiumParams and a back-arrow flag from its intent, sets
 * up the toolbar, and on first creation puts either the plans fragment or the billing fragment
 * into container_layout. Which fragment is chosen depends on the params' feature and on the user's
 * premium or Pro state in UserPref. The toolbar's up arrow and system back end in the same
 * registered callback, which finishes with RESULT_CANCELED.
 */
package com.bratetra.alrovio.ui.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import billing.AiAnswerFeature
import billing.EmptyAiFeature
import app.billing2.PremiumBillingFragment
import billing.PremiumParams
import app.billing2.PremiumPlansFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import databinding.ActivityBillingBinding

class BillingActivity : AppCompatActivity() {

    companion object {
        /**
         * Opens the premium landing for [params]; with [hideBackNavigation] the toolbar shows no up
         * arrow. A BillingActivity already in the task is brought back instead of stacking another.
         */
        @JvmStatic
        fun createIntent(context: Context, params: PremiumParams, hideBackNavigation: Boolean): Intent =
            Intent(context, BillingActivity::class.java)
                .putExtra("params", params)
                .putExtra("hide_back_navigation", hideBackNavigation)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
    /**
     * Binds the first child of the content view, so it must not be read before setContentView;
     * onCreate first reads it when it sets the toolbar.
     */
    private val binding: ActivityBillingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBillingBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private val premiumParams by lazy {
        // Null when the extra is absent or is not a PremiumParams, which sends onCreate to its
        // fallback branch.
        intent.getSerializableExtra("params") as? PremiumParams
    }

    /**
     * Defaults to false when the caller does not pass the extra; the callers write it as
     * "hide_back_navigation", and true hides the up arrow.
     */
    private val backArrowEnabled by lazy {
        intent.getBooleanExtra("hide_back_navigation", false)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routed through the dispatcher so the up arrow ends the same way as system back, with the
        // result set to cancelled.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val defaultContext = EmptyAiFeature.EMPTY
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billing)
        setSupportActionBar(binding.toolbarLayout.toolbar)

        supportActionBar?.run {
            setTitle(R.string.premium_information_title)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(!backArrowEnabled)
            setDisplayShowTitleEnabled(true)
        }
        // Fragments are added only on first creation; after recreation the fragment manager
        // restores the one already shown.
        savedInstanceState ?: let {
            // Without params, the fragment gets a PremiumParams built from EmptyAiFeature.EMPTY
            // and "open_premium_link", and only isPremium decides whether the plans screen is
            // shown.
            val params = premiumParams ?: run {
                val fragment: Fragment = if (UserPref.isPremium()) {
                    val args = Bundle()
                    args.putSerializable("params", PremiumParams(defaultContext, "open_premium_link"))
                    PremiumPlansFragment().apply {
                        arguments = args
                    }
                } else {
                    val args = Bundle()
                    args.putSerializable("params", PremiumParams(defaultContext, "open_premium_link"))
                    PremiumBillingFragment().apply {
                        arguments = args
                    }
                }

                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.container_layout, fragment, null)
                    commit()
                }
                // This return leaves onCreate itself, not just the let block, so the back callback
                // below is registered only when params were given or the activity is being
                // restored.
                return
            }

            val context = params.feature

            // For the AI contexts (free and Pro AI answers) only Pro members go to the plans
            // screen. Any other context sends both premium and Pro members there.
            val fragment: Fragment = if (context is EmptyAiFeature || context is AiAnswerFeature) {
                if (UserPref.isPremiumPro()) {
                    PremiumPlansFragment.newInstance(params)
                } else {
                    PremiumBillingFragment.newInstance(params)
                }
            } else if (UserPref.isPremium() || UserPref.isPremiumPro()) {
                PremiumPlansFragment.newInstance(params)
            } else {
                PremiumBillingFragment.newInstance(params)
            }

            // replace removes any fragment already in container_layout, so a single landing is
            // shown.
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container_layout, fragment, null)
                commit()
            }
        }

        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When registered, this handles every back press and up tap: the caller
                    // receives RESULT_CANCELED and this activity finishes.
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        )
    }
}
