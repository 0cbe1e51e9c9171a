/*
 * Shows the account deletion confirmation screen and acts on the result of a screen started with
 * request code 999. onCreate must build the view model factory before the view model is first
 * read. onCreateView inflates the layout and puts its toolbar in the action bar. An OK result with
 * no data starts the deletion behind a loading dialog, passing the view model two
 * DeleteAccountCallback instances, one for success and one for failure. An OK result whose
 * confirm_type extra is 1 opens premium settings instead.
 */
package app.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.account.AccountViewModel
import app.binding.SwitchButtonBinding
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.dialog.LoadingDialogFragment
import typeoption.ClickDispatcher
import app.viewmodel.factory.ViewModelFactory
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.setting.premium.PremiumSettingActivity
import app.util.DialogHelper
import javax.inject.Provider
import repository.AccountRepository
import androidx.databinding.DataBindingUtil

class DeleteAccountConfirmationFragment : Fragment() {
    lateinit var binding: SwitchButtonBinding
    lateinit var presenter: ViewModelFactory

    /**
     * viewModels is lazy, so presenter is only read when viewModel is first used; onCreate assigns
     * it before that happens.
     */
    private val viewModel: AccountViewModel by viewModels(factoryProducer = { presenter })

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored, as is any data whose confirm_type
        // is missing (-1) or not 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            if (data == null) {
                // Deletion confirmed: show a loading dialog while the account is deleted
                val loadingDialog = LoadingDialogFragment()
                loadingDialog.arguments = bundleOf("message" to requireContext().getString(R.string.common_delete_account))
                DialogHelper.showDialog(loadingDialog, parentFragmentManager, "CommonLoadingDialog")
                // Argument order picks each callback's role: loadingDialog first is the success
                // callback, this first is the failure callback, and both dismiss the dialog.
                viewModel.deleteAccount(
                    DeleteAccountCallback(loadingDialog, this),
                    DeleteAccountCallback(this, loadingDialog)
                )
            } else if (data.getIntExtra("confirm_type", -1) == 1) {
                Intent(requireContext(), PremiumSettingActivity::class.java).let { startActivity(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = injection.ComponentHolder.applicationComponent()
        // The Provider builds a fresh AccountViewModel whenever the factory asks for one, using an
        // AccountRepository over the new API client together with the user repository.
        presenter = ViewModelFactory(Provider {
            AccountViewModel(AccountRepository(component.getNewApiClient()), component.provideUserRepository())
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account_confirmation, container, false) as SwitchButtonBinding
        (activity as? AppCompatActivity)?.let { host ->
            host.setSupportActionBar(binding.innerBinding.toolbar)
            host.supportActionBar?.let { actionBar ->
                actionBar.setTitle(R.string.settings_label_deleteAccount)
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowTitleEnabled(true)
            }
        }
        binding.button.setOnClickListener(ClickDispatcher(this, 19))
        // The layout's switch is hidden because this screen uses only the button.
        binding.switchView.visibility = View.GONE
        return binding.root
    }

}
