/*
 * Asks the user to confirm account deletion in a borderless dialog that a touch outside can
 * cancel. onViewCreated fills in the user's name and icon. For users eligible for premium
 * features, it loads the current premium on IO before wiring the buttons; for other users it wires
 * them at once.
 */
package app.dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import api.ApiService
import app.async2.awaitResult
import app.async2.launchWithErrorHandler
import app.binding.DialogDeleteAccountConfirmationBinding
import app.util.AppHelper
import app.util.PremiumUtils
import common.AppContextHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext
import executors.ViewUtils

class DeleteAccountDialog : DialogFragment(), CoroutineScope {
  lateinit var binding: DialogDeleteAccountConfirmationBinding
  lateinit var apiClient: ApiService
  /**
   * Lazy, so requireContext is first called inside the coroutine, after the view exists.
   */
  val premiumEnabled = lazy { PremiumUtils.isPremiumEnabled(this.requireContext()) }
  /**
   * With SupervisorJob, a failed child does not cancel the scope. Children run on Main unless they
   * switch, which the view updates need.
   */
  override val coroutineContext = SupervisorJob() + Dispatchers.Main

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = Dialog(requireActivity())
    dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(true)

    isCancelable = true
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater, viewGroup: ViewGroup?,
    bundle: Bundle?
  ): View {
    binding = DataBindingUtil
      .inflate(inflater, R.layout.dialog_delete_account_confirmation, viewGroup, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Cancels only the children, so the premium request stops before the views go away, while the
    // scope stays usable if the view is recreated.
    coroutineContext.cancelChildren()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    val newApiClient = AppContextHolder.getInstance().applicationComponent()!!.getNewApiClient()
    AppHelper.checkComponentReturn(newApiClient)
    apiClient = newApiClient

    val user = UserPref.user
    user.name?.let {
      binding.includedLayout.authorName.text = it
    }

    // A blank, null or "missing_large.png" path loads the bundled account icon; any other value is
    // loaded as an image path.
    when (val path = user.imageUrl) {
      "", null, "missing_large.png" ->
        Picasso.get()
          .loadResource(R.drawable.icon_account)
          .into(binding.includedLayout.authorIcon, null)
      else ->
        Picasso.get()
          .load(path)
          .into(binding.includedLayout.authorIcon, null)
    }

    if (UserPref.eligiblePremiumFeatures()) {
      launchWithErrorHandler({
        ViewUtils.setInvisible(binding.contentLayout)
        ViewUtils.show(binding.progressLayout)
        val premium =
          withContext(Dispatchers.IO) { apiClient.getCurrentPremium().awaitResult() }
        ViewUtils.show(binding.contentLayout)
        ViewUtils.setInvisible(binding.progressLayout)

        // When premium is enabled here, userCanceledAt is forced to be non-blank, so the check
        // below always goes to setupButtons.
        if (premiumEnabled.value) {
          premium.userCanceledAt = "canceled"
        }

        // A null or blank cancel time hides the cancel button, shows the premium warning and turns
        // the negative button into OK with code 2.
        if (premium.userCanceledAt.isNullOrBlank()) {
          binding.messageText.setText(R.string.withdraw_alert_premium)
          ViewUtils.hide(binding.buttonCancel)
          binding.negativeButton.setText(R.string.common_ok)
          binding.negativeButton.setOnClickListener(
            DialogButtonClickListener(this@DeleteAccountDialog, 2)
          )
        } else {
          setupButtons()
        }
      }) {
        // Trailing lambda given to launchWithErrorHandler; it closes the dialog instead of wiring
        // buttons.
        dismiss()
      }
    } else {
      setupButtons()
    }
  }

  /**
   * Cancel gets code 0 and the negative button code 1, each with a listener holding this fragment.
   */
  fun setupButtons() {
    binding.buttonCancel.setOnClickListener(
      DialogButtonClickListener(
        this,
        0
      )
    )
    binding.negativeButton.setOnClickListener(
      DialogButtonClickListener(
        this,
        1
      )
    )
  }
}
