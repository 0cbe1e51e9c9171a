/*
 * Shows the current mail address and wires up the change screen. onCreate builds the view model
 * factory; onViewCreated then starts the profile task, sets listeners on the activity's button and
 * on the email field, and observes the view model. The view model belongs to the host activity, so
 * its state outlives this view, and two ChangeMailObserver instances react to the profile and to
 * the change state.
 */
package app.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TextChangeDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.camera.AppProviderFactory
import app.camera.CameraTouchListener
import app.campaign.ClickHandler
import app.campaign.ProfileAnswerTask
import app.core.ServiceProviderFactory
import injection.ComponentHolder
import app.playback.TaskHolder
import app.profile.OptionClickHandler
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.ui.setting.account.ChangeMailAddressActivity
import databinding.FragmentChangeMailAddressBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.ViewModelFactory
import androidx.databinding.DataBindingUtil

/**
 * Fragment for settings of email address.
 */
class ChangeMailAddressFragment : Fragment() {

    // the view model is shared with the activity
    val viewModel: ChangeMailAddressViewModel by viewModels({ requireActivity() }) { viewModelFactory }

    lateinit var binding: FragmentChangeMailAddressBinding

    /**
     * Must be set before viewModel is first read, because the viewModels delegate asks for it
     * lazily; onCreate assigns it before any view exists.
     */
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component: ApplicationComponent = ComponentHolder.getApplicationComponent()
        viewModelFactory = ViewModelFactory(OptionClickHandler(ServiceProviderFactory(component, 11),
            TaskHolder(AppProviderFactory(component, 9), 7), 1))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is only valid from here on; the observers read it when LiveData delivers values.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_mail_address, container, false) as FragmentChangeMailAddressBinding
        return binding.root
    }

    //called when View is created - define the initial state - apply what is needed for changing the state - set listeners
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Launched in the view model's scope, so the task is tied to the view model, not to this
        // view.
        viewModel.viewModelScope.launch(
            block = ProfileAnswerTask(viewModel, UserPref.user.id, null, 1) as (suspend CoroutineScope.() -> Unit)
        )
        //CLICK LISTENERS
        (activity as ChangeMailAddressActivity).binding.button.setOnClickListener(ClickHandler(this, 5))
        binding.emailEditText.setOnTouchListener(CameraTouchListener(this, 2))

        viewModel.viewModelScope.launch(
            block = ProfileAnswerTask(viewModel, UserPref.user.id, null, 1) as (suspend CoroutineScope.() -> Unit)
        )
        // Observed with the view's lifecycle, so the observers detach when the view is destroyed;
        // a recreated view gets the latest stored values again when it starts.
        viewModel.emailLiveData.observe(viewLifecycleOwner, ChangeMailObserver(this, 0))
        viewModel.stateLiveData.observe(viewLifecycleOwner, ChangeMailObserver(this, 1))
        (binding.emailEditText.addTextChangedListener (TextChangeDispatcher (this, 3)))
    }
}
