/*
 * Shows the current mail address and a field for a new one, and drives the change through a
 * FollowActionViewModel scoped to the activity. onCreate builds the factory that the lazy
 * viewModel delegate reads, so viewModel must not be accessed before onCreate. onViewCreated
 * requests the profile, wires the listeners and attaches two MailStateObservers: kind 0 renders
 * the profile, and kind 1 reacts to result states.
 */
package app.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import android.util.Patterns
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import databinding.FragmentChangeMailAddressBinding
import javax.inject.Provider
import repository.AccountRepository
import app.questiondetail.MultiScreenTouchListener
import app.viewmodel.factory.ViewModelFactory
import gift.ComposeTypeClickListener

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref

/**
 * Hosts the mail address form: the current address, the new address field and its submit button.
 */
class ChangeMailAddressFragment : Fragment() {
    lateinit var binding: FragmentChangeMailAddressBinding

    /**
     * Set in onCreate. The viewModels delegate reads it only on its first access.
     */
    lateinit var viewModelFactory: ViewModelFactory

    // Shared with the hosting activity
    val viewModel: FollowActionViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = AppController.instance.applicationComponent
        // The Provider defers building the view model and its AccountRepository until the factory
        // is asked. That happens only if the activity's store has no instance yet.
        viewModelFactory = ViewModelFactory(
            Provider { FollowActionViewModel(requireActivity().application, AccountRepository(component.getNewApiClient())) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_change_mail_address, viewGroup, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.load(UserPref.user.id)

        binding.buttonUpdateEmail.setOnClickListener(ComposeTypeClickListener(this, 17))

        binding.emailEditText.setOnTouchListener(MultiScreenTouchListener(this, 8))

        viewModel.load(UserPref.user.id)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
        // observers touch binding only while it exists.
        viewModel.profile.observe(viewLifecycleOwner, MailStateObserver(this, 0))
        viewModel.result.observe(viewLifecycleOwner, MailStateObserver(this, 1))

        // Updating is offered only for a well-formed address.
        binding.emailEditText.doAfterTextChanged {
            binding.buttonUpdateEmail.isEnabled = Patterns.EMAIL_ADDRESS.matcher(it.toString().trim()).matches()
        }
    }
}
