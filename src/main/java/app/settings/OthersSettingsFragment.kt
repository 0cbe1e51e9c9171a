/*
 * Builds the other-settings screen. It inflates the panel layout, puts that layout's toolbar in
 * the action bar and gives each of the eight panels an OthersItemClickListener with its own index
 * from 0 to 6. Web rows call back into openUrl, which shows the page in a custom tab. Their
 * addresses come from the companion's lazy values.
 */
package app.settings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.MultiPanelBinding
import app.callbacks.Repository
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import app.util5.AppUtils
import com.bratetra.alrovio.R
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

class OthersSettingsFragment : Fragment() {
    lateinit var binding: MultiPanelBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_others, container, false) as MultiPanelBinding
        (activity as? AppCompatActivity)?.let { host ->
            host.setSupportActionBar(binding.panel7.toolbar)
            host.supportActionBar?.let { actionBar ->
                actionBar.setTitle(R.string.othersSetting_navigationItem_title)
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowTitleEnabled(true)
            }
        }
        // Each index must match a branch in OthersItemClickListener. Panel4 is the contact form,
        // panels 5, 6, 3 and 1 are the four web pages in the listener's order, panel2 is licenses
        // and panel is account deletion.
        binding.panel4.sectionLayout.setOnClickListener(OthersItemClickListener(this, 1))
        binding.panel5.container.setOnClickListener(OthersItemClickListener(this, 2))
        binding.panel6.rootLayout.setOnClickListener(OthersItemClickListener(this, 3))
        binding.panel3.container.setOnClickListener(OthersItemClickListener(this, 4))
        binding.panel1.listLayout.setOnClickListener(OthersItemClickListener(this, 5))
        binding.panel2.container.setOnClickListener(OthersItemClickListener(this, 6))
        binding.panel.container.setOnClickListener(OthersItemClickListener(this, 0))
        return binding.root
    }

    // Opens the url in a browser tab tinted with the primary color, unless the activity is gone or finishing
    fun openUrl(str: String) {
        // The null check runs first, so requireActivity cannot throw here.
        if (activity != null && !requireActivity().isFinishing) {
            CustomTabsIntent.Builder().apply {
                setToolbarColor(ContextCompat.getColor(requireContext(), R.color.primary))
                setShowTitle(true)
            }.build().let { customTabsIntent ->
                requireActivity().let { fragmentActivity ->
                    Uri.parse(str).let { uri ->
                        AppUtils.launchCustomTab(customTabsIntent, fragmentActivity, uri)
                    }
                }
            }
        }
    }

    /**
     * These values live in the companion, so each address is resolved once, on first read, and
     * shared by every instance of the fragment.
     */
    companion object {
        /**
         * lazy takes Repository(22) as its initializer function, and the same applies to 23 to 25
         * below.
         */
        val termsUrl = lazy(Repository(22))
        val privacyPolicyUrl = lazy(Repository(23))
        val communityGuidelinesUrl = lazy(Repository(24))
        val supportUrl = lazy(Repository(25))
    }

}
