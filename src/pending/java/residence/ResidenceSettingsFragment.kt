/*
 * Collects a residence address, or the choice of giving none, and passes it to the profile
 * repository through the view model. onCreate builds the factory before onViewCreated first reads
 * the view model. onViewCreated then wires the radio group, prefecture spinner and text fields so
 * that each edit recomputes the submit button through isInputComplete. Submit launches
 * saveResidence in the view model's scope with the raw field values. Observed LiveData drives the
 * button state and the error shown on the without-address button, and finishes the host activity
 * once saved is true.
 */
package residence

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.diamond.DigitsInputFilter
import app.ui.wrappers.ClickableLinkSpan
import app.util5.asCustomScreen
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.di.component.ApplicationComponent
import creator.ViewModelCreator
import databinding.FragmentResidenceSettingsBinding
import app.di.providers.ComponentProvider
import di.appComponent
import extensions.findRange
import kotlinx.coroutines.launch
import repository.RepositoryProvider
import viewmodel.ViewModelFactory

@Suppress("PLUGIN_WARNING")
class ResidenceSettingsFragment :
    Fragment() {

    companion object {
        val TAG = ResidenceSettingsFragment::class.java.getSimpleName()
    }

    /**
     * Assigned in onCreate; reading viewModel before that throws
     * UninitializedPropertyAccessException, since the viewModels factory lambda reads this field.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Set in onCreateView; every listener and helper below reads it, so none may run before the
     * view is inflated.
     */
    lateinit var binding: FragmentResidenceSettingsBinding

    val viewModel: ResidenceSettingsViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Re-evaluates the submit button on every selection, including the selection the spinner
     * reports after its adapter is set.
     */
    private val spinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            updateSubmitButton()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    /**
     * Shared by the postal code, city, town and street fields; only afterTextChanged acts, so the
     * button is re-checked once per edit.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            updateSubmitButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the view model factory from the application component
        val component: ApplicationComponent = AppController.instance.appComponent
        // Each object wraps the previous one, so the order component, repositories, creator,
        // factory has to stay.
        val componentProvider = ComponentProvider(component, 17)
        val repositoryProvider = RepositoryProvider(componentProvider, 25)
        val viewModelCreator = ViewModelCreator(repositoryProvider, 29)
        viewModelFactory = ViewModelFactory(viewModelCreator)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentResidenceSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity?.asCustomScreen())?.getHelper()?.setMargin(stringResource = R.string.address_setting_title)

        // Both this call and the canSubmit observer set isEnabled, so whichever runs last decides
        // the button state.
        updateSubmitButton()
        setSpan()

        initializeWithoutAddressSwitch()
        initializePrefectureSpinner()
        initializePostalCode()
        bindSubmitButton()

        bindViewModel()
        // Runs in the view model's scope, so the fetch is cancelled only when the view model is
        // cleared, not when the view is destroyed.
        this.viewModel.viewModelScope.launch {
            this@ResidenceSettingsFragment.viewModel.repository.fetchResidence()
        }
    }

    private fun setSpan() {
        val description = getString(R.string.address_setting_description)
        val builder = SpannableStringBuilder(getString(R.string.address_setting_description))

        // The phrase is searched in the same string the builder was made from, so the offsets line
        // up with the builder's text.
        val pRange = description.findRange(getString(R.string.address_setting_helppage))
        builder.setSpan(
            ClickableLinkSpan {
                // A click after the fragment is detached finds activity null and does nothing.
                activity?.let { activity ->
                    val helpUrl = "https://app.example/help"
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl)))
                }
            },
            pRange.first,
            pRange.last,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        val pRange2 = description.findRange(getString(R.string.address_setting_here))
        builder.setSpan(
            ClickableLinkSpan {
                activity?.let { activity ->
                    val termsUrl = "https://app.example/ja-JP/terms"
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl)))
                }
            },
            pRange2.first,
            pRange2.last,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
        binding.description.movementMethod = LinkMovementMethod.getInstance()
        binding.description.setText(builder)
    }

    private fun bindSubmitButton() {
        // Sends the values as typed; the spinner is sent as an index, and the postal code is not
        // matched against the pattern here.
        binding.submitButton.setOnClickListener {
            viewModel.viewModelScope.launch {
                viewModel.repository.saveResidence(
                    binding.withoutAddressButton.isChecked,
                    binding.postalCode.text.toString(),
                    binding.prefectureSpinner.selectedItemPosition,
                    binding.city.text.toString(),
                    binding.town.text.toString(),
                    binding.street.text.toString()
                )
            }
        }
    }

    private fun bindViewModel() {
        // Tied to viewLifecycleOwner, so observers are dropped when the view is destroyed and
        // registered again on each new view.
        viewModel.canSubmit.observe(this.viewLifecycleOwner) { canSubmit ->
            binding.submitButton.isEnabled = canSubmit
        }

        viewModel.saved.observe(this.viewLifecycleOwner) { saved ->
            if (saved) {
                // A true value finishes the host activity, closing this screen; false does
                // nothing.
                activity?.finish()
            }
        }

        viewModel.message.observe(this.viewLifecycleOwner) { message ->
            binding.apply {
                // A null or empty message clears any error shown on the without-address button.
                if (message.isNullOrEmpty()) {
                    withoutAddressButton.error = null
                } else {
                    withoutAddressButton.error = message
                }
            }
        }
    }

    private fun initializeWithoutAddressSwitch() {
        // Any change of the checked button re-runs the completeness check, since the result
        // depends on which option is chosen.
        binding.addressRadioGroup.setOnCheckedChangeListener { _, _ ->
            updateSubmitButton()
        }
    }

    private fun initializePrefectureSpinner() {
        // The closed spinner uses item_prefecture, while the dropdown rows use
        // item_prefecture_dropdown, reusing convertView when one is passed in.
        val adapter = object : ArrayAdapter<String>(this.requireContext(), R.layout.item_prefecture, this.resources.getStringArray(R.array.prefectures)) {

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = convertView ?: layoutInflater.inflate(R.layout.item_prefecture_dropdown, parent, false)
                view.findViewById<TextView>(R.id.text_view).text = getItem(position)
                return view
            }
        }
        binding.prefectureSpinner.adapter = adapter
        binding.prefectureSpinner.onItemSelectedListener = spinnerListener
    }

    private fun initializePostalCode() {
        // Input is limited to digits and seven characters, so a typical value such as "1234567"
        // matches the pattern with no hyphen.
        binding.postalCode.filters = arrayOf(DigitsInputFilter(), InputFilter.LengthFilter(7))
        binding.postalCode.addTextChangedListener(textWatcher)
        // A blank field clears the error instead of flagging it; "123" shows the error, while
        // "1234567" clears it.
        binding.postalCode.addTextChangedListener { string ->
            if (string.isNullOrBlank()) {
                binding.postalCode.error = null
                return@addTextChangedListener
            }

            if (viewModel.postalCodePattern.matches(string)) {
                binding.postalCode.error = null
            } else {
                binding.postalCode.error = getString(R.string.address_setting_postal_code_error)
            }
        }
        binding.city.addTextChangedListener(textWatcher)
        binding.town.addTextChangedListener(textWatcher)
        binding.street.addTextChangedListener(textWatcher)
    }

    /**
     * Called from every listener, so the button tracks each change to the inputs.
     */
    fun updateSubmitButton() {
        binding.submitButton.isEnabled = isInputComplete()
    }

    /**
     * When the without-address option is checked, the fields are ignored; when neither option is
     * checked, the input is incomplete. With an address, every text field must be non-blank and
     * the spinner must be past position 0.
     */
    private fun isInputComplete(): Boolean {
        if (binding.withoutAddressButton.isChecked) {
            return true
        }

        if (!binding.withAddressButton.isChecked) {
            return false
        }

        // Trimming makes input of only spaces, such as "   ", count as empty.
        if (binding.postalCode.text.trim().isEmpty()) {
            return false
        }
        if (binding.prefectureSpinner.selectedItemPosition == 0) {
            return false
        }
        if (binding.city.text.trim().isEmpty()) {
            return false
        }
        if (binding.town.text.trim().isEmpty()) {
            return false
        }
        return binding.street.text.trim().isNotEmpty()
    }
}
