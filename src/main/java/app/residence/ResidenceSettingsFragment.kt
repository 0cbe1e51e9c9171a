/*
 * A settings screen where the user states whether they have an address in Japan and, if so, enters
 * it. onCreate builds the view model factory, which the lazy viewModel needs before its first use
 * in onViewCreated. Every input change funnels into updateSubmitButton, which enables submit only
 * for a complete form. These inputs are the radio group, the prefecture spinner and the four text
 * fields. Submit builds an AddressEntity from the current fields and hands it to the view model,
 * whose LiveData drive the button, the toasts and the form.
 */
package app.residence

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import injection.ComponentHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AddressCountry
import com.bratetra.alrovio.data.entity.AddressEntity
import com.bratetra.alrovio.data.entity.MyResidenceEntity
import com.bratetra.alrovio.di.component.ApplicationComponent
import app.di.providers.ComponentProvider
import databinding.FragmentResidenceSettingsBinding
import app.viewmodel.factory.ViewModelFactory
import diamond.DigitsInputFilter
import app.ui.wrappers.ClickableLinkSpan
import javax.inject.Provider

class ResidenceSettingsFragment : Fragment() {
    companion object {
        val TAG: String = ResidenceSettingsFragment::class.java.simpleName
    }

    /**
     * Set in onCreateView and read by every listener and by updateSubmitButton, so none of them
     * may run before the view exists.
     */
    lateinit var binding: FragmentResidenceSettingsBinding
    lateinit var presenter: ViewModelFactory

    /**
     * The factory lambda reads presenter on first access, so nothing may touch viewModel before
     * onCreate has assigned it.
     */
    val viewModel: ResidenceSettingsViewModel by viewModels { presenter }

    /**
     * Re-checks the form whenever the prefecture selection changes; losing the selection does
     * nothing.
     */
    private val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            updateSubmitButton()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            updateSubmitButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component: ApplicationComponent = ComponentHolder.applicationComponent()
        // The Provider defers building the view model until the factory asks, giving it the
        // application component's user repository.
        presenter = ViewModelFactory(Provider { ResidenceSettingsViewModel(component.provideUserRepository()) })
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentResidenceSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(R.string.address_setting_title)
        // Sets the initial button state from the layout's default radio choice and empty fields
        // before any listener is attached.
        updateSubmitButton()
        // helppageを開くLinkをつける
        val source = getString(R.string.address_setting_description)
        val spanDescription = SpannableStringBuilder(source)

        val word = getString(R.string.address_setting_helppage)
        // The range runs from the word's start to one past its last character, so range.last is
        // the exclusive end setSpan expects; a 4-letter word at index 10 gives 10..14, covering
        // characters 10 to 13.
        val range = source.indexOf(word).let { it..(it + word.length) }
        spanDescription.setSpan(ClickableLinkSpan { }, range.first, range.last, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        val word2 = getString(R.string.address_setting_here)
        val range2 = source.indexOf(word2).let { it..(it + word2.length) }
        spanDescription.setSpan(ClickableLinkSpan { }, range2.first, range2.last, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        // Without LinkMovementMethod the TextView does not pass taps to clickable spans.
        binding.description.movementMethod = LinkMovementMethod.getInstance()
        binding.description.text = spanDescription

        // 在住状態が変わったらボタンの状態を更新する
        binding.addressRadioGroup.setOnCheckedChangeListener { _, _ ->
            // The address fields show unless the user has no address in Japan.
            binding.addressGroup.visibility = if (binding.withoutAddressButton.isChecked) View.GONE else View.VISIBLE
            updateSubmitButton()
        }
        // 都道府県のspinnerの設定
        binding.prefectureSpinner.adapter = ResidenceSpinnerAdapter(
                this,
                requireContext(),
                resources.getStringArray(R.array.prefectures)
        )
        binding.prefectureSpinner.onItemSelectedListener = itemSelectedListener

        binding.postalCode.apply {
            // Assigning filters replaces any set earlier, so the 7-character cap here comes from
            // LengthFilter alone.
            filters = arrayOf<InputFilter>(DigitsInputFilter(1), InputFilter.LengthFilter(7))
            // Watchers run in the order added, so the button is refreshed before the postcode
            // watcher sees the same edit.
            addTextChangedListener(textWatcher)
            // Looks up the address once all 7 digits are entered.
            addTextChangedListener(PostcodeTextWatcher(this@ResidenceSettingsFragment, 0))
        }
        binding.city.addTextChangedListener(textWatcher)
        binding.street.addTextChangedListener(textWatcher)
        binding.town.addTextChangedListener(textWatcher)

        binding.submitButton.setOnClickListener {
            binding.root.clearFocus()
            // With an address in Japan every field is sent, trimmed; otherwise only the country.
            val address = if (binding.withAddressButton.isChecked) {
                // A null spinner selection becomes an empty prefecture rather than failing the
                // cast.
                AddressEntity(
                    AddressCountry.JAPAN,
                    binding.postalCode.text.trim().toString(),
                    (binding.prefectureSpinner.selectedItem as String?)?.trim() ?: "",
                    binding.city.text.trim().toString(),
                    binding.town.text.trim().toString(),
                    binding.street.text.trim().toString()
                )
            } else {
                AddressEntity(AddressCountry.OTHERS)
            }
            // The save runs through the view model; its outcome arrives through residenceResult
            // below.
            viewModel.update(MyResidenceEntity(address))
        }

        viewModel.run {
            // The value is ignored beyond its null check; any change just re-runs the form check.
            isValid.observe(viewLifecycleOwner) {
                it ?: return@observe
                updateSubmitButton()
            }
            loading.observe(viewLifecycleOwner) {
                it ?: return@observe
                // While saving, the button stays disabled; afterwards it is re-derived from the
                // form rather than simply enabled, so an incomplete form stays blocked.
                if (it) binding.submitButton.isEnabled = false else updateSubmitButton()
            }
            message.observe(viewLifecycleOwner) {
                it ?: return@observe
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
            // The found address fills the form; the save's outcome is shown, and a success leaves the
            // screen.
            address.observe(viewLifecycleOwner, SettingsStateHandler(this@ResidenceSettingsFragment, 1)::invoke)
            residenceResult.observe(viewLifecycleOwner, SettingsStateHandler(this@ResidenceSettingsFragment, 2)::invoke)
            // Called after every observer is registered, so the loading updates it posts reach the
            // button handler.
            load()
        }
    }

    /**
     * サブミットするボタンの状態を変更
     */
    fun updateSubmitButton() {
        val selectedSpinnerResidenceAddress = binding.withoutAddressButton.isChecked
        // True when the user has no address in Japan. It is also true when the with-address option
        // is checked, the postcode, city, street and town are non-blank, and a prefecture past
        // position 0 is chosen. For example, postcode "1234567" with the spinner at position 0
        // gives false. With neither radio checked it is false.
        val formOfResidenceAddress = with(binding) {
            selectedSpinnerResidenceAddress ||
                    (withAddressButton.isChecked &&
                            !(postalCode.text.toString().trim().isEmpty() ||
                                    prefectureSpinner.selectedItemPosition == 0 ||
                                    city.text.toString().trim().isEmpty() ||
                                    street.text.toString().trim().isEmpty() ||
                                    town.text.toString().trim().isEmpty()))
        }
        binding.submitButton.isEnabled = formOfResidenceAddress
    }
}
