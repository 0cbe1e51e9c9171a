/*
 * Supplies zero-argument callbacks for ContactSettingFragment by type code: 0 returns its view
 * model factory, 1 hides the keyboard, resets the attachment views and shows a success toast, and
 * any other value shows a common error toast.
 */
package app.tormemex

import com.bratetra.alrovio.R

import com.bratetra.alrovio.kotlin.hideKeyboard
import com.bratetra.alrovio.kotlin.showToast

class ContactSettingLambda(private val fragment: ContactSettingFragment, private val type: Int) : () -> Any {
	override fun invoke(): Any =
		when (type) {
			0 -> fragment.contactSettingViewModelFactory
			1 -> {
				val supplementEditText = fragment.binding.secondInputView
				supplementEditText.hideKeyboard()

				fragment.hideAttachmentViews()

				val message = fragment.getString(R.string.report_success_message)
				fragment.showToast(message)
				Unit
			}
			else -> {
				val message = fragment.getString(R.string.error_common_message)
				fragment.showToast(message)
				Unit
			}
		}
}
