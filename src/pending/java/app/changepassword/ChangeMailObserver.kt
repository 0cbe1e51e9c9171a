/*
 * Turns view model updates into changes on the fragment's screen, with kind choosing which
 * LiveData it serves. Kind 0 expects a ProfileEntity and shows its address; any other kind expects
 * a ChangeEmailState. A validated state starts the account update through SendEmailCoroutine with
 * kind 1, which later posts an update or error state back to this same observer. Success and error
 * both hide the loading view; only a 422 response shows the server's message in the error text.
 */
package app.changepassword

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.ErrorResponseEntity
import dialog.AddressChangedMessageDialogFragment
import executors.ViewUtils
import kotlinx.coroutines.launch
import retrofit2.HttpException
import com.google.gson.Gson
import java.io.IOException

/**
 * Processes the object to reflect UI
 */
class ChangeMailObserver(private val fragment: ChangeMailAddressFragment, val kind: Int) : Observer<Any?> {

    //handles the changing on LiveData
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // The cast fails on anything but a ProfileEntity, so this kind must only observe
                // emailLiveData.
                val entity = it as ProfileEntity
                // show the registered address - if there is none, say so
                fragment.binding.currentEmail.text = entity.email ?: fragment.requireContext()
                    .getString(R.string.edit_email_label_current_email_not_registered)
            }
            else -> {
                when (val state = it as ChangeEmailState) {
                    is ValidateEmailState -> {
                        // the address passed validation - update the account with it
                        val viewModel = fragment.viewModel
                        // The loading view is left as it is here, since the update step follows
                        // and its own state hides it.
                        viewModel.viewModelScope.launch { SendEmailCoroutine(viewModel, state.email, 1).run() }
                    }
                    is UpdateEmailState -> {
                        fragment.binding.loadingView.visibility = View.GONE
                        fragment.binding.currentEmail.text = state.email
                        // The dialog is added to the activity's fragment manager under a fixed
                        // tag.
                        AddressChangedMessageDialogFragment().show(
                            fragment.requireActivity().supportFragmentManager, "AddressChangedMessageDialogFragment"
                        )
                    }
                    is ErrorState -> {
                        val e = state.throwable
                        // return@run skips the generic toast below. Non-HTTP errors and other HTTP
                        // codes reach it; a failed body read shows it from the catch.
                        run {
                            when (e) {
                                is HttpException -> {
                                    // For example, a 422 shows the server message both inline and
                                    // as a toast, while a 500 falls through to the generic toast.
                                    val code = e.code()
                                    // 422 Unprocessable Entity
                                    if (code == 422) {
                                        //only show error on screen
                                        try {
                                            // The error body is parsed with Gson; reading it can
                                            // throw IOException, which is handled below.
                                            val errorResponse =
                                                Gson().fromJson(
                                                    e.response()?.errorBody()?.string(),
                                                    ErrorResponseEntity::class.java
                                                ) as ErrorResponseEntity
                                            //This validation is done in server - only picking up first error
                                            val errorMessage = errorResponse.errors?.get(0)?.message ?: ""
                                            fragment.binding.errorText.run {
                                                ViewUtils.visible(this)
                                                text = errorMessage
                                            }
                                            Toast.makeText(fragment.context, errorMessage, Toast.LENGTH_SHORT) .show()
                                            // Leaves the run block only, so the generic toast is
                                            // skipped but the loading view below is still hidden.
                                            return@run
                                        } catch (e: IOException) {
                                            Toast.makeText(fragment.context, R.string.error_common_message, Toast.LENGTH_SHORT) .show()
                                            return@run
                                        }
                                    }
                                }
                            }
                            Toast.makeText(fragment.context, R.string.error_common_message, Toast.LENGTH_SHORT) .show()
                        }

                        // Runs after every error branch, so a failed step never leaves the loading
                        // view visible.
                        fragment.binding.loadingView.visibility = View.GONE
                    }
                }
            }
        }
    }
}
