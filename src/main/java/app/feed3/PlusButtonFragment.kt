/*
 * Shows one action button, inflated through data binding. Its clicks go to a
 * ComposeTypeClickListener built from this fragment and the value 11. The button is wired in
 * onViewCreated, which runs only after onCreateView has set binding.
 */
package app.feed3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.ButtonBindingBase
import com.bratetra.alrovio.R
import gift.ComposeTypeClickListener

class PlusButtonFragment : Fragment() {

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonBindingBase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_plus_button,
            container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(ComposeTypeClickListener(this, 11))
    }
}
