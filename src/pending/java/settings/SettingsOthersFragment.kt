/*
 * Shows the "others" settings list and opens its links. onCreateView inflates the binding and sets
 * the toolbar when the host is an ActivityWithToolbar. It also gives each row a
 * SettingsOthersClickListener with its own index, and those listeners call back into this
 * fragment's openUrl or start activities from it. openUrl shows pages in a custom tab tinted with
 * the primary color and with the page title shown.
 */
package settings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.browser.customtabs.CustomTabsIntent
import app.layout.BindingInflater
import app.messaging.ActivityWithToolbar
import app.profile.ConstantFunction0
import app.util5.AppUtils
import databinding.FragmentSettingsOthersBinding
import com.bratetra.alrovio.R

@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class SettingsOthersFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingsOthersBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BindingInflater.inflate(inflater, R.layout.fragment_settings_others, container, false)
        (activity as? ActivityWithToolbar)?.let { activity ->
            activity.setToolbar(binding.headerInclude.toolbar)
            activity.actionBarHelper?.apply {
                setTitle(R.string.othersSetting_navigationItem_title)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setHomeButtonEnabled(true)
            }
        }
        // Each index must match a case in SettingsOthersClickListener; for example, 1 opens
        // contact and 0 opens delete account.
        binding.feedbackItem.row.setOnClickListener(SettingsOthersClickListener(this, 1))
        binding.termsOfServiceItem.row.setOnClickListener(SettingsOthersClickListener(this, 2))
        binding.privacyPolicyItem.row.setOnClickListener(SettingsOthersClickListener(this, 3))
        binding.communityGuidelinesItem.row.setOnClickListener(SettingsOthersClickListener(this, 4))
        binding.faqItem.row.setOnClickListener(SettingsOthersClickListener(this, 5))
        binding.licensesItemInclude.row.setOnClickListener(SettingsOthersClickListener(this, 6))
        binding.deleteAccountItem.row.setOnClickListener(SettingsOthersClickListener(this, 0))
        return binding.root
    }

    fun openUrl(url: String?) {
        // The launch is skipped when the fragment is detached or its activity is finishing, so
        // requireActivity below does not throw.
        if (activity != null && !requireActivity().isFinishing) {
            val customTabsIntentBuilder = CustomTabsIntent.Builder()
            customTabsIntentBuilder.setToolbarColor(requireContext().getColor(R.color.primary))
            customTabsIntentBuilder.setShowTitle(true)
            val customTabsIntent = customTabsIntentBuilder.build()
            AppUtils.launchCustomTab(customTabsIntent, requireActivity(), Uri.parse(url))
        }
    }

    companion object {
        private val TAG: String = SettingsOthersFragment::class.java.simpleName
        /**
         * Each URL comes from its ConstantFunction0 only on the first read of value and is then
         * cached; the default lazy mode synchronizes that first computation.
         */
        val termsUrl: Lazy<String> = lazy(ConstantFunction0(23))
        val privacyUrl: Lazy<String> = lazy(ConstantFunction0(24))
        val guidelinesUrl: Lazy<String> = lazy(ConstantFunction0(25))
        val faqUrl: Lazy<String> = lazy(ConstantFunction0(26))
    }
}
