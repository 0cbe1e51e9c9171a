/*
 * Shows the delete-account confirmation screen and starts the deletion once a confirmed result
 * comes back. onCreate builds the view-model factory, onCreateView sets up the toolbar and the
 * confirm button, and onActivityResult reacts to the result. A confirmed result with request code
 * 999 and no data shows a loading dialog and launches deletion with a success action and a failure
 * action. Both actions share that dialog. A confirmed result whose confirm_type is 1 opens the
 * premium settings screen instead.
 */
package settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.CacheDirectory
import app.campaign.ClickHandler
import injection.ComponentHolder
import app.core.DataProviderFactory
import app.core.ServiceProviderFactory
import app.deleteaccount.SyncSource
import app.dialog.StringFormatter
import app.helpers.AppHelper
import androidx.databinding.DataBindingUtil
import app.messaging.ActivityWithToolbar
import app.profile.OptionClickHandler
import app.provider.IndexedProvider
import app.util.DialogHelper
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.ui.setting.premium.PremiumSettingActivity
import databinding.FragmentDeleteAccountConfirmationBinding
import kotlinx.coroutines.launch
import viewmodel.ViewModelFactory

class DeleteAccountConfirmationFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDeleteAccountConfirmationBinding
    private lateinit var presenter: ViewModelFactory

    /**
     * The delegate calls the presenter lambda on first access, so viewModel must not be read
     * before onCreate has assigned presenter.
     */
    private val viewModel: SyncSource by viewModels { presenter }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == CacheDirectory.RESULT_CONFIRMED && requestCode == 999) {
            if (data == null) {
                // The loading dialog is shown before deletion starts and goes to both actions, so
                // it is dismissed whichever outcome runs.
                val dialog = StringFormatter.createLoadingDialog(6, requireContext().getString(R.string.common_delete_account))
                val fragmentManager = parentFragmentManager
                DialogHelper.showDialog(dialog, fragmentManager, "CommonLoadingDialog")

                // Argument order picks the outcome: dialog first gives the success action, and
                // fragment first gives the failure action.
                val onSuccess = DeleteAccountAction(dialog, this)
                val onFailure = DeleteAccountAction(this, dialog)
                viewModel.launch {
                    viewModel.deleteAccount(onSuccess, onFailure)
                }
                // Returning here keeps a null data from reaching getIntExtra below.
                return
            }

            // getIntExtra returns -1 when confirm_type is absent; that matches no branch, so
            // nothing happens.
            val type = data.getIntExtra("confirm_type", -1)
            if (type == 1) {
                val intentRequest = PremiumSettingActivity.PAGE_INDEX
                startActivity(Intent(requireContext(), PremiumSettingActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appController = AppController.instance
        val component: ApplicationComponent = ComponentHolder.applicationComponent()
        val appHelper = AppHelper(requireContext())
        val util = IndexedProvider(ServiceProviderFactory(component, 10), 12)
        val rateUtil = DataProviderFactory(component, 7)
        // The factory must be in place here, before any access to viewModel, because the
        // viewModels delegate reads presenter lazily.
        presenter = ViewModelFactory(OptionClickHandler(appHelper, util, rateUtil))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account_confirmation, container, false)
        (activity as? ActivityWithToolbar)?.let { activity ->
            activity.setToolbar(binding.headerInclude.toolbar)
            // If actionBarHelper is null, the title and up-navigation settings are skipped and
            // only the toolbar is set.
            activity.actionBarHelper?.apply {
                setTitle(R.string.settings_label_deleteAccount)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setHomeButtonEnabled(true)
            }
        }
        binding.confirmButton.setOnClickListener(ClickHandler(this, 24))
        // The delete button is hidden, which leaves the confirm button as the only action wired on
        // this screen.
        binding.deleteBtn.visibility = View.GONE
        return binding.root
    }
}
