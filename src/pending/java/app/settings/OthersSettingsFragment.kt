package app.settings

import a.b_2
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.MultiPanelBinding
import app.callbacks.Repository
import c1.x0_2
import com.bratetra.alrovio.R
import app.state.i_2
import androidx.core.content.ContextCompat as a_2
import androidx.databinding.DataBindingUtil as d_2

class OthersSettingsFragment : Fragment() {
    lateinit var binding: MultiPanelBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = d_2.inflate(inflater, R.layout.fragment_settings_others, container, false) as MultiPanelBinding
        (activity as? i_2)?.let { host ->
            host.o(binding.panel7.toolbar)
            host.l()?.let { actionBar ->
                actionBar.c0(R.string.othersSetting_navigationItem_title)
                actionBar.W(true)
                actionBar.V(true)
                actionBar.X(true)
            }
        }
        // The index passed to each row picks its action in OthersItemClickListener.onClick, and
        // panel order does not match index order.
        binding.panel4.row.setOnClickListener(OthersItemClickListener(this, 1))
        binding.panel5.row.setOnClickListener(OthersItemClickListener(this, 2))
        binding.panel6.row.setOnClickListener(OthersItemClickListener(this, 3))
        binding.panel3.row.setOnClickListener(OthersItemClickListener(this, 4))
        binding.panel1.row.setOnClickListener(OthersItemClickListener(this, 5))
        binding.panel2.row.setOnClickListener(OthersItemClickListener(this, 6))
        // Index 0 opens the delete account confirmation screen.
        binding.panel.row.setOnClickListener(OthersItemClickListener(this, 0))
        return binding.root
    }

    // Opens the url in a browser tab tinted with the primary color, unless the activity is gone or finishing
    fun openUrl(str: String) {
        // Without the activity check, requireActivity() would throw once the fragment is detached.
        if (activity != null && !requireActivity().isFinishing) {
            x0_2(8).apply {
                p(a_2.getColor(requireContext(), R.color.primary))
                o()
            }.c().let { customTabsIntent ->
                requireActivity().let { fragmentActivity ->
                    Uri.parse(str).let { uri ->
                        b_2.H(customTabsIntent, fragmentActivity, uri)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The urls are lazy and shared by every instance through the companion object, so each is
         * resolved once on first use.
         */
        val termsUrl = lazy(Repository(22))
        val privacyPolicyUrl = lazy(Repository(23))
        val communityGuidelinesUrl = lazy(Repository(24))
        val supportUrl = lazy(Repository(25))
    }

}
