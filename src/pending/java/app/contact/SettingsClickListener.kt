/*
 * Handles clicks on the contact screen by id: 0 asks for photo-pick permission, 1 passes the
 * clicked view's id to presenter.setImageCount, and any other id sends the form.
 */
package app.contact

import android.view.View
import com.bratetra.alrovio.data.preference.UserPref
import kotlinx.coroutines.launch
import permission.AttachmentOption

class SettingsClickListener(private val fragment: ContactSettingFragment, private val id: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                fragment.permissionHelper.requestPermissions(AttachmentOption.PickPhoto)
            }
            // For the delete-attachment button, the value passed is the clicked view's resource
            // id.
            1 -> fragment.presenter.setImageCount(v.id)
            else -> {
                val viewModel = fragment.viewModel
                val spinner = fragment.binding.categorySpinner
                val index = spinner.selectedItemPosition
                val supplementText = fragment.binding.supplementEditText.text.toString()
                val email = fragment.binding.emailEditText.text.toString()
                val imagePath = fragment.imagePath
                // Case 1 of ReportResultHandler means success; case 2 falls into its error branch.
                val onSucceeded = ReportResultHandler(fragment, 1)
                val onFailure = ReportResultHandler(fragment, 2)
                // The spinner position indexes the category list held by the view model, so labels
                // and categories must stay in the same order.
                val category = viewModel.categories.d()?.get(index)
                // When no category comes back, nothing is sent and no toast is shown.
                if (category != null) {
                    val userId = UserPref.getUser().getId()
                    // The send runs in the view model's coroutine scope; exactly one of the two
                    // handlers reports the outcome, according to sendContact.
                    viewModel.launch {
                        viewModel.sendContact(imagePath, userId, category, supplementText, email, onSucceeded, onFailure)
                    }
                }
            }
        }
    }
}
