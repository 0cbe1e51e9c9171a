/*
 * Shows a single plus button that, through ClickHandler type 0, starts the profile edit screen for
 * a result. The binding is inflated in onCreateView, so the listener is attached in onViewCreated.
 */
package app.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.R
import databinding.FragmentPlusButtonBinding
import androidx.databinding.DataBindingUtil

class PlusButtonFragment : Fragment() {
    /**
     * Reading this before onCreateView has run throws, since it is lateinit.
     */
    lateinit var binding: FragmentPlusButtonBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plus_button, container, false) as FragmentPlusButtonBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.plusButton.setOnClickListener(ClickHandler(this, 0))
    }
}
