/*
 * Routes LiveData updates from FollowActionViewModel to the mail address screen, and kind chooses
 * the role. Kind 0 treats the value as a ProfileEntity and shows its address; any other kind
 * treats it as a ChangeMailState. A validated address is passed straight to update, an applied one
 * is shown and confirmed with a dialog, and an error ends in a toast.
 */
package app.password

import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import app.dialog.AddressChangedMessageDialogFragment

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ErrorEntity
import com.bratetra.alrovio.data.entity.ErrorResponseEntity
import com.bratetra.alrovio.data.entity.ProfileEntity

import java.io.IOException

import app.util.AbstractAppHelper

import retrofit2.HttpException

import executors.show

class MailStateObserver(
    private val fragment: ChangeMailAddressFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The casts below throw ClassCastException if an observer is attached to the LiveData that
        // doesn't match its kind.
        when (kind) {
            0 -> {
                // Render profile email label
                value as ProfileEntity
                val email = value.email
                // A profile without an email shows the not-registered label instead.
                fragment.binding.titleText.text = email
                    ?: fragment.requireContext().getString(R.string.edit_email_label_current_email_not_registered)
            }
            else -> {
                // Handle mail change state transitions
                value as ChangeMailState
                when (value) {
                    is PassValidateState -> {
                        // Chains the second request, so one changeEmail call leads to both
                        // validate and patch.
                        fragment.viewModel.update(value.email)
                    }

                    is UpdateState -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.titleText.text = value.email
                        AddressChangedMessageDialogFragment()
                            .show(fragment.requireActivity().supportFragmentManager,
                                "AddressChangedMessageDialogFragment")
                    }

                    is ErrorResult -> {
                        val result = value.throwable

                        var messageShown: Boolean = false

                        // Only a 422 response has its body parsed for a server message. Other HTTP
                        // codes and non-HTTP failures fall through to the generic toast below.
                        if ((result is HttpException) && result.code() == 422) {
                            // invalid

                            try {
                                // Reading errorBody can throw IOException, which the catch below
                                // turns into the generic toast.
                                val errorResponse: ErrorResponseEntity = AbstractAppHelper.getGson()
                                    .fromJson(result.response()?.errorBody()?.string(),
                                        ErrorResponseEntity::class.java)

                                val errorEntity: ErrorEntity? = errorResponse.errors?.firstOrNull()

                                val message: String = errorEntity?.message ?: ""

                                fragment.binding.errorText.show()
                                fragment.binding.errorText.text = message
                                Toast.makeText(
                                    fragment.context,
                                    message,
                                    Toast.LENGTH_SHORT
                                ).show()
                                messageShown = true

                            } catch (e: IOException) {
                                // Set so that the check below doesn't show the generic toast a
                                // second time.
                                messageShown = true
                                Toast.makeText(fragment.context, R.string.error_common_message, Toast.LENGTH_SHORT)
                                    .show()
                            }


                        }
                        // Example: a 500 HttpException skips the 422 branch and leaves
                        // messageShown false, so the generic toast appears here.
                        if (!messageShown) {
                            Toast.makeText(fragment.context, R.string.error_common_message, Toast.LENGTH_SHORT)
                                .show()
                        }

                        // Runs for every error, so the progress bar never stays visible after a
                        // failure.
                        fragment.binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }
}
