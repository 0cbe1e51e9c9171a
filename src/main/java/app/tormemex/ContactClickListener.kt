/*
 * Dispatches contact-settings clicks by a type code fixed at construction: 0 requests the photo
 * permission, 1 forwards the clicked view's id to the presenter, and any other value submits the
 * form through the view model.
 */
package app.tormemex

import android.view.View

import app.permission.PermissionType

class ContactClickListener(private val fragment: ContactSettingFragment, private val type: Int) : View.OnClickListener {
	@Suppress("UNCHECKED_CAST")
	override fun onClick(v: View) {
		when (type) {
			0 -> fragment.permissionHelper.askForPermissions(PermissionType.PickPhoto)

			1 -> fragment.presenter.onViewClicked(v.id)

			else -> {
				val viewModel = fragment.viewModel
				// The spinner position is sent as the category; it is -1 when nothing is selected.
				val category = fragment.binding.spinner.selectedItemPosition
				val supplement = fragment.binding.secondInputView.text.toString()
				val email = fragment.binding.inputView.text.toString()
				val path = fragment.imagePath
				val onSuccess = ContactSettingLambda(fragment, 1) as () -> Unit
				val onError = ContactSettingLambda(fragment, 2) as () -> Unit
				viewModel.submitSupplementCategory(
					category,
					supplement,
					email,
					path,
					onSuccess,
					onError
				)
			}
		}
	}
}
