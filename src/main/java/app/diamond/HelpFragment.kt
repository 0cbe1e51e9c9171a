/*
 * Shows the diamond withdrawal screen: the minimum withdrawal, the exchange rate, an amount field,
 * a withdraw button and the registered residence address. onCreate builds the ViewModelFactory
 * before onViewCreated first reads the viewModel delegate. onViewCreated then wires the click
 * listeners and observes the view model's loading, error, payout and message LiveData, all bound
 * to the view lifecycle. An error is shown in a MessageDialogFragment, after which errorView is
 * reset. onResume shows an about dialog while the DiamondPref flag is unset.
 */
package app.diamond

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.appcompat.widget.TextChangeDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.about.DiamondAboutDialog
import app.dialog.MessageDialogFragment
import app.dialog.Params
import app.country.ApiResult
import app.country.ErrorResult
import app.country.FailureResult
import app.callbacks2.FragmentMenuProvider
import app.camera.FunctionObserver
import app.core.ServiceProviderFactory
import injection.ComponentHolder
import app.dialog.AnswerSelectListener
import app.fragment.args.FragmentArgsFactory
import api.ApiService
import app.questiondetail.VoteApiRepository
import javax.inject.Provider
import logging.Logger3
import app.menu.ClickDispatcher
import app.messaging.ActivityWithToolbar
import viewbinding.ViewBindingDelegates
import app.profile.DeferredInitializer
import app.util2.DynamicHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.DiamondPayoutEntity
import com.bratetra.alrovio.data.entity.ErrorMessagesResponseEntity
import com.bratetra.alrovio.data.preference.DiamondPref
import com.bratetra.alrovio.databinding.FragmentDiamondBinding
import com.google.gson.Gson
import com.google.gson.JsonParseException
import diamond.DiamondPayoutViewModel
import executors.hide
import executors.show
import common.displayFormat
import viewmodel.ViewModelFactory

class HelpFragment : Fragment(R.layout.fragment_diamond) {

    val binding: FragmentDiamondBinding by ViewBindingDelegates.viewBinding(this)
    /**
     * Assigned in onCreate; the viewModels delegate reads it only on first access, so viewModel
     * must not be touched before onCreate has run.
     */
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: DiamondPayoutViewModel by viewModels { viewModelFactory }

    /**
     * Both values are built lazily by DeferredInitializer and are only cast to Number when
     * onViewCreated reads them.
     */
    private val minimumWithdrawal = lazy(DeferredInitializer(21))
    private val exchangeRate = lazy(DeferredInitializer(22))

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val applicationComponent = ComponentHolder.component()
        val diamondModule = FragmentArgsFactory()
        val componentProvider = ServiceProviderFactory(applicationComponent, 17)
        val repositoryProvider = AnswerSelectListener(diamondModule, componentProvider, 1)
        // Each get builds a new VoteApiRepository from the ApiService that componentProvider
        // returns.
        val languageProvider = Provider { VoteApiRepository(componentProvider.get() as ApiService, 25) }
        val compositeKey = DynamicHolder(repositoryProvider, languageProvider, 23)
        viewModelFactory = ViewModelFactory(compositeKey)
    }

    override fun onResume() {
        super.onResume()
        // The flag is set right after showing, so the about dialog appears only while DiamondPref
        // still reports it as not displayed.
        val shouldShowDialog = !DiamondPref.isAboutDialogDisplayed
        if (shouldShowDialog) {
            DiamondAboutDialog().show(
                requireActivity().supportFragmentManager,
                DiamondAboutDialog::class.java.simpleName
            )
            DiamondPref.isAboutDialogDisplayed = true
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (activity as? ActivityWithToolbar)?.toolbar()?.setTitle(R.string.diamond_withdrawals_navigation_title)

        val hostActivity = requireActivity()
        val menuProvider = FragmentMenuProvider(this, 4)
        // The menu entries are present only while the view lifecycle is at least RESUMED, and the
        // provider goes away with the view.
        hostActivity.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        val diamondBinding = binding
        diamondBinding.infoButton.setOnClickListener(ErrorReporter(this, 0))
        diamondBinding.addressTitle.setOnClickListener(ErrorReporter(this, 1))
        // The minimum is truncated to a whole number, so 1000.7 is shown as "1000".
        diamondBinding.minimumWithdrawalText.text =
            getString(
                R.string.diamond_withdrawals_info_minimum_withdrawal,
                (minimumWithdrawal.value as Number).toInt().toString()
            )

        diamondBinding.exchangeRateText.text = (exchangeRate.value as Number).toFloat().displayFormat()

        diamondBinding.helpButton.setOnClickListener(ErrorReporter(this, 2))
        val amountInput = diamondBinding.amountInput
        // Mode 0 normalizes each insertion by parsing it as an Int.
        amountInput.filters = arrayOf<InputFilter>(DigitsInputFilter(0))
        amountInput.addTextChangedListener(TextChangeDispatcher(this, 8))

        diamondBinding.withdrawButton.setOnClickListener(ClickDispatcher(diamondBinding, this, 17))

        val isLoading = viewModel.loading
        // The progress overlay's visibility follows the loading flag.
        isLoading.observe(viewLifecycleOwner, FunctionObserver(16) { loading ->
            if (loading as Boolean) binding.progressContainer.show() else binding.progressContainer.hide()
        })

        val error = viewModel.error
        error.observe(viewLifecycleOwner, FunctionObserver(16) { result ->
            val errorText = when (val apiResult = result as ApiResult?) {
                is ErrorResult -> {
                    // Invalid JSON falls through to the common message, and so does a body that
                    // Gson maps to null.
                    val response: ErrorMessagesResponseEntity? = try {
                        Gson()
                            .fromJson(apiResult.errorBody, ErrorMessagesResponseEntity::class.java)
                    } catch (e: JsonParseException) {
                        null
                    }
                    // A parsed failure without any joinable message shows no dialog.
                    if (response == null) getString(R.string.error_common_message)
                    else response.joinMessage() ?: return@FunctionObserver
                }
                is FailureResult -> getString(R.string.error_common_message)
                else -> return@FunctionObserver
            }

            // At this point errorText holds the message, and the params reach the dialog
            // serialized under "params".
            val params = Params(
                key = HelpFragment::class.java.simpleName,
                message = errorText,
                positiveButtonText = getString(R.string.common_ok),
            )
            val dialog = MessageDialogFragment()
            val arguments = Bundle()
            arguments.putSerializable("params", params)
            dialog.arguments = arguments
            // The error dialog goes on parentFragmentManager, while the about dialog in onResume
            // uses the activity's manager.
            dialog.show(parentFragmentManager, MessageDialogFragment::class.java.simpleName)
            viewModel.errorView.value = null
            Logger3.instance.d(errorText)
        })

        val payout = viewModel.payout
        payout.observe(viewLifecycleOwner, FunctionObserver(16) { value ->
            val entity = value as DiamondPayoutEntity?
            val count = binding.amountInput.text.toString().toIntOrNull() ?: 0
            // A null paidOut, which also covers a null entity, allows a withdrawal; true shows the
            // disabled label and false the pending label, and both lock the button and the amount
            // field.
            when (entity?.paidOut) {
                null -> {
                    binding.withdrawButton.setText(R.string.diamond_withdrawals_info_withdraw)
                    binding.withdrawButton.isEnabled = count > 0
                    binding.amountInput.isEnabled = true
                }
                true -> {
                    binding.withdrawButton.setText(R.string.diamond_withdrawals_button_disable)
                    binding.withdrawButton.isEnabled = false
                    binding.amountInput.isEnabled = false
                }
                false -> {
                    binding.withdrawButton.setText(R.string.diamond_exchange_withdrawal_pending_prefix)
                    binding.withdrawButton.isEnabled = false
                    binding.amountInput.isEnabled = false
                }
            }
        })

        // The view model's message is the residence address, "" until one is registered.
        val residenceAddress = viewModel.message
        residenceAddress.observe(viewLifecycleOwner, FunctionObserver(16) { value ->
            val address = value as String?
            if (address!!.isNotEmpty()) {
                binding.addressTitle.setText(R.string.address_setting_edit_title)
                binding.residenceConfirmationDetail.visibility = View.VISIBLE
                binding.residenceConfirmationText.text = address
            } else {
                binding.addressTitle.setText(R.string.address_setting_register_title)
                binding.residenceConfirmationDetail.visibility = View.GONE
            }
        })

        val diamondViewModel = viewModel
        val context = requireContext()
        diamondViewModel.loadResidenceLabel(context)
    }
}
