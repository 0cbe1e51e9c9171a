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
import app.common.CoinHistoryKind
import app.databinding.ResultCodes
import app.factory.FeedFactoryArgs
import app.inject.ProviderAdapter
import typeoption.ClickDispatcher
import app.module.ContextModule
import app.di.providers.ComponentProvider
import app.media.FragmentModule
import app.viewmodel.factory.ViewModelFactory
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.setting.premium.PremiumSettingActivity
import executor.DialogHelper
import app.state.i_2
import androidx.databinding.DataBindingUtil as d_2

class DeleteAccountConfirmationFragment : Fragment() {
    lateinit var binding: SwitchButtonBinding
    lateinit var presenter: ViewModelFactory

    private val viewModel: AccountViewModel by viewModels(factoryProducer = { presenter })

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 999 that come back confirmed are handled; anything else is
        // ignored.
        if (resultCode == ResultCodes.confirmed && requestCode == 999) {
            // A null intent means deletion was confirmed outright; a non-null intent carries a
            // confirm_type telling what else to do.
            if (data == null) {
                // Deletion confirmed: show a loading dialog while the account is deleted
                val loadingDialog = CoinHistoryKind.newLoadingDialog(6, requireContext().getString(R.string.common_delete_account))
                DialogHelper.showDialog(loadingDialog, parentFragmentManager, "CommonLoadingDialog")
                // The first callback runs on success and the second on failure; the constructor
                // argument order decides which is which.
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
        // The factory must be set here, before the lazy viewModel is first read, or reading the
        // lateinit presenter throws.
        presenter = ViewModelFactory(FeedFactoryArgs(ContextModule(requireContext()), ProviderAdapter(FragmentModule(component, 1), 17), ComponentProvider(component, 1)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = d_2.inflate(inflater, R.layout.fragment_delete_account_confirmation, container, false) as SwitchButtonBinding
        (activity as? i_2)?.let { host ->
            host.o(binding.innerBinding.toolbar)
            host.l()?.let { actionBar ->
                actionBar.c0(R.string.settings_label_deleteAccount)
                actionBar.W(true)
                actionBar.V(true)
                actionBar.X(true)
            }
        }
        binding.button.setOnClickListener(ClickDispatcher(this, 19))
        // The switch in the shared layout binding has no use on this screen, so it is hidden.
        binding.switchView.visibility = View.GONE
        return binding.root
    }

}
